/*
 * One member of a group buy: a nickname, an avatar URL, an int lead marker and createOn as a long.
 * All are read-only, and unset ones stay 0 or null.
 */
package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 拼团成员
 */
public class PintuanMember implements Serializable {

    private String nickName;
    private String headImageUrl;
    private int leadType; // 1团长
    private long createOn;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getLeadType() {
        return leadType;
    }

    public long getCreateOn() {
        return createOn;
    }
}
