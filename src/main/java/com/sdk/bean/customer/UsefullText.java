/*
 * A saved phrase; only its id can be read.
 */
package com.sdk.bean.customer;

import java.io.Serializable;

/**
 * 常用语
 */
public class UsefullText implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}
