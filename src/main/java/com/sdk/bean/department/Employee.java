/*
 * Holds one employee record as public fields: identifiers, contact and address data, flags held as
 * ints, timestamps, and a nested CardStatus object made of longs, one string and int switches.
 * Every field is a primitive or a string except cardStatus, which stays null until assigned.
 */
package com.sdk.bean.department;

import java.io.Serializable;

public class Employee implements Serializable {
    public long id;
    public long empoyeeId;
    public long companyId;
    public long departmentId;
    public String name;
    public int sex;
    public String mobile;
    public String logo;
    public String email;
    public String position;
    public int status;
    public int isMarketing;
    public long owner;
    public long pusher;//渠道推客id
    public long deleteStatus;
    public int discount;
    public int ishide;
    public long province;
    public long city;
    public long county;
    public String detailAddress;
    public long createOn;
    public long updateOn;
    public String imId;
    public String kefuId;
    /**
     * Unlike the other fields this is an object reference, so code that reads its switches must
     * handle null.
     */
    public CardStatus cardStatus;
    public int templateType;//模板类型： 1 通用模板 2 主体模板 3 金融模板 4 餐饮模板 5 保险模板
    public long defaultCard;
    public String departmentName;
    public int completeDegree;

    public static class CardStatus {
        public long id;
        public long companyId;
        public long createOn;
        public long updateOn;
        public String interationType;
        public long countryCode;
        public int welcomesSwitch;
        public int openStatus;
        public int consoleStatus;
        public int publishStatus;
        public int workHandoverStatus;
        public int cardForwardStatus;
        public int radarStatus;
        public int guideStatus;
    }
}
