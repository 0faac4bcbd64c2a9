package com.sdk.manager;

/**
 * 活动推广管理器
 */
public interface PromotionManager extends BaseManager {

    /**
     * 获取活动列表
     *
     * @param curPage 当前页
     * @param type    活动类型 (0: 所有活动，1:平台营销活动)
     */
    void getActivity(int curPage, Integer type);

    /**
     * Paged list of market activities. customerId is a boxed Long, so callers may pass null.
     * getActivity, by contrast, narrows by an activity type code, not by customer. curPage is a
     * plain int and must always be given.
     */
    void marketActivity(int curPage, Long customerId);

    /**
     * 营销活动详情
     *
     * @param activityId 活动id
     */
    void marketActivityDetail(final long activityId);

    /**
     * 我关联的营销活动
     *
     * @param curPage  分页
     */
    void getMyActivity(int curPage);

    /**
     * 我关联的营销活动详情
     *
     * @param activityId 营销活动id
     */
    void getMyActivityDetail(final long activityId);


    /**
     * 获取活动报名列表
     *
     * @param activityId 活动ID
     * @param type  1活动列表接口调取 2后台资源列表调取
     */
    void signUpInfo(final long activityId, final int type);


    /**
     * 获取活动赞助用户列表
     *
     * @param activityId 活动ID
     * @param type  参考上面的参数
     * @param userId 业务员id
     */
    void signUpInfo(final long activityId, final int type, Long userId);

    /**
     * 我报名的活动详情
     *
     * @param signUpId 活动ID
     */
    void signUpDetail(final long signUpId);

    /**
     * 活动点赞详情
     *
     * @param activityId 活动ID
     * @param userId     业务员id
     */
    void activityLikeDetail(final long activityId, final Long userId);

    /**
     * 活动详情
     *
     * @param activityId 活动ID
     */
    void activityDetail(final long activityId);

    /**
     * 活动点赞列表
     *
     * @param activityId 活动ID
     * @param curPage  当前页(可选)
     * @param userId     业务员id
     */
    void activityLikeList(final long activityId, final int curPage, final Long userId);


}
