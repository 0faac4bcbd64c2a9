/*
 * Holds a video's url, cover, name, QR code url, related products and share options as private
 * fields with plain getters and setters.
 */
package com.sdk.bean.resource;

import java.util.List;

public class Video {

    private String videoUrl;
    private String coverImage;
    private String name;

    private String qrCodeUrl;
    /**
     * relateProducts starts null; its getter returns the stored list itself, so callers that edit
     * it change this object.
     */
    private List<Product> relateProducts;
    /**
     * showRelatedProducts is a separate flag; it is not derived from whether relateProducts is
     * null or empty, so the two can disagree.
     */
    private boolean showRelatedProducts;
    /**
     * shareStatus is a plain int; unset, it reads 0.
     */
    private int shareStatus;
    private String recommendTxt;


    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowRelatedProducts() {
        return showRelatedProducts;
    }

    public void setShowRelatedProducts(boolean showRelatedProducts) {
        this.showRelatedProducts = showRelatedProducts;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public void setRecommendTxt(String recommendTxt) {
        this.recommendTxt = recommendTxt;
    }

    public List<Product> getRelateProducts() {
        return relateProducts;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRelateProducts(List<Product> relateProducts) {
        this.relateProducts = relateProducts;
    }
}
