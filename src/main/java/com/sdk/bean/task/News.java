/*
 * A headline's details together with its related data: the news item itself, the share content,
 * the display flags, the related products and resources, and the publishing card's info. NewsBean
 * exposes only the id, and every other part is read at this outer level. Each related list has its
 * own show flag, so both need checking before display.
 */
package com.sdk.bean.task;

import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.bean.user.CardInfoVo;
import java.io.Serializable;
import java.util.List;

/**
 * 头条详情及其关联数据
 */
public class News implements Serializable {

    private NewsBean news;
    /**
     * Named shareInfoVo here, unlike shareInfo in Resource and Activity.
     */
    private ShareInfo shareInfoVo;
    private boolean showMiniApp;
    private boolean showMobile;
    private boolean showRelatedProducts;
    private List<Product> productVoList;
    private boolean showRelatedResources;
    private List<Resource> resourceVoList;
    private CardInfoVo cardInfoVo;

    public NewsBean getNews() {
        return news;
    }

    public ShareInfo getShareInfoVo() {
        return shareInfoVo;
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

    public static class NewsBean implements Serializable {
        private long id;

        public long getId() {
            return id;
        }
    }
}
