/*
 * Holds a set of independent int counts, each read and written through its own getter and setter
 * with no computation, validation or cross-checks. Every count is a primitive int, so a new
 * instance reports 0 for any count never set, and a caller cannot tell an unset count from a real
 * zero. Accessor names keep the underscores of the field names, so bean introspection yields
 * property names equal to the fields; for example, getHome_product_count maps to
 * home_product_count, and renaming either side changes that mapping.
 */
package com.sdk.bean.system;

/**
 * Setters take any int, negatives included, and store it unchanged; nothing caps or rejects a
 * value.
 */
public class Counter {


    /**
     * 线下动销宣传资料总数
     */
    private int home_material_count;

    /**
     * 公司或厂家宣传推广信息的总数
     */
    private int home_news_count;

    /**
     * 线上营销活动总数
     */
    private int activity_count;

    /**
     * 线下营销活动总数
     */
    private int home_activity_enroll_count;

    /**
     * 系统宣传海报总数
     */
    private int home_poster_count;

    /**
     * 未设置报名时间的待处理订单
     */
    private int order_count;

    /**
     * 设置报名时间的待处理订单
     */
    private int group_order_count;
    
    /**
     * 待处理活动报名
     */
    private int home_market_activity_count;

    /**
     * 最新日报总数
     */
    private int home_day_report_count;

    // 行业文章总数
    private int home_article_count;

    // 公司海报总数
    private int home_poster_company_count;

    // 坦克海报总数
    private int home_poster_tanke_count;

    // 公司宣传推广信息总数
    private int home_material_company_count;

    // 坦克宣传推广信息总数
    private int home_material_tanke_count;
    
    /**
     * Unlike most counts here it has no description, but it behaves like them: it defaults to 0
     * and changes within this class only through setFeed_count.
     */
    private int feed_count;

    // 首页商品总数
    private int home_product_count;

    public int getHome_product_count() {
        return home_product_count;
    }

    public void setHome_product_count(int home_product_count) {
        this.home_product_count = home_product_count;
    }

    public int getFeed_count() {
        return feed_count;
    }

    public void setFeed_count(int feed_count) {
        this.feed_count = feed_count;
    }

    public int getHome_article_count() {
        return home_article_count;
    }

    /**
     * The company and tanke poster counts are stored apart from home_poster_count, and nothing
     * here keeps home_poster_count equal to their sum, so a caller that needs the three to agree
     * must set all of them.
     */
    public int getHome_poster_tanke_count() {
        return home_poster_tanke_count;
    }

    public void setHome_poster_tanke_count(int home_poster_tanke_count) {
        this.home_poster_tanke_count = home_poster_tanke_count;
    }

    public int getHome_poster_company_count() {
        return home_poster_company_count;
    }

    public void setHome_poster_company_count(int home_poster_company_count) {
        this.home_poster_company_count = home_poster_company_count;
    }

    /**
     * Likewise, home_material_count is not derived from the company and tanke material counts;
     * each of the three is set on its own.
     */
    public int getHome_material_tanke_count() {
        return home_material_tanke_count;
    }

    public void setHome_material_tanke_count(int home_material_tanke_count) {
        this.home_material_tanke_count = home_material_tanke_count;
    }

    public int getHome_material_company_count() {
        return home_material_company_count;
    }

    public void setHome_material_company_count(int home_material_company_count) {
        this.home_material_company_count = home_material_company_count;
    }

    public void setHome_article_count(int home_article_count) {
        this.home_article_count = home_article_count;
    }

    public int getHome_day_report_count() {
        return home_day_report_count;
    }

    public void setHome_day_report_count(int home_day_report_count) {
        this.home_day_report_count = home_day_report_count;
    }

    /**
     * order_count and group_order_count are separate fields with no combined total here, so the
     * number of all pending orders has to be formed by adding the two outside this class.
     */
    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getHome_market_activity_count() {
	    return home_market_activity_count;
    }

    public void setHome_market_activity_count(int home_market_activity_count) {
	    this.home_market_activity_count = home_market_activity_count;
    }

    public int getActivity_count() {
	    return activity_count;
    }

    public void setActivity_count(int activity_count) {
	    this.activity_count = activity_count;
    }

    public int getHome_news_count() {
        return home_news_count;
    }

    public void setHome_news_count(int home_news_count) {
        this.home_news_count = home_news_count;
    }

    public int getGroup_order_count() {
        return group_order_count;
    }

    public void setGroup_order_count(int group_order_count) {
        this.group_order_count = group_order_count;
    }

    public int getHome_material_count() {
        return home_material_count;
    }

    public void setHome_material_count(int home_material_count) {
        this.home_material_count = home_material_count;
    }

    public int getHome_poster_count() {
        return home_poster_count;
    }

    public void setHome_poster_count(int home_poster_count) {
        this.home_poster_count = home_poster_count;
    }

    public int getHome_activity_enroll_count() {
        return home_activity_enroll_count;
    }

    /**
     * No equals, hashCode or toString is defined, so two instances holding the same counts are
     * equal only by identity and print without their values.
     */
    public void setHome_activity_enroll_count(int home_activity_enroll_count) {
        this.home_activity_enroll_count = home_activity_enroll_count;
    }
}
