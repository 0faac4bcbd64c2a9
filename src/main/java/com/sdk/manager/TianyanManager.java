/*
 * Declares operations for a staff member's portrait, resource behavior, timelines, share activity
 * and conversion data; every method returns void, so no result comes back from the call.
 */
package com.sdk.manager;

public interface TianyanManager extends BaseManager {


    /**
     * 指定员工在当前时间区间的画像
     */
    void person(String userId, String customerId, int position );

    /**
     * 资源推广把控
     */
    void behavior(String customerId, String resId);

    /**
     * 时间轴
     */
    void timeline(int type,Long salerId, Integer curPage, Long customerId, String timeStart, String timeEnd);
    /**
     * Unlike timeline, this takes an int customerId and no page.
     */
    void timelineCustomer(int customerId,Long salerId,String timeStart, String timeEnd);

    /**
     * 获取平均分享活跃度
     */
    void activeRate();

    /**
     * 获取平均转化率
     */
    void topData();
    /**
     * Overloads topData() with a type argument.
     */
    void topData(int type);
}
