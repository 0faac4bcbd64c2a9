/*
 * Holds one report snapshot behind plain getters and setters: company name and logo, a statDate, a
 * top-level cardRank, a list of CardRanks and a list of ItemListBean rows. Each row holds a
 * yesterdayCnt and a beforeYesterdayCnt along with its own cardRank and rate, and names the
 * champion card with its count.
 */
package com.sdk.bean.report;

import java.util.List;

public class DayReport {
    private List<ItemListBean> itemList;
    private String companyLogo;
    private String companyName;
    /**
     * A long whose unit this code does not fix, so callers must agree on its format with the
     * source.
     */
    private long statDate;
    /**
     * Separate from each row's own cardRank; the two are set independently and nothing keeps them
     * equal.
     */
    private int cardRank;
    private List<CardRanks> cardRanks;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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
     * Distinct from DayReportStuff.ItemListBean despite the same simple name; this one adds
     * championCardName, and the two are not interchangeable.
     */
    public static class ItemListBean {
        /**
         * beforeYesterdayCnt : 21
         * cardRank : 20
         * yesterdayCnt : 21
         * rate : 0.00
         * championCardCnt : 84
         * championCardName : Sample Card
         */

        private int beforeYesterdayCnt;
        private int cardRank;
        private int yesterdayCnt;
        /**
         * Text, not a number, so a value like 0.00 keeps its two decimal places as sent; callers
         * must parse it before any arithmetic.
         */
        private String rate;
        private int championCardCnt;
        private String championCardName;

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

        public String getChampionCardName() {
            return championCardName;
        }

        public void setChampionCardName(String championCardName) {
            this.championCardName = championCardName;
        }
    }
}
