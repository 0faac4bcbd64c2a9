/*
 * Describes a page of customer activity in which each element holds a customer, an interaction
 * count and an optional Timeline. The customer uses Timeline's nested CustomerBean type, so this
 * page and the timeline share one customer shape. Nothing in the class assigns customer or count.
 */
package com.sdk.bean.tianyan;

import java.io.Serializable;
import java.util.List;

/**
 * 天眼客户动向
 */
public class Person implements Serializable {

    private CustomerPageBean customerPage;

    public CustomerPageBean getCustomerPage() {
        return customerPage;
    }

    public static class CustomerPageBean implements Serializable {
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean implements Serializable {
            private Timeline.EventPageBean.ElementsBean.CustomerBean customer;
            private int count; // 互动次数
            private Timeline timeline; // 展开时加载的该客户时间线

            public Timeline.EventPageBean.ElementsBean.CustomerBean getCustomer() {
                return customer;
            }

            public int getCount() {
                return count;
            }

            public Timeline getTimeline() {
                return timeline;
            }

            /**
             * This is the only mutator in the class. The timeline stays null until it is called,
             * and passing null removes a timeline that was set earlier.
             */
            public void setTimeline(Timeline timeline) {
                this.timeline = timeline;
            }
        }
    }
}
