/*
 * Holds the user's company as an id, a name and an int sharing flag. The flag has no setter, so it
 * reads 0 unless filled.
 */
package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 用户所属公司
 */
public class Company implements Serializable {

    private long id;
    private String name;
    private int allowShareResource; // 1允许分享公司资源

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAllowShareResource() {
        return allowShareResource;
    }
}
