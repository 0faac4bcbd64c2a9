/*
 * Carries one record of per-action counts, keyed by id, companyId and cardId, as a mutable bean of
 * primitive long fields with a plain getter and setter for each. No method reads one field to
 * produce another, so every value comes in through its setter and leaves unchanged through its
 * getter. The fields are primitive, so an action that was never set reads as 0 rather than null. A
 * caller therefore cannot tell an absent count from a real zero.
 */
package com.sdk.bean.tianyan;

public class Action {
    /**
     * The three identifiers have the same long type as the counters below, and nothing in the
     * class marks them apart, so summing every getter would fold the identifiers into the total.
     */
    private long companyId;
    private long cardId;
    private long askProduct;
    private long callPhone;
    private long copyEmail;
    private long copyWx;
    private long forwardCard;
    private long savePhone;
    private long thumbsUp;
    private long id;
    private long viewWebsite;
    private long viewActivity;
    private long viewCard;
    private long viewMall;
    private long viewPyq;
    private long viewArticle;
    private long phoneGrant;
    private long playVoice;
    private long viewProduct;

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getAskProduct() {
        return askProduct;
    }

    public void setAskProduct(long askProduct) {
        this.askProduct = askProduct;
    }

    public long getCallPhone() {
        return callPhone;
    }

    /**
     * Each counter setter overwrites the stored value instead of adding to it, so recording one
     * more callPhone event means reading the count, adding 1 and setting it back, e.g. 4 becomes
     * 5.
     */
    public void setCallPhone(long callPhone) {
        this.callPhone = callPhone;
    }

    public long getCopyEmail() {
        return copyEmail;
    }

    public void setCopyEmail(long copyEmail) {
        this.copyEmail = copyEmail;
    }

    public long getCopyWx() {
        return copyWx;
    }

    public void setCopyWx(long copyWx) {
        this.copyWx = copyWx;
    }

    public long getForwardCard() {
        return forwardCard;
    }

    public void setForwardCard(long forwardCard) {
        this.forwardCard = forwardCard;
    }

    public long getSavePhone() {
        return savePhone;
    }

    public void setSavePhone(long savePhone) {
        this.savePhone = savePhone;
    }

    public long getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(long thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getViewWebsite() {
        return viewWebsite;
    }

    public void setViewWebsite(long viewWebsite) {
        this.viewWebsite = viewWebsite;
    }

    public long getViewActivity() {
        return viewActivity;
    }

    public void setViewActivity(long viewActivity) {
        this.viewActivity = viewActivity;
    }

    public long getViewCard() {
        return viewCard;
    }

    public void setViewCard(long viewCard) {
        this.viewCard = viewCard;
    }

    public long getViewMall() {
        return viewMall;
    }

    public void setViewMall(long viewMall) {
        this.viewMall = viewMall;
    }

    public long getViewPyq() {
        return viewPyq;
    }

    public void setViewPyq(long viewPyq) {
        this.viewPyq = viewPyq;
    }

    public long getViewArticle() {
        return viewArticle;
    }

    public void setViewArticle(long viewArticle) {
        this.viewArticle = viewArticle;
    }

    public long getPhoneGrant() {
        return phoneGrant;
    }

    public void setPhoneGrant(long phoneGrant) {
        this.phoneGrant = phoneGrant;
    }

    public long getPlayVoice() {
        return playVoice;
    }

    public void setPlayVoice(long playVoice) {
        this.playVoice = playVoice;
    }

    public long getViewProduct() {
        return viewProduct;
    }

    public void setViewProduct(long viewProduct) {
        this.viewProduct = viewProduct;
    }
}
