/*
 * Groups three NetFile lists for the network disk home page: newestComDisks, newestPersonDisks and
 * latelyTimeDisks. Each list starts null and is set through its public field or its setter;
 * getters return the stored list itself, so edits to it show in this object.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 网盘首页（最新文件，最近使用，个人网盘最新文件列表，）
 */
public class NetFileIndex implements Serializable{
    public List<NetFile> newestComDisks;
    public List<NetFile> newestPersonDisks; //个人网盘最新文件列表
    public List<NetFile> latelyTimeDisks; //最近使用

    public List<NetFile> getNewestComDisks() {
        return newestComDisks;
    }

    public void setNewestComDisks(List<NetFile> newestComDisks) {
        this.newestComDisks = newestComDisks;
    }

    public List<NetFile> getNewestPersonDisks() {
        return newestPersonDisks;
    }

    public void setNewestPersonDisks(List<NetFile> newestPersonDisks) {
        this.newestPersonDisks = newestPersonDisks;
    }

    public List<NetFile> getLatelyTimeDisks() {
        return latelyTimeDisks;
    }

    public void setLatelyTimeDisks(List<NetFile> latelyTimeDisks) {
        this.latelyTimeDisks = latelyTimeDisks;
    }
}
