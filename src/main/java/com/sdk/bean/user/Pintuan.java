/*
 * Models one page of listing records: curPage, lastPage and totalCount describe the page, and
 * elements holds its items as nested ElementsBean records. Both classes are mutable beans with a
 * getter and setter per field and no logic, so the paging figures and list contents are never
 * checked against each other. ElementsBean mirrors PintuanDetail field for field except that
 * status and version are long here, so moving data between the two needs explicit narrowing casts.
 */
package com.sdk.bean.user;

import java.util.List;

public class Pintuan {

    private long curPage;
    private long lastPage;
    /**
     * Nothing ties totalCount to elements.size(). A page of 10 elements can carry a totalCount of
     * 95, and an unset list leaves elements null with totalCount 0.
     */
    private long totalCount;
    private List<ElementsBean> elements;

    public long getCurPage() {
        return curPage;
    }

    public void setCurPage(long curPage) {
        this.curPage = curPage;
    }

    public long getLastPage() {
        return lastPage;
    }

    public void setLastPage(long lastPage) {
        this.lastPage = lastPage;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * returned list changes this page's contents. It is null until setElements is called.
     */
    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Static nested, so each list item can be instantiated on its own without an enclosing
     * Pintuan.
     */
    public static class ElementsBean {

        private long activityId;
        private long activityPrice;
        private long cardId;
        /**
         * Held as a String while activityPrice is a long, so any arithmetic between them needs
         * parsing first, and a null or non-numeric commission would fail at that step.
         */
        private String commission;
        private long companyId;
        private long complementNum;
        /**
         * createOn/createTimeStr and updateOn/updateTimeStr each store a numeric and a text form
         * with independent setters, so updating one does not refresh the other.
         */
        private long createOn;
        private String createTimeStr;
        private long diffTimeMill;
        private long groupId;
        private String headImageUrl;
        private long id;
        /**
         * invalidTime, invalidTimeMill and diffTimeMill are stored separately and never derived
         * from one another here, so each must be set on its own.
         */
        private long invalidTime;
        private long invalidTimeMill;
        private String leaderNickName;
        private long leaderUserId;
        private long notifyNum;
        private long productId;
        private String productImage;
        private String productName;
        /**
         * spareNum, complementNum and totalNum are independent longs with no sum or bound enforced
         * between them, so spareNum can exceed totalNum if set that way.
         */
        private long spareNum;
        /**
         * This is a long here but an int in PintuanDetail, and copying across with (int) keeps
         * only the low 32 bits, e.g. 4294967297L becomes 1.
         */
        private long status;
        private long totalNum;
        private long updateOn;
        private String updateTimeStr;

        /**
         * Same width mismatch as status: PintuanDetail stores version as an int, so copying there
         * needs a cast, while copying back widens without loss.
         */
        private long version;

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public long getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(long activityPrice) {
            this.activityPrice = activityPrice;
        }

        public long getCardId() {
            return cardId;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public long getComplementNum() {
            return complementNum;
        }

        public void setComplementNum(long complementNum) {
            this.complementNum = complementNum;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public long getDiffTimeMill() {
            return diffTimeMill;
        }

        public void setDiffTimeMill(long diffTimeMill) {
            this.diffTimeMill = diffTimeMill;
        }

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(long invalidTime) {
            this.invalidTime = invalidTime;
        }

        public long getInvalidTimeMill() {
            return invalidTimeMill;
        }

        public void setInvalidTimeMill(long invalidTimeMill) {
            this.invalidTimeMill = invalidTimeMill;
        }

        public String getLeaderNickName() {
            return leaderNickName;
        }

        public void setLeaderNickName(String leaderNickName) {
            this.leaderNickName = leaderNickName;
        }

        public long getLeaderUserId() {
            return leaderUserId;
        }

        public void setLeaderUserId(long leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public long getNotifyNum() {
            return notifyNum;
        }

        public void setNotifyNum(long notifyNum) {
            this.notifyNum = notifyNum;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public long getSpareNum() {
            return spareNum;
        }

        public void setSpareNum(long spareNum) {
            this.spareNum = spareNum;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        public long getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(long updateOn) {
            this.updateOn = updateOn;
        }

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
