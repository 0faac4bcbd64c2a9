/*
 * Bundles headline statistics into a Serializable bean of boxed Long fields with a getter and
 * setter per field, pairing each overall figure with a card-scoped counterpart. No method relates
 * a figure to its card variant or to any other figure, so consistency between them is left to
 * whoever fills the bean. Because the fields are Long objects, an unset figure stays null rather
 * than 0.
 */
package com.sdk.bean.tianyan;

import java.io.Serializable;

public class TopData implements Serializable {

    private Long activeCustomerCnt;  //活跃客户数
    private Long cardActiveCustomerCnt; //名片活跃客户数
    private Long  cardSalesAmount; //名片销售额
    private Long newCustomerCnt;  //新增客户数
    private Long newOrderCnt;   //新增订单数
    private Long salesAmount;  //销售额
    private Long askCount;   //智能问答
    private Long cardAskCount;  //名片智能问答
    private Long cardFUpCount;  //名片跟进
    private Long fUpCount;  //跟进
    private Long cardNewCustomerCnt;  //名片新增客户数
    private Long cardNewOrderCnt;  //名片新增订单数

    /**
     * Returns the boxed value as is, and assigning a null result to a primitive long throws
     * NullPointerException, so callers that add figures together need a null check first.
     */
    public Long getAskCount() {
        return askCount;
    }

    public void setAskCount(Long askCount) {
        this.askCount = askCount;
    }

    public Long getCardAskCount() {
        return cardAskCount;
    }

    public void setCardAskCount(Long cardAskCount) {
        this.cardAskCount = cardAskCount;
    }

    public Long getCardFUpCount() {
        return cardFUpCount;
    }

    public void setCardFUpCount(Long cardFUpCount) {
        this.cardFUpCount = cardFUpCount;
    }

    /**
     * The accessors for fUpCount keep the field's lowercase f right after get and set, unlike
     * cardFUpCount. Code that builds accessor names by capitalising the property name will
     * therefore not find this pair.
     */
    public Long getfUpCount() {
        return fUpCount;
    }

    public void setfUpCount(Long fUpCount) {
        this.fUpCount = fUpCount;
    }

    public Long getActiveCustomerCnt() {
        return activeCustomerCnt;
    }

    public void setActiveCustomerCnt(Long activeCustomerCnt) {
        this.activeCustomerCnt = activeCustomerCnt;
    }

    public Long getCardActiveCustomerCnt() {
        return cardActiveCustomerCnt;
    }

    public void setCardActiveCustomerCnt(Long cardActiveCustomerCnt) {
        this.cardActiveCustomerCnt = cardActiveCustomerCnt;
    }

    public Long getCardNewCustomerCnt() {
        return cardNewCustomerCnt;
    }

    public void setCardNewCustomerCnt(Long cardNewCustomerCnt) {
        this.cardNewCustomerCnt = cardNewCustomerCnt;
    }

    public Long getCardNewOrderCnt() {
        return cardNewOrderCnt;
    }

    public void setCardNewOrderCnt(Long cardNewOrderCnt) {
        this.cardNewOrderCnt = cardNewOrderCnt;
    }

    public Long getCardSalesAmount() {
        return cardSalesAmount;
    }

    public void setCardSalesAmount(Long cardSalesAmount) {
        this.cardSalesAmount = cardSalesAmount;
    }

    public Long getNewCustomerCnt() {
        return newCustomerCnt;
    }

    public void setNewCustomerCnt(Long newCustomerCnt) {
        this.newCustomerCnt = newCustomerCnt;
    }

    public Long getNewOrderCnt() {
        return newOrderCnt;
    }

    public void setNewOrderCnt(Long newOrderCnt) {
        this.newOrderCnt = newOrderCnt;
    }

    public Long getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(Long salesAmount) {
        this.salesAmount = salesAmount;
    }
}
