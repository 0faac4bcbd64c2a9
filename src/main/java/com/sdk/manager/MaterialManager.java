package com.sdk.manager;

import org.json.JSONObject;

/**
 * 营销素材管理器
 */
public interface MaterialManager extends BaseManager {



    /**
     * 营销素材列表
     * @param type 营销素材列表类型
     * @param groupId 营销素材组id,条件为非空
     * @param curPage 当前页
     */
    void material(Integer type, final Long categoryId, final Long groupId, final int curPage);

    /**
     * 营销素材详情
     * @param materialId 营销素材主键id
     */
    void  materialDetail(long materialId);



    /**
     * 素材转发上报
     * @param json 转发素材参数
     */
    void materialForward(JSONObject json);

    /**
     * 获取我转发的营销素材详情
     * @param forwardId 营销素材转发主键id
     */
    void myForwardDetail(long forwardId);

    /**
     * 获取营销素材的转发关注度
     * @param materialId 营销素材主键id
     * @param type 营销素材类别(1：快讯 2：活动 3：精选 4：海报)
     */
    void myForwardNum(final long materialId,final int type);

    /**
     * 上传用户营销海报
     */
    void createMaterial(JSONObject json);

    /**
     * 获取我营销素材转发列表
     * @param type 营销素材列表类型 (1.快讯,2活动,精选不做限制 3：海报)
     * @param materialId 营销素材主键id
     */
    void myForward(long materialId,int type);


}
