/*
 * One filled-in sign-up item as a name and value pair. MyActivity's infoDetail text holds a list
 * of these.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 一项报名信息（名称与填写值）
 */
public class SignUp implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
