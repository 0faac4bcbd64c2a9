/*
 * Pairs two wallet-level totals with a list of per-month entries, each MonthlyBean carrying its
 * own card, company and amount fields. Both classes are plain beans with no logic, so
 * totalBrokerage and notInAccount are never recomputed from the monthly brokerage values and can
 * disagree with their sum.
 */
package com.sdk.bean.user;

import java.util.List;

public class Wallet {

    private long notInAccount;
    private long totalBrokerage;
    private List<MonthlyBean> monthly;

    public long getNotInAccount() {
        return notInAccount;
    }

    public void setNotInAccount(long notInAccount) {
        this.notInAccount = notInAccount;
    }

    public long getTotalBrokerage() {
        return totalBrokerage;
    }

    public void setTotalBrokerage(long totalBrokerage) {
        this.totalBrokerage = totalBrokerage;
    }

    /**
     * Returns the stored list reference, which is null until set, so changes made through it alter
     * this wallet's entries.
     */
    public List<MonthlyBean> getMonthly() {
        return monthly;
    }

    public void setMonthly(List<MonthlyBean> monthly) {
        this.monthly = monthly;
    }

    public static class MonthlyBean {

        private long brokerage;
        private long cardId;
        private long companyId;
        private long createOn;
        private long id;
        private long updateOn;
        /**
         * Kept beside cardId with independent setters, so nothing keeps the name in step with the
         * id.
         */
        private String cardName;
        /**
         * This is an int, unlike the long fields around it, and nothing constrains its range or
         * format.
         */
        private int broMonth;

        public long getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(long brokerage) {
            this.brokerage = brokerage;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getBroMonth() {
            return broMonth;
        }

        public void setBroMonth(int broMonth) {
            this.broMonth = broMonth;
        }

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(long updateOn) {
            this.updateOn = updateOn;
        }
    }
}
