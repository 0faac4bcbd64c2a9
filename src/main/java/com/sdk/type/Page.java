/*
 * Page types, each pairing a display name with an integer code. The codes do not follow
 * declaration order, and none of these constants uses 2 or 6, so match constants by getValue
 * rather than by ordinal.
 */
package com.sdk.type;

/**
 * 页面类型
 */

public enum Page {

    INDEX("小程序首页",1),
    MALL("商城首页",3),
    PRODUCT("指定商品",7),
    IMAGE_TEXT("指定图文",4),
    ACTIVITY("指定活动",5),
    PROMOTION("指定集客",8);

    String name;
    int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    Page(String name, int value){
        this.name = name;
        this.value = value;
    }

}
