/*
 * Plain data holder for the resource-relation query shown on a product detail page, with a nested
 * card-info type. Every method only reads or writes one field, with no checks or defaults beyond
 * Java's. Codes and flags are stored raw, so callers must interpret what they mean.
 */
package com.sdk.bean.resource;

import java.util.List;

/**
 * 商品详情中 资源关系查询的详情
 *
 */
public class ResourceRelation {

    private int entityVirtual;//1 实体 2 虚拟

    private ShareInfo shareInfo;

    private int shareStatus;// 1上架(默认) 0下架

    private int synStatus;// 是否同步到微营销 1已同步 0未同步
    private boolean recommended;//是否已推荐

    private boolean showMiniApp;// 是否推荐到小程序

    private boolean showMobile;// 是否显示手机号

    /**
     * Kept separate from productVoList; nothing here ties this flag to whether that list is null
     * or empty.
     */
    private boolean showRelatedProducts;

    private List<Product> productVoList;

    /**
     * Likewise independent of resourceVoList.
     */
    private boolean showRelatedResources;

    private List<Resource> resourceVoList;

    private String detailUrl;

    private String recommendTxt;//推荐语

    private CardInfoVoBean cardInfoVo;

    public CardInfoVoBean getCardInfoVo() {
        return cardInfoVo;
    }

    public void setCardInfoVo(CardInfoVoBean cardInfoVo) {
        this.cardInfoVo = cardInfoVo;
    }

    public boolean isRecommended() {
        // Reads false until set, as does every boolean flag in this class.
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * An instance that has not been populated returns 0 here, because no field initializer sets
     * the value.
     */
    public int getShareStatus() {
        return shareStatus;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    /**
     * Returns 0 when unset, which is the not-synced code.
     */
    public int getSynStatus() {
        return synStatus;
    }

    public void setSynStatus(int synStatus) {
        this.synStatus = synStatus;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean isShowMiniApp() {
        return showMiniApp;
    }

    public void setShowMiniApp(boolean showMiniApp) {
        this.showMiniApp = showMiniApp;
    }

    public boolean isShowMobile() {
        return showMobile;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public void setRecommendTxt(String recommendTxt) {
        this.recommendTxt = recommendTxt;
    }

    /**
     * When unset, this returns 0, which is neither of the two codes noted on the field.
     */
    public int getEntityVirtual() {
        return entityVirtual;
    }

    public void setEntityVirtual(int entityVirtual) {
        this.entityVirtual = entityVirtual;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;
    }

    public boolean isShowRelatedProducts() {
        return showRelatedProducts;
    }

    public void setShowRelatedProducts(boolean showRelatedProducts) {
        this.showRelatedProducts = showRelatedProducts;
    }

    public boolean isShowRelatedResources() {
        return showRelatedResources;
    }

    public void setShowRelatedResources(boolean showRelatedResources) {
        this.showRelatedResources = showRelatedResources;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object; it is null until set.
     */
    public List<Product> getProductVoList() {
        return productVoList;
    }

    public void setProductVoList(List<Product> productVoList) {
        this.productVoList = productVoList;
    }

    public List<Resource> getResourceVoList() {
        return resourceVoList;
    }

    public void setResourceVoList(List<Resource> resourceVoList) {
        this.resourceVoList = resourceVoList;
    }

    /**
     * Static nested, so it can be built and filled without a ResourceRelation instance; it is
     * linked to one only through setCardInfoVo.
     */
    public static class CardInfoVoBean {
        private String name;
        private String logo;
        private String qrcodeUrl;
        /**
         * Primitive long, so an unset id reads 0 rather than null.
         */
        private long id;
        /**
         * Kept as text, so leading zeros or a plus sign survive exactly as given.
         */
        private String mobile;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

    }
}
