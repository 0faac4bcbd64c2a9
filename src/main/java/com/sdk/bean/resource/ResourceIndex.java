/*
 * Bundles every resource category for one index view into a single Serializable object:
 * activities, articles, videos, cases, plans, brochures, disk files, marketing activities, two
 * poster lists and products. Each list is a private field that starts null and is set and read
 * through plain accessors that pass the same list object in and out. Marketing activities use the
 * nested PromotionInfo type. Articles and videos share Resource, cases and plans share Cases, and
 * both poster lists share Poster.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 全部实体
 */
public class ResourceIndex implements Serializable {

    private List<Activity> activityList;//公司活动
    /**
     * articleList and videoList hold the same Resource type, so only the list they are stored in
     * tells them apart.
     */
    private List<Resource> articleList; //文章列表
    private List<Resource> videoList;//视频列表

    /**
     * companyCaseList and companyPlanList share the Cases element type, so keeping each kind in
     * its own list is up to whoever fills them.
     */
    private List<Cases> companyCaseList;//成功案例
    private List<Cases> companyPlanList;//解决方案
    private List<Brochure> brochureList;//宣传册
    private List<NetFile> netDiskList;//网盘

    /**
     * These accessors come before the field they use, which is legal since a field is in scope
     * throughout the class body.
     */
    public List<PromotionInfo> getMarketActivityList() {
        return marketActivityList;
    }

    public void setMarketActivityList(List<PromotionInfo> marketActivityList) {
        this.marketActivityList = marketActivityList;
    }

    private List<PromotionInfo> marketActivityList;// 营销活动列表
    /**
     * posterList and highPosterList both hold Poster; Poster.model also marks the mode on each
     * element, and nothing here checks that it matches the list.
     */
    private List<Poster> posterList;//文章海报

    private List<Poster> highPosterList;//高品质海报
    private List<Product> productList;//商品列表

    public List<Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<Activity> activityList) {
        this.activityList = activityList;
    }

    public List<Resource> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Resource> articleList) {
        this.articleList = articleList;
    }

    public List<Poster> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<Poster> posterList) {
        this.posterList = posterList;
    }

    public List<Poster> getHighPosterList() {
        return highPosterList;
    }

    public void setHighPosterList(List<Poster> highPosterList) {
        this.highPosterList = highPosterList;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public List<Resource> getVideoList() {
        return videoList;
    }

    public List<Cases> getCompanyCaseList() {
        return companyCaseList;
    }

    public void setCompanyCaseList(List<Cases> companyCaseList) {
        this.companyCaseList = companyCaseList;
    }

    public List<Cases> getCompanyPlanList() {
        return companyPlanList;
    }

    public void setCompanyPlanList(List<Cases> companyPlanList) {
        this.companyPlanList = companyPlanList;
    }

    public List<Brochure> getBrochureList() {
        return brochureList;
    }

    public void setBrochureList(List<Brochure> brochureList) {
        this.brochureList = brochureList;
    }

    public List<NetFile> getNetDiskList() {
        return netDiskList;
    }

    public void setNetDiskList(List<NetFile> netDiskList) {
        this.netDiskList = netDiskList;
    }

    public void setVideoList(List<Resource> videoList) {
        this.videoList = videoList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * Static nested, so it can be created without a ResourceIndex instance, and Serializable on
     * its own so it can be carried inside marketActivityList.
     */
    public static class PromotionInfo implements Serializable {
        private long beginDate; // 开始时间
        private int type; // 营销活动类型 1 拼团 2 秒杀 3 投票
        private long createOn;
        /**
         * endDate and beginDate are separate longs with no check that one precedes the other.
         */
        private long endDate;
        /**
         * id is an int here, unlike the long ids of most other beans in this package, so a long id
         * above Integer.MAX_VALUE cannot be stored without a narrowing cast.
         */
        private int id;
        private String name;
        private String posterImage;
        private int status; // 活动状态

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
