package com.sdk.type;

/**
 * 小程序码的用途，id 作为 getQrCode 的类型参数
 */
public enum Qrcode {
    POSTER(1);

    int id;

    public int getId() {
        return id;
    }

    Qrcode(int id) {
        this.id = id;
    }
}
