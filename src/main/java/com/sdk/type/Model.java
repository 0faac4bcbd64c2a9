/*
 * Two resource modes with fixed ids: COMPANY is 1 and TANKER is 2.
 */
package com.sdk.type;

/**
 * 资源模式：公司资源 / 探客资源（海报、朋友圈素材的两个栏目）
 */
public enum Model {
    COMPANY(1),
    TANKER(2);

    int id;

    public int getId() {
        return id;
    }

    Model(int id) {
        this.id = id;
    }
}
