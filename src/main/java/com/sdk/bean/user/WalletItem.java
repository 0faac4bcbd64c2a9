/*
 * Holds one page of wallet entries. Each entry names an order by its number and gives its time as
 * a string, an int type code and the commission as a long. All fields are read-only, and an
 * unfilled page returns null from getElements.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包明细分页
 */
public class WalletItem implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private String orderNo;
        private String orderTime;
        private int orderType; // 1直销 2分销
        private long brokerage; // 佣金（分）

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public long getBrokerage() {
            return brokerage;
        }
    }
}
