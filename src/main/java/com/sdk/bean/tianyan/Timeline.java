/*
 * Models one page of timeline events. eventPage carries the event list and a separate totalCount.
 * Each event holds its text, a long creation time, the customer it concerns and an IM id, plus a
 * showEdit flag. Only showEdit has a setter; the other fields are read-only and keep null, 0 or
 * false unless filled from outside the class.
 */
package com.sdk.bean.tianyan;

import java.io.Serializable;
import java.util.List;

/**
 * 天眼时间线
 */
public class Timeline implements Serializable {

    private EventPageBean eventPage;

    public EventPageBean getEventPage() {
        return eventPage;
    }

    public static class EventPageBean implements Serializable {
        private List<ElementsBean> elements;
        /**
         * Set apart from elements, and nothing in this class keeps it equal to elements.size().
         */
        private int totalCount;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ElementsBean implements Serializable {
            private String content;
            private long createOn;
            private CustomerBean customer;
            private String imId;
            private boolean showEdit; // 界面状态：展开编辑按钮

            public String getContent() {
                return content;
            }

            public long getCreateOn() {
                return createOn;
            }

            public CustomerBean getCustomer() {
                return customer;
            }

            public String getImId() {
                return imId;
            }

            public boolean isShowEdit() {
                return showEdit;
            }

            /**
             * Changes the bean in place, so every holder of this same event instance sees the new
             * flag.
             */
            public void setShowEdit(boolean showEdit) {
                this.showEdit = showEdit;
            }

            /**
             * Person's customer elements also use this type, so any change to these fields affects
             * both pages.
             */
            public static class CustomerBean implements Serializable {
                private long id;
                private String name;
                private String avatar;
                /**
                 * No code here sets this flag, so it stays false unless filled from outside the
                 * class.
                 */
                private boolean canChat;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public boolean isCanChat() {
                    return canChat;
                }
            }
        }
    }
}
