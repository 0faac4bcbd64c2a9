/*
 * Holds the logged-in user's card details as a plain bean: each getter and setter reads or writes
 * its field unchanged, with no checks and no defaults beyond Java's. It implements Serializable
 * without a serialVersionUID, so the JVM derives one from the class shape, and any field change
 * makes older serialized copies unreadable.
 */
package org.greendao.user;

import java.io.Serializable;

/**
 * The logged-in user's own card (the "cardDetail" of the card detail answer), kept in the user's
 * database by UserDbHelper.
 */
public class User implements Serializable {

    /**
     * A boxed Long, so it is null until set, unlike the primitive fields below, which start at 0
     * or false.
     */
    private Long id;
    private String userId;
    private String imId;
    private String name;
    private String mobile;
    private String email;
    private String position;
    private String logo;
    private String qrcodeUrl;
    /**
     * The underscored names are used as they stand. If the bean is filled by a reflective mapper
     * such as Gson, which binds by field name, renaming one changes the JSON key it maps.
     */
    private String card_show_phone;
    /**
     * A primitive long, so it is 0 when never set, and 0 cannot be told apart from an unset
     * company.
     */
    private long companyid;
    private String company_name;
    private String companyLogo;
    private String detailed_address;
    private String shareMsg;
    private String welcomeMsg;
    private String customName;
    private String weixinid;
    /**
     * A primitive int that is 0 when never set; which number stands for which value is not defined
     * here.
     */
    private int sex;
    /**
     * A primitive boolean that is false when never set; its getter is named getCanChat, not
     * isCanChat.
     */
    private boolean canChat;

    /**
     * May return null, and assigning it to a long unboxes it and throws a NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getCard_show_phone() {
        return card_show_phone;
    }

    public void setCard_show_phone(String card_show_phone) {
        this.card_show_phone = card_show_phone;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getWelcomeMsg() {
        return welcomeMsg;
    }

    public void setWelcomeMsg(String welcomeMsg) {
        this.welcomeMsg = welcomeMsg;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getWeixinid() {
        return weixinid;
    }

    public void setWeixinid(String weixinid) {
        this.weixinid = weixinid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns false for a card loaded without this field.
     */
    public boolean getCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }
}
