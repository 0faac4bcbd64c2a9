package com.sdk.manager;

import com.sdk.bean.customer.Tag;
import com.sdk.bean.customer.UsefullText;

import java.util.List;
import java.util.Map;

/**
 * 客户管理接口
 */

public interface CustomerManager extends BaseManager {


    /**
     * Takes no arguments, unlike getCustomerTagList, which is scoped to one customer id.
     */
    void getTagList();


    /**
     * 获取客户列表
     *
     * @param type    1最近留言 2 最近互动 3备注时间
     * @param curPage 第几页
     * @param key     关键字
     */
    void getCustomer(int type, String key, int curPage, String tagId);

    /**
     * 获取客户列表
     * @param orderType 1加入时间 2金额 3转化进度
     * @param curPage 第几页
     * @param key 关键字
     * @param pageSize 每页条数
     * @param order 排序方式（asc升序/desc降序）
     */
    void getCustomer(final int orderType, final int curPage, final String key,final int pageSize,final String order);


    /**
     * Paged by curPage. tagType, id and tagId are all passed as strings.
     */
    void getCustomerByTag(final String tagType, final String id, final String tagId, final int curPage);


    /**
     * 获取客户详情
     *
     * @param customerId 客户id
     */
    void getCustomerDetail(long customerId);

    /**
     * 客户标签列表
     *
     * @param customerId 客户Id
     */
    void getCustomerTagList(Long customerId);

    /**
     * 标记客户
     *
     * @param customerId 客户id
     * @param mark 0 实客 １ 虚客
     * @param remark 备注
     */
    void customerMark(final long customerId, final String mark, final String remark);


    /**
     * 客户投诉
     */
    void complaint(long customerId);

    /**
     * 客户免打扰
     * @param customerId 客户id
     * @param disturb true or false
     */
    void disturb(long customerId, boolean disturb);


    /**
     * 客户排序
     * @param type 排序类型（1：时间，2：关注度）
     * @param customerId 客户id
     */
    void customerOrder(final int type, final long customerId);



    /**
     * 获取客户数据,用于填充修改器
     */
    void getCustomerData();

    /**
     * 客户信息修改
     * @param params 属性参数集
     */
    void customerUpdate(final Map<String, String> params);


    /**
     * 添加常用文字
     */
    void addUsefulText(final String textContent);

    /**
     * 获取常用文字
     */
    void usefulTexts();


    /**
     * 删除常用文字
     */
    void removeUsefulText(UsefullText usefullText);

    /**
     * Takes the id and the new text directly, while removeUsefulText takes the whole UsefullText
     * object.
     */
    void markUsefulText(long id, String content);

    /**
     * 获取名片标签列表
     */
    void getCardTagList();


    /**
     * 标记客户标签
     *
     * @param customerId 客户ID
     * @param tags       标签{Tag}
     */
    void tagCustomer(long customerId, List<Tag> tags);

    /**
     * user_ids is a single string that may carry several ids. add_user_id is a boxed Long, so it
     * can be passed as null.
     */
    void tagChangeCustomers(String tag_id, String user_ids, Long add_user_id);




    /**
     * Creates a tag from its name only; no id is supplied by the caller.
     */
    void addTag(String tagName);

    /**
     * startTime is a boxed Long and may be null, while endTime is a primitive and must always be
     * given.
     */
    void getCustomerAIData(long userId,Long startTime, long endTime);

    void fetchImCustomer(String id);

    /**
     * userId is a boxed Long and may be null.
     */
    void removeTag(String tagId, Long userId);

}
