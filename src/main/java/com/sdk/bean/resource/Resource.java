/*
 * An article, video or similar resource with its display data, the card that published it, its
 * share content and its status flags. The related products and the related resources each come
 * with their own show flag. resourceVoList nests further Resource objects, so one resource can
 * carry a tree of related ones. Only recommended can be changed through a setter.
 */
package com.sdk.bean.resource;

import com.sdk.bean.user.CardInfoVo;
import java.io.Serializable;
import java.util.List;

/**
 * 图文、视频等资源及其关联数据
 */
public class Resource implements Serializable {

    private long id;
    private int type;
    private String name;
    private String coverImage;
    private String detailUrl;
    private long onlineOn;
    private int viewNum;
    private long cardId;
    private String cardName;
    private boolean usingCustom; // 员工自己发布
    private String recommendTxt;
    private ShareInfo shareInfo;
    /**
     * Only 1 and 0 are documented, so the int default 0 reads as off the shelf.
     */
    private int shareStatus; // 1上架 0下架
    private int synStatus;
    private boolean recommended;
    private boolean showMiniApp;
    private boolean showMobile;
    /**
     * Each show flag is separate from its list: a list can be present while its flag is false, so
     * both need checking before display.
     */
    private boolean showRelatedProducts;
    private List<Product> productVoList;
    private boolean showRelatedResources;
    /**
     * The nested entries are Resource objects themselves, and Java serialization walks them
     * recursively along with the parent.
     */
    private List<Resource> resourceVoList;
    private CardInfoVo cardInfoVo;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public long getOnlineOn() {
        return onlineOn;
    }

    public int getViewNum() {
        return viewNum;
    }

    public long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public boolean isUsingCustom() {
        return usingCustom;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public int getSynStatus() {
        return synStatus;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isShowMiniApp() {
        return showMiniApp;
    }

    public boolean isShowMobile() {
        return showMobile;
    }

    public boolean isShowRelatedProducts() {
        return showRelatedProducts;
    }

    public List<Product> getProductVoList() {
        return productVoList;
    }

    public boolean isShowRelatedResources() {
        return showRelatedResources;
    }

    public List<Resource> getResourceVoList() {
        return resourceVoList;
    }

    public CardInfoVo getCardInfoVo() {
        return cardInfoVo;
    }
}
