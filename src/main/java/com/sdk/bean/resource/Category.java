/*
 * A plain id and name pair, used for categories and also as the options of a bottom picker. The
 * setters allow options to be built locally.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 分类（也用作底部选择框的选项）
 */
public class Category implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
