/*
 * Carries one record's customer details, a view duration, type codes, a timestamp and identifiers
 * through plain accessors with no logic. The primitive fields viewSeconds, type, marketType and
 * createOn default to 0 when never set. The boxed wxUserId, id and likedNum default to null, so
 * reading them into a primitive without a null check throws NullPointerException on unboxing.
 * Field declarations are scattered among the accessors, so check the whole class before adding or
 * renaming a field.
 */
package com.sdk.bean.task;

public class StatItem {
    private String customerNamme;
    private String customerRegion;
    private String from;
    private String headImage;
    private long viewSeconds;
    private int type;
    /**
     * type and marketType are plain int codes with no validation here, and typeName is a separate
     * field that is not derived from type.
     */
    private int marketType;

    private long createOn;

    private String phoneModel;

    public String getPhoneModel() {
	    return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
	    this.phoneModel = phoneModel;
    }

    /**
     * createOn is returned exactly as stored; the class does not convert or interpret its unit.
     */
    public long getCreateOn() {
	    return createOn;
    }

    public Long getWxUserId() {
	    return wxUserId;
    }

    public void setWxUserId(Long wxUserId) {
	    this.wxUserId = wxUserId;
    }

    public void setCreateOn(long createOn) {
	    this.createOn = createOn;
    }

    private Long wxUserId;

    public String getCustomerNamme() {
        return customerNamme;
    }

    public Long getId() {
	    return id;
    }

    public void setId(Long id) {
	    this.id = id;
    }

    public int getMarketType() {
	    return marketType;
    }

    public void setMarketType(int marketType) {
	    this.marketType = marketType;
    }

    private Long id;

    public Long getLikedNum() {
	    return likedNum;
    }

    public void setLikedNum(Long likedNum) {
	    this.likedNum = likedNum;
    }

    private Long likedNum;

    public void setCustomerNamme(String customerNamme) {
        this.customerNamme = customerNamme;
    }

    public String getCustomerRegion() {
        return customerRegion;
    }

    public void setCustomerRegion(String customerRegion) {
        this.customerRegion = customerRegion;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String typeName;

    public long getViewSeconds() {
        return viewSeconds;
    }

    public void setViewSeconds(long viewSeconds) {
        this.viewSeconds = viewSeconds;
    }
}
