/*
 * Holds one page of system messages as a list of elements, each with a name, content and creation
 * time. Every field has a getter only, and the list is null until something fills it.
 */
package com.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息分页
 */
public class Notice implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private String name;
        private String content;
        private long createOn;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getCreateOn() {
            return createOn;
        }
    }
}
