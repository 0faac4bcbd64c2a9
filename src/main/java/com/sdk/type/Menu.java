/*
 * Two menu kinds, each holding the int type given to its constructor: SERVICE is 1 and PRODUCT is
 * 2.
 */
package com.sdk.type;

/**
 * 公司菜单类型（服务型 / 商品型），与 com.sdk.bean.Menu.type 的取值对应
 */
public enum Menu {
    SERVICE(1),
    PRODUCT(2);

    int type;

    public int getType() {
        return type;
    }

    Menu(int type) {
        this.type = type;
    }
}
