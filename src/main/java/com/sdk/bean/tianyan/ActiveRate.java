/*
 * Holds one activity-rate record tied to companyId and cardId with a createOn value, as a bean of
 * primitive long fields, each read and written through its own getter and setter. The share
 * counters are declared at the top and the remaining counters after the first block of accessors,
 * but field order in the source has no effect on behaviour. Every field that is never set reads as
 * 0.
 */
package com.sdk.bean.tianyan;

public class ActiveRate {

    private long shareImageText;
    private long sharePoster;
    private long shareProduct;
    private long shareSpeak;
    private long shareShop;
    private long id;
    private long companyId;
    private long createOn;
    private long cardId;

    public long getShareImageText() {
        return shareImageText;
    }

    public void setShareImageText(long shareImageText) {
        this.shareImageText = shareImageText;
    }

    public long getSharePoster() {
        return sharePoster;
    }

    public void setSharePoster(long sharePoster) {
        this.sharePoster = sharePoster;
    }

    public long getShareProduct() {
        return shareProduct;
    }

    public void setShareProduct(long shareProduct) {
        this.shareProduct = shareProduct;
    }

    public long getShareSpeak() {
        return shareSpeak;
    }

    public void setShareSpeak(long shareSpeak) {
        this.shareSpeak = shareSpeak;
    }

    public long getShareShop() {
        return shareShop;
    }

    public void setShareShop(long shareShop) {
        this.shareShop = shareShop;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCreateOn() {
        return createOn;
    }

    /**
     * Takes a raw long with no unit or range check, and the class never converts or compares it,
     * so its meaning rests entirely on whoever sets it.
     */
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    private long addFollowUp;
    private long addResource;
    private long login;
    private long sendMessage;
    private long shareActivity;
    private long totalActivity;

    public long getAddFollowUp() {
        return addFollowUp;
    }

    public void setAddFollowUp(long addFollowUp) {
        this.addFollowUp = addFollowUp;
    }

    public long getAddResource() {
        return addResource;
    }

    public void setAddResource(long addResource) {
        this.addResource = addResource;
    }

    public long getLogin() {
        return login;
    }

    public void setLogin(long login) {
        this.login = login;
    }

    public long getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(long sendMessage) {
        this.sendMessage = sendMessage;
    }

    public long getShareActivity() {
        return shareActivity;
    }

    public void setShareActivity(long shareActivity) {
        this.shareActivity = shareActivity;
    }

    /**
     * Returns only the stored value, because nothing adds the share or login counters into it. If
     * shareImageText is 3 and sharePoster is 2, totalActivity still reads whatever was last set,
     * which is 0 by default.
     */
    public long getTotalActivity() {
        return totalActivity;
    }

    public void setTotalActivity(long totalActivity) {
        this.totalActivity = totalActivity;
    }
}
