/*
 * A page of IM contacts together with the server's total count. Each ListBean can be ordered for a
 * contact list: compareTo builds a key from the pinyin of user_name through Cn2Spell, so sorting
 * the list groups the names by their initial letter.
 */
package com.sdk.bean.customer;

import com.sdk.utils.Cn2Spell;
import java.io.Serializable;
import java.util.List;

/**
 * 客户分页（IM 联系人）
 */
public class CustomerIM implements Serializable {

    private List<ListBean> list;
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ListBean implements Serializable, Comparable<ListBean> {
        private long user_id;
        private String user_name;
        private String user_logo;
        private String im_id;
        private boolean canChat;
        private boolean active;
        private boolean brokerage; // 分销客户
        private int dealrate; // 预计成交率（%）
        private long last_see_date;
        private long follow_up_date;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getIm_id() {
            return im_id;
        }

        public boolean isCanChat() {
            return canChat;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isBrokerage() {
            return brokerage;
        }

        public int getDealrate() {
            return dealrate;
        }

        public long getLast_see_date() {
            return last_see_date;
        }

        public long getFollow_up_date() {
            return follow_up_date;
        }

        /**
         * Contact list order: by the pinyin of user_name, names that start with a letter first (A to Z),
         * the others (the "#" group) after them.
         */
        @Override
        public int compareTo(ListBean other) {
            // Names that give the same pinyin compare as 0, and a stable sort such as
            // Collections.sort keeps their incoming order.
            return sortKey().compareTo(other.sortKey());
        }

        /**
         * The key is a group marker followed by the upper-cased pinyin. For example, the pinyin
         * zhang gives AZHANG, while a pinyin that starts with a digit, such as 8ZHANG, gives
         * B8ZHANG, so every A-group key sorts before every B-group key. An empty pinyin falls into
         * the B group. The key is rebuilt on every comparison, so each compare calls getPinYin
         * twice.
         */
        private String sortKey() {
            String pinyin = Cn2Spell.getPinYin(user_name).toUpperCase();
            return (pinyin.matches("[A-Z].*") ? "A" : "B") + pinyin;
        }
    }
}
