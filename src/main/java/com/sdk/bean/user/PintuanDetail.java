/*
 * Holds a single listing record as a flat mutable bean with a getter and setter per field and no
 * logic. Its fields match Pintuan.ElementsBean one for one except status and version, which are
 * int here instead of long, so long values must be narrowed before setStatus or setVersion accept
 * them. No setter validates or derives anything, and unset numbers read as 0 and strings as null.
 */
package com.sdk.bean.user;

public class PintuanDetail {
    /**
     * activityId, productId, groupId, cardId, companyId and leaderUserId are plain long references
     * that this class never resolves, so a value of 0 cannot be told apart from an id that was
     * never set.
     */
    private long activityId;

    private long activityPrice;
    private long cardId;
    /**
     * This is text while activityPrice is numeric, so callers combining the two must handle null
     * and parse commission first.
     */
    private String commission;
    private long companyId;
    private long complementNum;
    private long createOn;
    private String createTimeStr;
    /**
     * Stored as given, not computed from invalidTimeMill or createOn, so changing either of those
     * leaves this value unchanged.
     */
    private long diffTimeMill;
    private long groupId;
    private String headImageUrl;
    private long id;
    private long invalidTime;
    private long invalidTimeMill;
    private String leaderNickName;
    private long leaderUserId;
    private long notifyNum;
    private long productId;
    private String productImage;
    private String productName;
    private long spareNum;
    /**
     * This is an int rather than a long, so assigning an ElementsBean status requires (int), e.g.
     * 2147483648L casts to -2147483648.
     */
    private int status;

    /**
     * No check ties totalNum to spareNum or complementNum, so a record may hold a spareNum larger
     * than totalNum.
     */
    private long totalNum;

    private long updateOn;
    /**
     * Set independently of updateOn, so the two can disagree after a single setter call.
     */
    private String updateTimeStr;

    /**
     * Also an int, and widening it back into ElementsBean's long needs no cast and loses nothing.
     */
    private int version;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
