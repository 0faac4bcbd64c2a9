package com.sdk.manager;

import org.json.JSONObject;

/**
 * 营销资源管理器
 */
public interface ResourceManager extends BaseManager {

    /**
     * 资源列表
     * @param type 资源类型（1.所有，2.视频，3.文档，4.图片）
     * @param curPage 当前页
     * @param categoryId 分类id （可选，空表示全部分类）
     * @param orderBy 排序方式（1：创建时间降序（默认） 2：创建时间升序  3：推荐度降序）
     */
    void getResource(int type,int curPage,long categoryId,Integer orderBy);

    /**
     * 获取资源分类
     */
    void category(int type);

    /**
     * 获取资源分类(我的资源）
     * @param type 1.视频 2.文档 3.图片 4.海报
     */
    void category(int type,Integer workflow);
    /**
     * 活动海报模板列表
     * @param categoryId 活动分类id（可选）
     * @param groupId 活动组id（可选）
     * @param curPage    当前页
     */
    void getPoster(final int categoryId, final long groupId, final Integer curPage);


    /**
     * 活动海报详情
     * @param postId 活动诲涛id
     */
    void posterDetail(final long postId);

    /**
     * 模板海报列表
     * @param type 活动分类
     * @param groupId 活动组
     * @param curPage    当前页
     */
    void getTemplatePoster(final int type, final long groupId, final Integer curPage);


    /**
     * 模板海报详情
     * @param templateId 模板id
     */
    void getTemplatePosterDetail(long templateId);

    /**
     * Lists the caller's own posters, picked by a single int code named poster. Returns nothing.
     */
    void myPoster(int poster);


    /**
     * 新排店海报
     */
    void buildStorePoster();

    /**
     * 制作海报
     * @param postType (模板id 1 项目id )
     * @param projectId (使用project/list接口返回posts中对应的id)
     */
    void buildPoster(int postType,long projectId);

    /**
     * 上传海报
     */
    void createPoster(Integer activityId,String activityTitle,int type,String inviteCode,Long customerId);

    /**
     * 创建链接
     */
    void createLink(final String url, int type, String title);

    /**
     * The order number is a String, while the other detail calls in this interface take numeric
     * ids.
     */
    void orderDetail(final String orderNo);

    /**
     * role is a boxed Long and may be null. The overload below takes the same three arguments and
     * adds a customerId.
     */
    void order(final int status, final int type, final Long role);

    /**
     * Same leading arguments as the three-argument order, plus customerId, also a boxed Long that
     * may be null.
     */
    void order(final int status, final int type, final Long role,final Long customerId);

    /**
     * 商品列表
     * @param group_id 资源组id(可选)
     * @param curPage 当前页
     */
    void getProduct(Integer categoryId,Long group_id, final int curPage);
    /**
     * 对公商城商品分组
     * @param categoryId 所属商品分类 1：电动月饼，2：合成奶油，3：中央厨房，4：人造奶油，5：复配添加剂，6：电气设备，7：纸品
     * @param groupType 1：灶头餐饮，2：食品工厂   ( 默认1 )
     */
    void productGroup(final int categoryId, final String groupType);

    /**
     * 获取商品详情
     * @param productId 商品主键id
     */
    void productDetail(final long productId);

    /**
     * 我添加的商品
     * @param curPage 当前页
     * @param group_id 商品组id
     */
    void myProduct(final int curPage,Long group_id);

    /**
     * 商品排行榜
     * @param curPage 当前页
     * @param group_id 商品组id
     */
    void lastResourceMarketing(int type,int curPage,Long group_id,int orderBy);

    /**
     * One of three lastResourceMarketing overloads. The argument order differs between them: here
     * group_id comes before curPage, while the four-argument form puts curPage before group_id. An
     * int literal does not box to Long, so a call with the two swapped fails to compile rather
     * than binding to another overload. A null group_id still resolves here, since this is the
     * only two-argument form.
     */
    void lastResourceMarketing(Long group_id,int curPage);

    /**
     * Puts type first, like the four-argument form, but takes no orderBy. group_id is again a
     * boxed Long and may be null.
     */
    void lastResourceMarketing(int type,Long group_id,int curPage);

