/*
 * Holds a report snapshot for one card with the same layout as DayReport, except that cardName
 * replaces the company name and the rows carry no champion card name. Fields are private behind
 * plain getters and setters, lists stay null until set, and counters default to 0.
 */
package com.sdk.bean.report;

import java.util.List;

public class DayReportStuff {
    private String companyLogo;
    private String cardName;
    private int cardRank;
    private long statDate;
    private List<ItemListBean> itemList;
    /**
     * Uses the same CardRanks element type as DayReport, so rank lists can move between the two
     * reports unchanged.
     */
    private List<CardRanks> cardRanks;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardRank() {
        return cardRank;
    }

    public void setCardRank(int cardRank) {
        this.cardRank = cardRank;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public long getStatDate() {
        return statDate;
    }

    public void setStatDate(long statDate) {
        this.statDate = statDate;
    }

    public List<CardRanks> getCardRanks() {
        return cardRanks;
    }

    public void setCardRanks(List<CardRanks> cardRanks) {
        this.cardRanks = cardRanks;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * A nested type of its own, not DayReport.ItemListBean; converting between them means copying
     * the five shared fields one by one.
     */
    public static class ItemListBean {
        /**
         * beforeYesterdayCnt : 21
         * cardRank : 20
         * yesterdayCnt : 21
         * rate : 0.00
         * championCardCnt : 84
         */

        private int beforeYesterdayCnt;
        private int cardRank;
        private int yesterdayCnt;
        /**
         * Kept as text like the rate in DayReport, so a sample 0.00 arrives as a string and needs
         * parsing before use in arithmetic.
         */
        private String rate;
        private int championCardCnt;

        public int getBeforeYesterdayCnt() {
            return beforeYesterdayCnt;
        }

        public void setBeforeYesterdayCnt(int beforeYesterdayCnt) {
            this.beforeYesterdayCnt = beforeYesterdayCnt;
        }

        public int getCardRank() {
            return cardRank;
        }

        public void setCardRank(int cardRank) {
            this.cardRank = cardRank;
        }

        public int getYesterdayCnt() {
            return yesterdayCnt;
        }

        public void setYesterdayCnt(int yesterdayCnt) {
            this.yesterdayCnt = yesterdayCnt;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getChampionCardCnt() {
            return championCardCnt;
        }

        public void setChampionCardCnt(int championCardCnt) {
            this.championCardCnt = championCardCnt;
        }

    }
}
