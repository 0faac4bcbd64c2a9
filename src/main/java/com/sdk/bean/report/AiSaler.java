/*
 * Data for the sales AI board. rank holds the current user's own place, order count and sales
 * amount, and list holds one ListBean per employee with the same figures plus a name and logo.
 * Nothing here links rank to an entry of list.
 */
package com.sdk.bean.report;

import java.io.Serializable;
import java.util.List;

/**
 * 销售 AI 看板：本人排名与员工列表
 */
public class AiSaler implements Serializable {

    private RankBean rank;
    private List<ListBean> list;

    public RankBean getRank() {
        return rank;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class RankBean implements Serializable {
        private int num; // 名次
        private int count; // 订单数
        /**
         * For example, 123456 fen is 1234.56 yuan. A long leaves room beyond int's limit of
         * 2147483647 fen, about 21.47 million yuan.
         */
        private long sale_amount; // 销售额（分）

        public int getNum() {
            return num;
        }

        public int getCount() {
            return count;
        }

        public long getSale_amount() {
            return sale_amount;
        }
    }

    public static class ListBean implements Serializable {
        private int num;
        private String card_name;
        private String logo;
        private int count;
        private long sale_amount;

        public int getNum() {
            return num;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getLogo() {
            return logo;
        }

        public int getCount() {
            return count;
        }

        public long getSale_amount() {
            return sale_amount;
        }
    }
}
