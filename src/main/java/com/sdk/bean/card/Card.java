/*
 * Carries a card's detail: the card's own info and status, then one list per section of its home
 * page. These are album pictures, labels, products, activities, resources, videos, brochures,
 * cases and solutions. Every field has a getter only and starts null, so callers null-check each
 * section before showing it. The nested beans hold the entries of those lists, each read-only in
 * the same way.
 */
package com.sdk.bean.card;

import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import java.util.List;

/**
 * 名片详情：名片信息、状态及主页各栏目的数据
 */
public class Card {

    private CardDetail cardDetail;
    private CardStatus cardStatus;
    private List<String> pics; // 相册图片
    private List<LabelsBean> labels;
    private List<ProductsBean> products;
    private List<ActivitiesBean> activities;
    private List<ResourcesBean> resources;
    /**
     * VideosBean adds nothing to ResourcesBean, so video entries carry the same title, cover and
     * publish time as resource entries.
     */
    private List<VideosBean> videoList;
    private List<Brochure> brochureList;
    /**
     * Cases and solutions share the Cases type and differ only by the list they arrive in.
     */
    private List<Cases> caseList;
    private List<Cases> solutionList;

    public CardDetail getCardDetail() {
        return cardDetail;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public List<VideosBean> getVideoList() {
        return videoList;
    }

    public List<Brochure> getBrochureList() {
        return brochureList;
    }

    public List<Cases> getCaseList() {
        return caseList;
    }

    public List<Cases> getSolutionList() {
        return solutionList;
    }

    public static class LabelsBean {
        private String label;

        public String getLabel() {
            return label;
        }
    }

    public static class ProductsBean {
        private String name;
        private String mainPic;
        private long salePrice; // 价格（分）
        private long commission; // 佣金（分）
        private long saleVolumn;
        private int entityVirtual; // 1实体 2虚拟
        private int isInterview;
        private int isPriceUp;

        public String getName() {
            return name;
        }

        public String getMainPic() {
            return mainPic;
        }

        /**
         * Returned in fen as noted on the field, so 1990 stands for 19.90 and must be divided by
         * 100 for display.
         */
        public long getSalePrice() {
            return salePrice;
        }

        /**
         * Also in fen, so it can be compared with salePrice directly: a commission of 150 on 1990
         * is about 7.5%.
         */
        public long getCommission() {
            return commission;
        }

        public long getSaleVolumn() {
            return saleVolumn;
        }

        public int getEntityVirtual() {
            return entityVirtual;
        }

        public int getIsInterview() {
            return isInterview;
        }

        public int getIsPriceUp() {
            return isPriceUp;
        }
    }

    public static class ActivitiesBean {
        private String title;
        private String coverUrl;
        private String videoUrl;
        private long startTime;
        private long endTime;

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    /**
     * Base of VideosBean: a title, a cover image address and a publish time.
     */
    public static class ResourcesBean {
        private String title;
        private String coverUrl;
        private long publishTime;

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getPublishTime() {
            return publishTime;
        }
    }

    /**
     * 名片主页的视频，字段与文章相同
     */
    public static class VideosBean extends ResourcesBean {
    }

    /**
     * A comment entry with the author's nickname and avatar, the text and the last update time,
     * each read-only.
     */
    public static class CommentsBean {
        private String nickname;
        private String avatar;
        private String content;
        private long updateOn;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public long getUpdateOn() {
            return updateOn;
        }
    }
}
