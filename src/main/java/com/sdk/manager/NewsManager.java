package com.sdk.manager;

/**
 * 快讯接口
 */
public interface NewsManager extends BaseManager {


    /**
     * 快讯列表
     * @param type 类型 为0时查询所有快讯
     * @param categoryId 资源分类
     */
    void news(final int type, final long categoryId);

    /**
     * 快讯详情
     * @param newsId 快讯id
     */
    void newsDetail(long newsId);

    /**
     * 快讯日推
     */
    void newsDaily2();
}
