/*
 * Holds one product record as private fields with matching getters and setters, and no validation
 * or derived values. Prices are longs kept side by side (price, ordinaryPrice, marketPrice,
 * activityPrice), and nothing here chooses among them or keeps them in order. Flags such as
 * onlinePayment, isInterview, isPriceUp, entityVirtual and groupStatus are plain ints read back
 * exactly as stored. Some fields are declared between or after the methods, which Java treats the
 * same as declaring them at the top.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 产品
 */
public class Product implements Serializable {
    private long id;                //推广产品ID
    private long productClassifyId; //分类ID
    private String productName;     //产品名称
    /**
     * The price fields are whole-number longs, so they cannot hold fractions; setting one does not
     * change the others.
     */
    private long price;             //价格
    private String coverUrl;        //封面图
    private int onlinePayment;      //是否在线支付//0不支持 1微信
    private boolean recommend;      //是否推荐
    private long saleVolume;        //销量
    private String content;         //产品详情
    /**
     * employeeBrokerage and commision are separate longs; neither is derived from the other or
     * from price.
     */
    private long employeeBrokerage; //商家员工手动录入提成比例
    private String cardName;        //商家所属名片名称
    private String recommendTxt;    //推荐文案
    private long cardId;            //企业所属名片ID
    private int isInterview;        //是否需要面谈 1是0否
    private int isPriceUp;          //0否 1是
    private long commision;         //商家后台录入的提成比例
    private int shareStatus;        //分享状态
    private long createOn;          //产品创建时间
    /**
     * shareInfo starts null and is returned as the same object it was set with.
     */
    private ShareInfo shareInfo;
    private String mainPic;         //商品主图
    private long marketPrice;       //市场价
    private long activityPrice;     //活动价

    /**
     * ordinaryPrice is a fourth, independent price field with its own accessor pair.
     */
    private long ordinaryPrice;

    public long getCardId() {
        return cardId;
    }

    /**
     * Declared after getCardId; field order in the class body does not affect access, so placement
     * here has no effect.
     */
    private int entityVirtual;  //  1实体  2虚产品  3  限时购

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    /**
     * groupStatus is declared after its accessors, which is legal because instance fields are
     * visible across the whole class body. An unset value reads 0, which is outside both listed
     * states.
     */
    private int groupStatus;    // 1  拼团中  2 不可拼团

    public long getCreateOn() {
        return createOn;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public long getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(long marketPrice) {
        this.marketPrice = marketPrice;
    }

    public long getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getContent() {
        return content;
    }

    public long getEmployeeBrokerage() {
        return employeeBrokerage;
    }

    public void setEmployeeBrokerage(long employeeBrokerage) {
        this.employeeBrokerage = employeeBrokerage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    /**
     * The accessors for isPriceUp are named getIsPriceUp and setIsPriceUp because the field is an
     * int, not a boolean.
     */
    public int getIsPriceUp() {
        return isPriceUp;
    }

    public void setIsPriceUp(int isPriceUp) {
        this.isPriceUp = isPriceUp;
    }

    public long getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public void setOrdinaryPrice(long ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public int getEntityVirtual() {
        return entityVirtual;
    }

    public int getIsInterview() {
        return isInterview;
    }

    public void setIsInterview(int isInterview) {
        this.isInterview = isInterview;
    }

    public void setEntityVirtual(int entityVirtual) {
        this.entityVirtual = entityVirtual;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    public void setRecommendTxt(String recommendTxt) {
        this.recommendTxt = recommendTxt;
    }

    public long getCommision() {
        return commision;
    }

    public void setCommision(long commision) {
        this.commision = commision;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(int onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getProductClassifyId() {
        return productClassifyId;
    }

    public void setProductClassifyId(long productClassifyId) {
        this.productClassifyId = productClassifyId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * recommend is a boolean, so its getter uses the is prefix.
     */
    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public long getSaleVolume() {
        return saleVolume;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSaleVolume(long saleVolume) {
        this.saleVolume = saleVolume;
    }

    public List<String> getProductDetailImageList() { //商品详情图片
        return productDetailImageList;
    }

    public void setProductDetailImageList(List<String> productDetailImageList) {
        this.productDetailImageList = productDetailImageList;
    }

    /**
     * productDetailImageList stays null until set; the getter returns the stored list itself
     * rather than a copy.
     */
    private List<String> productDetailImageList;
}
