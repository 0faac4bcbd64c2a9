/*
 * One row of the daily report's staff ranking by customers gained: the card's id, name and logo
 * with customerCnt. The class stores no rank order of its own.
 */
package com.sdk.bean.report;

import java.io.Serializable;

/**
 * 日报中的员工获客排行项
 */
public class CardRanks implements Serializable {

    private long cardId;
    private String cardName;
    private String cardLogo;
    private int customerCnt;

    public long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public int getCustomerCnt() {
        return customerCnt;
    }
}
