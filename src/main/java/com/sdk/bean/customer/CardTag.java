/*
 * A tag group with its id, its name and the tags under it. Each TagsBean points back to its group
 * through groupId and counts the customers that carry it.
 */
package com.sdk.bean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * 标签分组及其下的标签
 */
public class CardTag implements Serializable {

    private long id; // 0为自定义分组
    private String name;
    private List<TagsBean> tags;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Unlike the group, a tag can be renamed or moved to another group through its setters.
     * customerCount stays read-only.
     */
    public static class TagsBean implements Serializable {
        private long groupId;
        private String name;
        private int customerCount;

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCustomerCount() {
            return customerCount;
        }
    }
}
