package com.sdk.manager;

/**
 * IM功能接口
 */
public interface ImManager extends BaseManager {


    /**
     * 获取快速回复
     */
    void quickReply();

    /**
     * 添加快速回复
     *
     * @param content 回复文本
     */
    void quickReplyAdd(final String content);

    /**
     * 获取最近使用的快速回复
     */
    void quickReplyRecent();

    /**
     * 删除快速回复
     */
    void quickReplyDelete(long id);

    /**
     * 常用回复引用
     * @param postId id
     */
    void quickReplyAddRecent(long postId);

    /**
     * 获取用户签名
     *
     * @param userId 用户id
     */
    void getUserSign(final String userId);

    /**
     * 检查网络连接
     *
     * @param userId 用户id
     */
    void ping(final String userId);

    /**
     * 打开IM a客户界面
     * @param customerId 客户id
     */
    void getCustomerIM(final int customerId);



}
