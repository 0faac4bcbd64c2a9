/*
 * A page of participation records for a lead-gathering promotion. Each ElementsBean holds the
 * customer's name, head image, region and phone model, the seconds spent viewing and a creation
 * time.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 集客活动参与记录分页
 */
public class LikeList implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private String customerNamme;
        private String headImage;
        private String customerRegion;
        private String phoneModel;
        /**
         * A count of seconds held as a long; for example, 125 is 2 minutes 5 seconds.
         */
        private long viewSeconds;
        private long createOn;

        public String getCustomerNamme() {
            return customerNamme;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCustomerRegion() {
            return customerRegion;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public long getViewSeconds() {
            return viewSeconds;
        }

        public long getCreateOn() {
            return createOn;
        }
    }
}
