package com.sdk.bean.resource;

/**
 * 成功案例实体类
 */
public class Cases {

    public long id;//案例id
    public long companyId;
    public String name;//案例名称
    public String coverUrl;//封面图片
    public String detailUrl;//详情图
    public boolean recommended;//是否推荐
    public String shareUrl;
    public long createOn;
    public long updateOn;
    public long viewNum;//浏览次数
    /**
     * Plans share this class with cases, so type 11 is what marks an item in companyPlanList as a
     * plan.
     */
    public int type; //1 成功案例 11 成功计划
    public ShareInfo shareInfo;

}
