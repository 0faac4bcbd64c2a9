/*
 * Holds one page of employees who can take a task, each with a numeric id, a name and an avatar
 * URL. The class only reads these fields, so an unfilled element keeps id 0 and null strings.
 */
package com.sdk.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * 可接收任务的员工分页
 */
public class Receiver implements Serializable {

    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean implements Serializable {
        private long id;
        private String name;
        private String avatarUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
