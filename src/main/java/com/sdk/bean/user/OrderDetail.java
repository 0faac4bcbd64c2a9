/*
 * Carries everything one order shows: its number and status, the buyer, card and sharer names, the
 * delivery contact and courier, four time fields kept as strings, amounts and commissions as
 * longs, its line items and an optional member record. Each field is private and has only a
 * getter, so values come from outside the class and unfilled ones stay null or 0. The line items
 * are typed as the empty subclass OrderItemsBean and read OrderItems' fields through it.
 * productMember hands back a raw string that this class never parses.
 */
package com.sdk.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail implements Serializable {

    private String orderNo;
    /**
     * A numeric status code. orderStatusStr sits beside it as text, and nothing here derives
     * either value from the other.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String cardName;
    private String wxName;
    private String remark;
    private String sharerName;
    private String userEnterBy; // 客户来源
    private String expressName;
    private String expressNo;
    private String receiver;
    private String mobile;
    private String address;
    /**
     * These four time fields are Strings with snake_case names, and their getters keep those
     * names, unlike the long createOn times in other beans.
     */
    private String gmt_create;
    private String payment_time;
    private String deliver_time;
    private String finished_time;
    private long totalFee; // 金额均以分计
    /**
     * discount, expressFee, couponTotalFee and actualFee are kept exactly as given; nothing here
     * works out actualFee from totalFee and the others.
     */
    private long discount;
    private long expressFee;
    private long couponTotalFee;
    private long actualFee;
    /**
     * The employee's and the sharer's commission are stored as two separate longs.
     */
    private long employeeBrokerage;
    private long sharerBrokerage;
    /**
     * Typed on the subclass OrderItemsBean, whose getters all come from OrderItems.
     */
    private List<OrderItemsBean> orderItems;
    private ProductMemberBean productMember;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getCardName() {
        return cardName;
    }

    public String getWxName() {
        return wxName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSharerName() {
        return sharerName;
    }

    public String getUserEnterBy() {
        return userEnterBy;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public String getFinished_time() {
        return finished_time;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public long getDiscount() {
        return discount;
    }

    public long getExpressFee() {
        return expressFee;
    }

    public long getCouponTotalFee() {
        return couponTotalFee;
    }

    public long getActualFee() {
        return actualFee;
    }

    public long getEmployeeBrokerage() {
        return employeeBrokerage;
    }

    public long getSharerBrokerage() {
        return sharerBrokerage;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public ProductMemberBean getProductMember() {
        return productMember;
    }

    /**
     * 订单中的一项商品（金额以分计）
     */
    public static class OrderItems implements Serializable {
        private String productName;
        private String productImage;
        private String productSpecification;
        /**
         * Quantity and unit price are kept apart and no line total is computed here. For example,
         * 3 items at 1500 give 4500 only if the caller multiplies them.
         */
        private int productQuantity;
        private long productSalePrice;
        /**
         * Per-item reduction and commission, read as stored. Nothing ties them to the order-level
         * totals.
         */
        private long reduceMoney;
        private long commissionMoney;
        private int entityVirtual; // 1实体 2虚拟

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductSpecification() {
            return productSpecification;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public long getProductSalePrice() {
            return productSalePrice;
        }

        public long getReduceMoney() {
            return reduceMoney;
        }

        public long getCommissionMoney() {
            return commissionMoney;
        }

        public int getEntityVirtual() {
            return entityVirtual;
        }
    }

    /**
     * The order detail screen names the item type OrderItemsBean and the order lists OrderItems; the list holds this subclass so both read the same items.
     */
    public static class OrderItemsBean extends OrderItems {
    }

    /**
     * Null unless filled, so check it before calling getInfoDetail().
     */
    public static class ProductMemberBean implements Serializable {
        private String infoDetail; // 报名信息 JSON（SignUp 列表）

        public String getInfoDetail() {
            return infoDetail;
        }
    }
}