    /**
     * 上传商品线索
     * @param product 商品对象
     */
    void createProduct(JSONObject product);

    /**
     * 获取商品组成员
     * @param groupId 商品组id
     */
    void productGroupMembers(final long groupId);

    /**
     * 获取商品组详情
     * @param productGroupId 商品组id
     */
    void productGroupDetail(final long productGroupId);

    /**
     * 直播间 获取二维码
     *
     * @param categoryId 资源分类
     * @param title     资源标题
     * @param videoUrl  视频link
     * @param coverUrl  封面
     * @param videoLength 视频长度
     * @param videoSource 视频来源
     * @param QRCodeType 二维码分类id
     */
    void createVideo(Long categoryId, String title, String videoUrl, String coverUrl, int videoLength, int videoSource, Long QRCodeType,String remark);

    /**
     * 获取二维码分类
     */
    void qrcodeGetSetting();

    /**
     * 根据组id获取成员
     * @param productGroupId 商品组id
     */
    void productGroupComplete(final Long productGroupId);

    /**
     * 获取二维码功能设置
     * @param productId 二维码id
     */
    void qrcode(long productId, int type);

    /**
     * 设置二维码
     * @param qrcodeIsshow 二维码是否显示（1,显示 0,不显示）
     * @param qrcode 二维码类型
     */
    void qrcodeSetSetting(int qrcodeIsshow, int qrcode);

    /**
     * 首页
     */
    void getResourceHome();

    /**
     * 产品的相关信息
     */
    void productRelateinfo(long id);

    /**
     * 获取视频详情
     * @param videoId 视频id
     */
    void videoDetail(Long videoId);

    /**
     * 视频相关信息
     * @param videoId 视频id
     */
    void videoRelation(Long videoId);

    /**
     * 获取资源详情
     * @param id 资源ID
     */
    void resourceDetail(final long id);

    /**
     * 创建视频二维码
     *
     * @param content 二维码完整地址
     * @param per     二维码参数
     */
    void qrcodeGen(String content, String per);

    /**
     * 获取二维码使用细节
     */
    void getQrCodeType();

    /**
     * 获取二维码
     * @param id       二维码ID
     * @param QRCodeId 二维码类型
     * @param title 资源标题
     */
    void getQrCode(final int QRCodeId, final Long id,final String title,Integer size,Long userId);

    /**
     * 修改排名
     * @param optionType 分享类型(1.视频2.文档3.图片4.海报5.整套)
     * @param optionId 分享的资源id
     */
    void recommendStatus(final Long optionId,final int optionType);


    /**
     * 分享(转发)资源时调用，资源被分享数量+1
     * @param shareId 资源id
     * @param type 1.视频,2.文档 3.图片 4.海报 5.整套任务 5新增视频时候加
     */
    void share(final int shareId, final long origin, final int type);


    /**
     * 取消推荐
     */
    void recommendCancel(final Long optionId,final int optionType);

    /**
     * 设置推荐
     */
    void recommendAdd(final Long optionId,final int optionType);

    /**
     * 删除评论
     * @param resId 资源id
     * @param resType 视频或文档
     */
    void delete(final long resId, int resType);


    /**
     * 获取消息， 评论列表 新增营销资源观看积分(开始播放接口和结束播放接口)
     * @param isMessage 是否获取消息
     * @param resource 资源id
     */
    void viewDetail(final long resource, final int isMessage,int resType,int curPage);

    /**
     * 编辑资源，该接口仅供可编辑资源的员工使用
     * @param isPublic 是否公开，1公开，0不公开
     */
    void editResource(int workflow, final long resource, final String title, final String desc,final int isPublic, final int categoryId,final int sort,final int videoLength);


    /**
     * 海报参数
     */
    void myResource(int cate,int isPublic);


    /**
     * 资源排行榜
     */
    void lastResource();

    /**
     * 资源排行榜
     */
    void lastResourceDetail(long sourceType,int resType);

    /**
     * 客户分享才能数据
     */
    void sellerActivity(int resourceType);   void sellerActivity(Long customerId, final int resourceType,int curPage);
}
