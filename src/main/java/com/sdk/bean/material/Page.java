/*
 * Holds a page definition: a string key, an int code and a name.
 */
package com.sdk.bean.material;

/**
 * 定义页面
 */
public class Page {
    public String key;
    public int code;
    public String name;
}
