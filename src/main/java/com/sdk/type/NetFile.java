/*
 * Six file kinds with fixed type codes running from PDF 1 to VIDEO 6; no constant uses 0.
 */
package com.sdk.type;

/**
 * 网盘文件类型，type 与网盘文件的 type 字段对应（0 为文件夹图标位）
 */
public enum NetFile {
    PDF(1),
    DOC(2),
    XLS(3),
    PPT(4),
    PIC(5),
    VIDEO(6);

    int type;

    public int getType() {
        return type;
    }

    NetFile(int type) {
        this.type = type;
    }
}
