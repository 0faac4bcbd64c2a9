/*
 * A page of sign-ups with a total count. Each ListBean has an id, a sign-up time and the WeChat
 * user info shared with MyActivity.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 报名分页
 */
public class SignUpList implements Serializable {

    private List<ListBean> list;
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ListBean implements Serializable {
        private long id;
        /**
         * The time arrives as text, not as a long like createOn in the other beans, so it can only
         * be shown as it is or parsed as a string.
         */
        private String signUpTime;
        private MyActivity.WxUserInfoBean wxUserInfo;

        public long getId() {
            return id;
        }

        public String getSignUpTime() {
            return signUpTime;
        }

        public MyActivity.WxUserInfoBean getWxUserInfo() {
            return wxUserInfo;
        }
    }
}
