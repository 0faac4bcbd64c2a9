/*
 * One page of card comments. getElements returns the ElementsBean entries, each with the
 * commenter's avatar and nickname, the text, a recommend flag and an update time. The list field
 * is never assigned here, so it stays null unless it is filled from outside the class.
 */
package com.sdk.bean.card;

import java.io.Serializable;
import java.util.List;

/**
 * 名片留言分页
 */
public class Comment implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private long id;
        private String avatar;
        private String nickname;
        private String content;
        private int recommend; // 1已推荐
        private long updateOn;

        public long getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getRecommend() {
            return recommend;
        }

        public long getUpdateOn() {
            return updateOn;
        }
    }
}
