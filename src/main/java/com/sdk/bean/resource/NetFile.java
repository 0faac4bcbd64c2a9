/*
 * A cloud-drive file or folder, told apart by dir, with type coding the file kind. The fields are
 * public, so code can read or write them directly as well as through the few getters.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 网盘文件或文件夹
 */
public class NetFile implements Serializable {

    public long id;
    public String name;
    public int type; // 1pdf 2doc 3xls 4ppt 5图片 6视频
    public boolean dir;
    public boolean privateStatus;
    public String url;
    public long size;
    public List<String> dirNames;
    public String shareUrl;
    public ShareInfo shareInfo;
    public long createOn;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public long getCreateOn() {
        return createOn;
    }
}
