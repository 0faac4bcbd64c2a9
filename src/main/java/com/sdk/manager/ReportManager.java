package com.sdk.manager;

/**
 * 日报接口
 */
public interface ReportManager extends BaseManager {

    /**
     * 获取老板版数据
     * @param deptId 部门id
     */
    void getBossData(long deptId);

    /**
     * 员工个人每日数据
     * @param date 日期 (可选)
     */
    void dayReportStuff(Long date);

    /**
     * 本人日报数据
     */
    void dayReport();

    /**
     * 下属业务跟单情况
     * @param userId 用户id
     */
    void daymarketTrace(Long userId);

    /**
     * 销售统计数据
     */
    void getSalerRankByCustomer(long deptId,int type,int curPage);

    /**
     * 销售统计数据
     */
    void getSalerRankByOrder(long deptId,int type,int curPage);

    /**
     * 销售统计数据
     */
    void getSalerRankByConsult(long deptId,int type,int curPage,int pageSize);

    /**
     * 销售统计数据
     */
    void getSalerRankByRate(long deptId,int type,int curPage,int pageSize);

    /**
     * AI统计数据
     * @param customerId 客户Id
     */
    void getAIData(long customerId,long userId);


    /**
     * 获取员工能力指标
     */
    void getSalerAbilitys(long userId,int type);

}
