/*
 * Fixed browse-detail action kinds, each holding the int id its constructor stores, from VIEW 1 to
 * PARTICIPATE 7.
 */
package com.sdk.type;

/**
 * 浏览明细的行为类型，id 作为 action 参数发给服务器
 */
public enum BrowseAction {
    VIEW(1),
    FORWARD(2),
    QRCODE(3),
    ORDER(4),
    SIGNUP(5),
    PRAISE(6),
    PARTICIPATE(7);

    int id;

    public int getId() {
        return id;
    }

    BrowseAction(int id) {
        this.id = id;
    }
}
