/*
 * One moments material posted under a card and a category: text, an image list, an optional video,
 * a share flag and a creation time.
 */
package com.sdk.bean.material;

import java.io.Serializable;
import java.util.List;

/**
 * 朋友圈素材
 */
public class Material implements Serializable {

    private long id;
    private long cardId;
    private long categoryId;
    private String content;
    private List<String> images;
    private String videoUrl;
    /**
     * Only 1 is documented, so the int default 0 reads as "not allowed" under a check for 1.
     */
    private int allowShare; // 1允许分享
    private long createOn;

    public long getId() {
        return id;
    }

    public long getCardId() {
        return cardId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public long getCreateOn() {
        return createOn;
    }
}
