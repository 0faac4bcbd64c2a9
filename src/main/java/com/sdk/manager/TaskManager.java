package com.sdk.manager;

import com.sdk.bean.resource.ResourceLast;

import org.json.JSONObject;

/**
 * 任务管理器
 */
public interface TaskManager extends BaseManager {

    /**
     * 获取任务详情
     * @param id 任务id
     */
    void detail(int id,long customerId,int resourceType);

    /**
     * 任务统计
     */
    void taskStat(final long templateId,final ResourceLast resourceLast);

    /**
     * Overload that takes only a customer id. The other taskStat takes a templateId and a
     * ResourceLast.
     */
    void taskStat(long customerId);

    /**
     * 获取任务列表
     * @param jobType 任务类型（0.全部 1.线索任务 2.推广任务 3.营销任务）
     */
    void allTask(int jobType);


    /**
     * 创建任务
     */
    void createTask(JSONObject task);




    /**
     * 任务列表
     * @param type 状态类型（0.进行中 1.已超时 2.已完成）
     * @param resource 任务id
     * @param jobType 任务类型（0.全部 1.线索任务 2.推广任务 3.营销任务）
     */
    void stuffTask(final int type, long resource, int jobType);

    /**
     * task_id is an int here, while stuffTask takes its resource id as a long.
     */
    void statList(long user_id, int type, int task_id);

    /**
     * Takes only jobType, with no status type or resource id.
     */
    void stuffTask(int jobType);

    /**
     * Paged by curPage only.
     */
    void taskReceiver(final int curPage);
}
