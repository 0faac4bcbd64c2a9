/*
 * Holds one like record as private fields behind plain getters and setters with no checks, so any
 * value set is returned unchanged. Record, user, company, card, activity and member ids sit beside
 * the like status, a detail string and a creation time.
 */
package com.sdk.bean.resource;

/**
 * 点赞详情
 */
public class LikeDetail {

    private long id;
    private int companyId;
    private long wxUserId;
    /**
     * cardId and companyId are int here, while id and wxUserId are long; ids taken from long-typed
     * beans such as Poster need a narrowing cast, which loses values above Integer.MAX_VALUE.
     */
    private int cardId;
    private int marketActivityId;
    private int marketActivityMemberId;
    /**
     * An unset status reads 0, so a fresh instance starts in the unlike state until setStatus is
     * called.
     */
    private int status; //状态：0-unlike,1-like
    private String infoDetail;
    private long createOn;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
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

    public String getInfoDetail() {
        return infoDetail;
    }

    public void setInfoDetail(String infoDetail) {
        this.infoDetail = infoDetail;
    }

    public int getMarketActivityId() {
        return marketActivityId;
    }

    public void setMarketActivityId(int marketActivityId) {
        this.marketActivityId = marketActivityId;
    }

    public int getMarketActivityMemberId() {
        return marketActivityMemberId;
    }

    public void setMarketActivityMemberId(int marketActivityMemberId) {
        this.marketActivityMemberId = marketActivityMemberId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(long wxUserId) {
        this.wxUserId = wxUserId;
    }
}
