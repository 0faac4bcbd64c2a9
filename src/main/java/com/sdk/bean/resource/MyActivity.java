/*
 * One of the user's event sign-ups: the Activity itself, the chosen SKU with its price and sign-up
 * type, the WeChat user's nickname and avatar, a status, the entered sign-up info and a creation
 * time. SignUpList reuses WxUserInfoBean.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 我的活动报名记录
 */
public class MyActivity implements Serializable {

    private Activity activity;
    private ActivitySkuBean activitySku;
    private WxUserInfoBean wxUserInfo;
    private int status;
    /**
     * Kept as raw text, so it must be parsed into SignUp entries before their name and value pairs
     * can be shown.
     */
    private String infoDetail; // 报名信息 JSON（SignUp 列表）
    private long createOn;

    public Activity getActivity() {
        return activity;
    }

    public ActivitySkuBean getActivitySku() {
        return activitySku;
    }

    public WxUserInfoBean getWxUserInfo() {
        return wxUserInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getInfoDetail() {
        return infoDetail;
    }

    public long getCreateOn() {
        return createOn;
    }

    public static class ActivitySkuBean implements Serializable {
        private long marketPrice; // 价格（分）
        private String attrSpecValue; // 报名类型

        public long getMarketPrice() {
            return marketPrice;
        }

        public String getAttrSpecValue() {
            return attrSpecValue;
        }
    }

    public static class WxUserInfoBean implements Serializable {
        private String nickname;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
