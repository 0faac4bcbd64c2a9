/*
 * Holds one customer record as private fields, each read and written through a matching getter and
 * setter with no logic, checks or conversion, plus a list of tag entries of the nested static
 * type. Values pass through unchanged, so a getter returns exactly what the last setter stored.
 * Unset fields keep Java defaults: 0 for numbers, false for the two booleans, and null for Strings
 * and the tag list. No field is computed from another; related-looking pairs such as source and
 * sourceStr, or cardDisturb and customerDisturb, are set independently.
 */
package com.sdk.bean.customer;

import java.util.List;

public class Customer {

    /**
     * String fields start as null, so callers that read addr, superiorName, name, tel and the rest
     * before any setter runs must handle null.
     */
    private String addr;
    private long superiorId;
    private String superiorName;
    /**
     * brokerageNum, orderNum and totalSaleFee are longs stored as given. No unit is attached, and
     * negative values are not rejected.
     */
    private long brokerageNum;
    private long orderNum;
    private long totalSaleFee;
    private boolean brokerage;
    private String ascName;
    private String authedMobile;
    /**
     * birthday and the other date-like fields are plain longs with no format checked. An unset one
     * reads as 0, which cannot be told apart from an explicitly stored 0.
     */
    private long birthday;
    private boolean canChat;
    private int cardDisturb;
    private long cardId;
    private long cardLastChatDate;
    private int cardLevel;
    /**
     * The underscore in this name carries into getCard_no_read_count and setCard_no_read_count,
     * unlike the camel-case accessors around it; the same holds for user_no_read_count.
     */
    private int card_no_read_count;
    private String company;
    private long companyId;
    private long createOn;
    private long customDealDate;
    /**
     * customEmail, customMobile and authedMobile are separate Strings. None is derived from or
     * checked against another, and no format is validated.
     */
    private String customEmail;
    private String customMobile;
    private String customRemark;
    private int customerDisturb;
    private String customerRoleName;
    private int customerSeeCount;
    /**
     * dealRate, rateType, relationType, level, cardLevel and sex are ints with no range enforced,
     * so any integer is kept as passed.
     */
    private int dealRate;
    private long followUpDate;
    private String headimgurl;
    private long id;
    private String imId;
    /**
     * isWrite is an int, not a boolean, despite the is prefix. Its getter is getIsWrite, and any
     * integer can be stored.
     */
    private int isWrite;
    private long lastSeeDate;
    private long lastUpdateStarTime;
    private int level;
    private String name;
    private long newChatDate;
    private String nickname;
    private int rateType;
    private int relationType;
    private int sex;
    /**
     * source and sourceStr are separate fields, so setting one leaves the other as it was.
     */
    private String source;
    private String tel;
    private long updateOn;
    /**
     * userId, cardId, companyId and superiorId are long ids with no check that they are positive
     * or refer to anything.
     */
    private long userId;
    private long userLastChatTime;
    private int user_no_read_count;
    private String sourceStr;
    /**
     * Null until setCustomerTagList is called; the class never creates an empty list itself.
     */
    private List<CustomerTagListBean> customerTagList;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getSuperiorId() {
        return superiorId;
    }

    public void setSuperiorId(long superiorId) {
        this.superiorId = superiorId;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }

    public long getBrokerageNum() {
        return brokerageNum;
    }

