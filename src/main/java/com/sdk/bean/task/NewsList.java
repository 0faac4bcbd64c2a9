/*
 * Holds one page of headline news: elements lists entries, and each wraps a news item whose only
 * field is its title. Nothing in the class assigns the fields, so any field left unfilled reads
 * null.
 */
package com.sdk.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * 头条分页
 */
public class NewsList implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private NewsBean news;

        public NewsBean getNews() {
            return news;
        }

        public static class NewsBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
