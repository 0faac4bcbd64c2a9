/*
 * Carries one record of card settings as plain private fields, each read and written through a
 * matching getter and setter with no logic between them. Nothing validates or converts values, so
 * a setter stores whatever it is given and a getter hands it back unchanged. Fields never set keep
 * Java defaults: 0 for the numeric ones and null for the single String.
 */
package com.sdk.bean.card;

public class CardStatus {
    
    /**
     * Every status or switch field here is an int, not a boolean, so any integer value is
     * accepted. Callers cannot rely on a 0/1 range being enforced.
     */
    private int cardForwardStatus;
    private long companyId;
    private int consoleStatus;
    private long countryCode;
    /**
     * createOn and updateOn are longs with no unit or format checked here; they are stored exactly
     * as passed.
     */
    private long createOn;
    private int guideStatus;
    private int hideProperty;
    private long id;
    /**
     * The only reference-typed field here, so it is the only one that can be null;
     * getInterationType returns it as last set.
     */
    private String interationType;
    /**
     * ishide and hideProperty are separate ints, and setting one does not change the other.
     */
    private int ishide;
    private int openStatus;
    private int publishStatus;
    private int radarStatus;
    private long updateOn;
    private int welcomesSwitch;
    private int workHandoverStatus;

    public int getCardForwardStatus() {
        return cardForwardStatus;
    }

    public void setCardForwardStatus(int cardForwardStatus) {
        this.cardForwardStatus = cardForwardStatus;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public int getConsoleStatus() {
        return consoleStatus;
    }

    public void setConsoleStatus(int consoleStatus) {
        this.consoleStatus = consoleStatus;
    }

    public long getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(long countryCode) {
        this.countryCode = countryCode;
    }

    public long getCreateOn() {
        return createOn;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public int getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }

    public int getHideProperty() {
        return hideProperty;
    }

    public void setHideProperty(int hideProperty) {
        this.hideProperty = hideProperty;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInterationType() {
        return interationType;
    }

    public void setInterationType(String interationType) {
        this.interationType = interationType;
    }

    public int getIshide() {
        return ishide;
    }

    public void setIshide(int ishide) {
        this.ishide = ishide;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getRadarStatus() {
        return radarStatus;
    }

    public void setRadarStatus(int radarStatus) {
        this.radarStatus = radarStatus;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public int getWelcomesSwitch() {
        return welcomesSwitch;
    }

    public void setWelcomesSwitch(int welcomesSwitch) {
        this.welcomesSwitch = welcomesSwitch;
    }

    public int getWorkHandoverStatus() {
        return workHandoverStatus;
    }

    public void setWorkHandoverStatus(int workHandoverStatus) {
        this.workHandoverStatus = workHandoverStatus;
    }
}