    public void setBrokerageNum(long brokerageNum) {
        this.brokerageNum = brokerageNum;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getTotalSaleFee() {
        return totalSaleFee;
    }

    public void setTotalSaleFee(long totalSaleFee) {
        this.totalSaleFee = totalSaleFee;
    }

    /**
     * The two booleans use is-prefixed getters, isBrokerage and isCanChat, so their JavaBean-style
     * property names are brokerage and canChat.
     */
    public boolean isBrokerage() {
        return brokerage;
    }

    public void setBrokerage(boolean brokerage) {
        this.brokerage = brokerage;
    }

    public String getAscName() {
        return ascName;
    }

    public void setAscName(String ascName) {
        this.ascName = ascName;
    }

    public String getAuthedMobile() {
        return authedMobile;
    }

    public void setAuthedMobile(String authedMobile) {
        this.authedMobile = authedMobile;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns only the stored flag; it does not look at cardDisturb, customerDisturb or any other
     * field.
     */
    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public int getCardDisturb() {
        return cardDisturb;
    }

    public void setCardDisturb(int cardDisturb) {
        this.cardDisturb = cardDisturb;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getCardLastChatDate() {
        return cardLastChatDate;
    }

    public void setCardLastChatDate(long cardLastChatDate) {
        this.cardLastChatDate = cardLastChatDate;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel) {
        this.cardLevel = cardLevel;
    }

    public int getCard_no_read_count() {
        return card_no_read_count;
    }

    public void setCard_no_read_count(int card_no_read_count) {
        this.card_no_read_count = card_no_read_count;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getCustomDealDate() {
        return customDealDate;
    }

    public void setCustomDealDate(long customDealDate) {
        this.customDealDate = customDealDate;
    }

    public String getCustomEmail() {
        return customEmail;
    }

    public void setCustomEmail(String customEmail) {
        this.customEmail = customEmail;
    }

    public String getCustomMobile() {
        return customMobile;
    }

    public void setCustomMobile(String customMobile) {
        this.customMobile = customMobile;
    }

    public String getCustomRemark() {
        return customRemark;
    }

    public void setCustomRemark(String customRemark) {
        this.customRemark = customRemark;
    }

    public int getCustomerDisturb() {
        return customerDisturb;
    }

    public void setCustomerDisturb(int customerDisturb) {
        this.customerDisturb = customerDisturb;
    }

    public String getCustomerRoleName() {
        return customerRoleName;
    }

    public void setCustomerRoleName(String customerRoleName) {
        this.customerRoleName = customerRoleName;
    }

    public int getCustomerSeeCount() {
        return customerSeeCount;
    }

    public void setCustomerSeeCount(int customerSeeCount) {
        this.customerSeeCount = customerSeeCount;
    }

    public int getDealRate() {
        return dealRate;
    }

    public void setDealRate(int dealRate) {
        this.dealRate = dealRate;
    }

    public long getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(long followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getIsWrite() {
        return isWrite;
    }

    public void setIsWrite(int isWrite) {
        this.isWrite = isWrite;
    }

    public long getLastSeeDate() {
        return lastSeeDate;
    }

    public void setLastSeeDate(long lastSeeDate) {
        this.lastSeeDate = lastSeeDate;
    }

    public long getLastUpdateStarTime() {
        return lastUpdateStarTime;
    }

    public void setLastUpdateStarTime(long lastUpdateStarTime) {
        this.lastUpdateStarTime = lastUpdateStarTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getNewChatDate() {
        return newChatDate;
    }

    public void setNewChatDate(long newChatDate) {
        this.newChatDate = newChatDate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserLastChatTime() {
        return userLastChatTime;
    }

    public void setUserLastChatTime(long userLastChatTime) {
        this.userLastChatTime = userLastChatTime;
    }

    /**
     * Returns the stored count unchanged. Nothing here increments it, resets it or keeps it in
     * step with card_no_read_count.
     */
    public int getUser_no_read_count() {
        return user_no_read_count;
    }

    public void setUser_no_read_count(int user_no_read_count) {
        this.user_no_read_count = user_no_read_count;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes tags through it
     * changes this Customer's list. It may also return null.
     */
    public List<CustomerTagListBean> getCustomerTagList() {
        return customerTagList;
    }

    /**
     * Keeps the given reference without copying, so later changes the caller makes to that list
     * show through getCustomerTagList. Passing null sets the field back to null.
     */
    public void setCustomerTagList(List<CustomerTagListBean> customerTagList) {
        this.customerTagList = customerTagList;
    }

    /**
     * Static nested type, so instances exist without any enclosing Customer. Each instance is one
     * tag entry with private fields and plain accessors.
     */
    public static class CustomerTagListBean {

        /**
         * These ids are ints, while Customer keeps cardId, companyId and userId as longs, so
         * moving one across needs a cast that keeps only the low 32 bits: (int) 4294967297L gives
         * 1.
         */
        private int cardId;
        private int companyId;
        /**
         * createOn is the only long in this type, and it is stored as given with no unit checked.
         */
        private long createOn;
        private int groupId;
        private int id;
        /**
         * tagName is the only reference field here and stays null until set.
         */
        private String tagName;
        private int userId;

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
        public int getGroupId() {
            return groupId;
        }
        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getTagName() {
            return tagName;
        }
        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
        /**
         * Like every accessor here, returns the raw stored value, which is 0 if setUserId was
         * never called.
         */
        public int getUserId() {
            return userId;
        }
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

}
