/*
 * Declares operations for banners, the business menu, address lookup, device details, push
 * settings, rankings and user settings; every method returns void, so no result comes back from
 * the call itself.
 */
package com.sdk.manager;

import android.content.Context;

/**
 * 数据管理器
 */
public interface DataManager extends BaseManager {

    /**
     * 获取banner
     */
    void banner();

    /**
     * 关闭banner推广广告
     */
    void bannerClose(long id);

    /**
     * 业务菜单
     */
    void  companyMenu();

    void fetchAddress(Context context,String address);

    void getDeviceDetail();

    void pushSet(int pushId,int enabled);

    /**
     * Dates are passed as strings here and in top_list_resource, which takes the same parameters.
     */
    void top_list(int type, int curPage, int pageSize, String startDate, String endDate);

    void top_list_resource(int type, int curPage, int pageSize, String startDate, String endDate);

    void uploadDeviceinfo(String deviceId, String deviceModel, String androidOs);

    void userSetting();

}
