/*
 * Plain data holder with public mutable fields for one brochure or solution entry; missing numbers
 * stay 0, and missing strings and shareInfo stay null.
 */
package com.sdk.bean.resource;

/**
 * 宣传册,解决方案(计划)
 */
public class Brochure {

    public long id;//宣传册id
    public long companyId;
    public String name;//宣传册名称
    public String coverImage;//封面
    public String detailUrl;//图片集合
    public String description;//描述
    public boolean recommended;//是否推荐
    public String shareUrl;
    public long createOn;
    public long updateOn;
    public long createTime;
    public long viewNum;//浏览次数
    public int type;// 1宣传册 2解决方案
    public long createUserId;
    public ShareInfo shareInfo;
    public String coverUrl;
}
