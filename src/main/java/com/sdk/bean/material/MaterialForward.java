/*
 * A page of material forwarding records. getElements returns the entries of this page, and
 * getTotalCount returns a separate stored field that is not derived from the list's size. Each
 * ElementsBean holds its own id, content, images and creation time.
 */
package com.sdk.bean.material;

import java.io.Serializable;
import java.util.List;

/**
 * 素材转发记录分页
 */
public class MaterialForward implements Serializable {

    private List<ElementsBean> elements;
    private int totalCount;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ElementsBean implements Serializable {
        private long id;
        private String content;
        private List<String> images;
        private long createOn;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public long getCreateOn() {
            return createOn;
        }
    }
}
