/*
 * Holds one poster record as private fields with getters and setters that store and return values
 * unchanged. Ids for card, category, company and employee link it to other records. Three long
 * counters track views, forwards and QR code scans, and timestamps mark creation, going online and
 * updates. Model, recommendation and share status fields carry display options; all numbers
 * default to 0 and strings to null.
 */
package com.sdk.bean.resource;

public class Poster {
    private long cardId;
    private long categoryId;
    private long companyId;
    /**
     * createOn, onlineOn and updateOn are independent longs; nothing keeps them in order.
     */
    private long createOn;
    private long employeeId;
    /**
     * forwardNum, scanQrCodeNum and viewNum are long counters with no bounds check, so setters
     * accept negative values as given.
     */
    private long forwardNum;
    private long id;
    private long onlineOn;
    private String posterImage;
    private long scanQrCodeNum;
    private long updateOn;
    private long viewNum;
    /**
     * An unset model reads 0, which matches neither listed mode.
     */
    private int model;// 海报模式 1普通 2高清
    private boolean recommended;
    private String recommendTxt;
    /**
     * shareStatus is a plain int whose values are not interpreted anywhere in this class.
     */
    private int shareStatus;
    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public long getScanQrCodeNum() {
        return scanQrCodeNum;
    }

    public void setScanQrCodeNum(long scanQrCodeNum) {
        this.scanQrCodeNum = scanQrCodeNum;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCreateOn() {
        return createOn;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public void setRecommendTxt(String recommendTxt) {
        this.recommendTxt = recommendTxt;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(long forwardNum) {
        this.forwardNum = forwardNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOnlineOn() {
        return onlineOn;
    }

    public void setOnlineOn(long onlineOn) {
        this.onlineOn = onlineOn;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public long getViewNum() {
        return viewNum;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }
}
