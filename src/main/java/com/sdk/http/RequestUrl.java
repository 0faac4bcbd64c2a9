/*
 * Collects the server endpoint paths of the app's HTTP API as public string constants in one
 * class, with no methods and no state besides the constants themselves. Each value is a path such
 * as app/product.do, optionally followed by a query string that picks one operation on that
 * endpoint, so many constants share a base path and differ only after the question mark. Two
 * selector styles appear: a named parameter, as in ?_eventName=switchCompany, and a bare key with
 * no value, as in ?detail. None of the strings holds a scheme or host; most begin with app/, while
 * a few begin with im/, h5/, gateway/ or a leading slash.
 */
package com.sdk.http;

/**
 * Holds only public static final String fields, so every member is a compile-time constant read as
 * RequestUrl.NAME without creating an instance. Java copies such constant values into each class
 * that uses them when that class is built, so after a value changes here, the code that reads it
 * must be rebuilt as well, or it keeps sending the old path. Keeping one constant per operation
 * lets a caller pick the operation by name instead of joining query text itself.
 */
public class RequestUrl {
    /*******************************
     * C端URL
     **************************************************/
    /**
     * 登录
     */
    public static final String LOGIN = "app/login.do";
    /**
     * 登出
     */
    public static final String LOGOUT = "app/logout.do";
    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD = "app/login.do?resetPassword";
    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "app/send_verify_code.do";
    /**
     * 验证码登录
     */
    public static final String LOGIN_BY_CODE = "app/login.do?loginByCode";
    /**
     * 切换公司
     */
    public static final String SWITCH_COMPANY = "app/card_set.do?_eventName=switchCompany";
    /**
     * 修改手机号
     */
    public static final String MODIFY_MOBILE = "app/card_set.do?_eventName=mobile";
    /**
     * 修改密码
     */
    public static final String MODIFY_PWD = "app/card_set.do?_eventName=password";
    /**
     * 设置推送
     */
    public static final String PUSH_SET = "app/user_device.do?_eventName=pushSet";
    /**
     * 获取我所在公司列表
     */
    public static final String COMPANIES = "app/card_set.do?_eventName=companies";
    /*******************************
     * app
     **************************************************/
    /**
     * 个人名片相关信息
     */
    public static final String SETTING = "app/card_set.do";
    /**
     * 信息 消息
     */
    /**
     * 消息推送
     */
    public static final String USER_DEVICE = "app/user_device.do";
    /**
     * 设置
     */
    public static final String USER_SETTING = "app/setting.do";
    /**
     * 检查新版本
     */
    public static final String UPGRADE = "app/upgrade.do";
    /**
     * 消除计数
     */
    public static final String COUNTER = "app/counter.do";
    /**
     * 意见反馈 type 获取意见反馈类型列表 submit 提交意见反馈
     */
    /**
     * 意见反馈类型
     */
    public static final String FEEDBACK_TYPE = "app/feedback.do?type";
    /**
     * 提交意见反馈
     */
    public static final String FEEDBACK_SUBMIT = "app/feedback.do?submit";

    /**
     * Task statistics list on card_task.do, selected by the bare key stat_list; STUFF_TASK further
     * down is the same endpoint with no selector.
     */
    public static final String TASK_STAT_LIST = "app/card_task.do?stat_list";
    /**
     * The key sent is stat_cnt, not stat_num, so the constant name and the selector differ; the
     * value, not the name, is what reaches the server.
     */
    public static final String TASK_STAT_NUM = "app/card_task.do?stat_cnt";
    /**
     * Because this string already contains a question mark, any extra query parameters for the
     * call must be joined with an ampersand, as in app/card_task.do?detail&id=5, rather than with
     * a second question mark.
     */
    public static final String TASK_DETAIL = "app/card_task.do?detail";

    /**
     * 首页 brochure 故事 activity 活动 banner 首页顶部二维码banner top_list
     * 排行 首页最近动态
     **************************************************************************/
    /**
     * 故事
     */
    public static final String BROCHURE = "app/brochure.do";
    /**
     * 最后一条商讯信息
     */
    public static final String LAST_RESOURCE = "app/resource/lastResource.do";
    /**
     * 上次营销信息
     */
    public static final String LAST_RESOURCE_MARKETING = "app/resource/lastResource.do?marketingList";
    /**
     * 活动通知（卷入的）
     */
    public static final String MYACTIVITY = "app/activity_member.do";
    /**
     * 活动详情
     */
    public static final String MYACTIVITY_DETAIL = "app/activity_member.do?detail";
    /**
     * 活动(系统)
     */
    public static final String ACTIVITY = "app/activity.do";
    /**
     * 活动详情
     */
    public static final String ACTIVITY_DETAIL = "app/activity.do?detail";
    /**
     * 首页banner广告
     */
    public static final String BANNER = "app/banner.do";
    /**
     * banner广告关闭
     */
    public static final String BANNER_CLOSE = "app/banner.do?close";

    /**
     * 最新作品列表
     */
    public static final String NEWS = "app/news.do";

    /****************************个人首页******************************************************/
    /**
     * 排行
     */
    public static final String TOP_LIST = "app/top_list.do";
    /**
     * 资源排行
     */
    public static final String TOP_LIST_RESOURCE = "app/top_list.do?resourceTop";
    /****************************名片作品******************************************************/
    /**
     * 最新作品列表
     */
    public static final String NEWS_DAILY = "app/news.do?nextEarlyEvening";
    /**
     * 最新作品
     */
    public static final String NEWS_DETAIL = "app/news.do?detail";
    /**
     * 最新作品关联文章\产品\活动
     */
    public static final String EDIT_NEWS_RELATED = "app/news.do?editRelated";

    /**
     * QR_CODE CARD_INFO
     **************************************************************************/
    /**
     * (个人)生成二维码
     */
    public static final String QR_CODE_GENERATE = "app/qr_code.do?generate";
    /**
     * 二维码
     */
    public static final String QR_CODE = "app/qr_code.do";

    /**
     * 名片标签列表
     */
    public static final String CARD_TAG_LIST = "app/customer.do?_eventName=cardTags";
    /**
     * Card detail endpoint with no selector; DEFAULT_LABELS two lines below reaches the same
     * card_detail.do with the bare key defaultLabels.
     */
    public static final String CARD_DETAIL = "app/card_detail.do";
    /**
     * Same user_device.do endpoint as USER_DEVICE and PUSH_SET, here chosen by _eventName=detail
     * rather than a bare key.
     */
    public static final String DEVICE_DETAIL = "app/user_device.do?_eventName=detail";
    /**
     * Labels here come from card_detail.do through a bare key, while the labels change below goes
     * to miniapp_set.do with _eventName=changeLabels.
     */
    public static final String DEFAULT_LABELS = "app/card_detail.do?defaultLabels";
    /**
     * The ten constants from here to CHANGE_WELCOMEMSG all target miniapp_set.do and differ only
     * in the _eventName value; MINIAPP_SET near the end of the class is that endpoint with no
     * selector.
     */
    public static final String CHANGE_THEME = "app/miniapp_set.do?_eventName=changeTheme";
    /**
     * Only the event name travels in this string, so the operation is fixed by the constant;
     * choosing another operation means using another constant.
     */
    public static final String CHANGE_VIDEO = "app/miniapp_set.do?_eventName=changeVideo";
    public static final String CHANGE_PROFILE = "app/miniapp_set.do?_eventName=changeProfile";
    /**
     * The event name sent is changeIntro, although the constant is named for a profile
     * description; renaming the constant alone changes nothing in the request.
     */
    public static final String CHANGE_PROFILE_DESC = "app/miniapp_set.do?_eventName=changeIntro";
    public static final String CHANGE_PICS = "app/miniapp_set.do?_eventName=changePics";
    public static final String CHANGE_LABELS = "app/miniapp_set.do?_eventName=changeLabels";
    public static final String CHANGE_SHAREMSG = "app/miniapp_set.do?_eventName=changeShareMsg";
    public static final String CHANGE_AVATAR = "app/miniapp_set.do?_eventName=changeAvatar";
    public static final String CHANGE_AUDIO = "app/miniapp_set.do?_eventName=changeAudio";
    public static final String CHANGE_WELCOMEMSG = "app/miniapp_set.do?_eventName=changeWelcomeMsg";
    /**
     * Breaks the run above: this change goes to customer.do, not miniapp_set.do, sharing that
     * endpoint with the tag and customer operations that also use _eventName selectors.
     */
    public static final String CHANGE_CARDFRIEND = "app/customer.do?_eventName=changeCardFriend";

    /**
     * 联盟管理
     **************************************************************************/
    /**
     * 开设店铺
     */
    public static final String OPEN_COMPANY = "app/open_company.do";
    /**
     * 系统活动列表
     */
    public static final String SELLER_ACTIVITY = "app/selleractivity.do";

    /**
     * 商品组协作次数
     */
    public static final String PRODUCT_GROUP_COMPLETE = "app/card_product_group.do?_eventName=complete";
    /**
     * 商品组成员
     */
    public static final String QUERYGROUP_MEMBERS = "app/card_product_group.do?_eventName=members";
    /**
     * 查询商品组详情
     */
    public static final String QUERYGROUP_DETAIL = "app/card_product_group.do?_eventName=queryGroupDetail";
    /**
     * 同事列表
     */
    public static final String EMPLOYEE = "app/depart_employee.do?cards";
    /**
     * 部门信息
     */
    public static final String DEPARTMENT = "app/depart_employee.do";
    /**
     * 商品详情
     */
    public static final String PRODUCT_DETAIL = "app/product.do?detail";
    /**
     * 删除商品
     */
    public static final String PRODUCT_DELETE = "app/product.do?del";
    /**
     * 创建商品
     */
    public static final String PRODUCT_CREATE = "app/product.do?create";
    /**
     * 商品关联
     */
    public static final String PRODUCT_RELATEINFO = "app/product.do?relateInfo";
    /**
     * 商品分享
     */
    public static final String PRODUCT_SHARE = "app/product.do?share";
    /**
     * 编辑商品
     */
    public static final String PRODUCT_EDIT = "app/product.do?editProduct";
    /**
     * 商品
     */
    public static final String PRODUCT = "app/product.do";
    /**
     * 商品分类
     */
    public static final String CATEGORY = "app/category.do";
    /**
     * 商品分类
     */
    public static final String PRODUCT_CLASSIFY = "app/product_classify.do";
    /**
     * 商品分组
     */
    public static final String PRODUCT_GROUP = "app/card_product_group.do";
    /**
     * 合作证明
     */
    public static final String CASES = "/app/case.do";
    /**
     * 产品手册
     */
    public static final String MATERIAL = "app/material.do";
    /**
     * Creating a material uses the bare key push rather than create, unlike PRODUCT_CREATE and
     * POSTER_CREATE; the value decides the operation, not the constant name.
     */
    public static final String MATERIAL_CREATE = "app/material.do?push";
    /**
     * The key delete is also used by POSTER_DELETE and RESOURCE_DELETE on their own endpoints,
     * while PRODUCT_DELETE uses del.
     */
    public static final String MATERIAL_DELETE = "app/material.do?delete";
    public static final String MATERIAL_DETAIL = "app/material.do?detail";
    /**
     * The keys setShareStatus and cancelShare appear on poster.do and resource.do as well, so
     * these sharing operations differ across content types only by base path.
     */
    public static final String MATERIAL_CANCELSHARE = "app/material.do?cancelShare";
    public static final String MATERIAL_SET_SHARESTATUS = "app/material.do?setShareStatus";
    /**
     * The two constants after this one read forwards back through the keys myForwards and
     * forwardDetail on the same material.do endpoint.
     */
    public static final String MATERIAL_FORWARD = "app/material.do?forward";
    public static final String MATERIAL_MY_FORWARD = "app/material.do?myForwards";
    /**
     * Every material.do constant in this class uses bare keys; none uses the _eventName style.
     */
    public static final String MATERIAL_MY_FORWARD_DETAIL = "app/material.do?forwardDetail";
    //公司菜单
    public static final String COMPANY_MENU = "app/company_menu.do";

    /***************************************************************************************************************/
    /**
     * 营销活动
     */
    public static final String MARKET_ACTIVITY = "app/market_activity.do";
    /**
     * 营销活动详情
     */
    public static final String MARKET_ACTIVITY_DETAIL = "app/market_activity.do?detail";
    /**
     * 海报
     */
    public static final String POSTER = "app/poster.do";
    /**
     * 创建海报
     */
    public static final String POSTER_CREATE = "app/poster.do?create";
    /**
     * 我得海报
     */
    public static final String MY_POSTER = "app/poster.do?my";
    /**
     * 海报是否可以公开
     */
    public static final String POSTER_SET_SHARESTATUS = "app/poster.do?setShareStatus";
    /**
     * 取消海报公开
     */
    public static final String POSTER_CANCELSHARE = "app/poster.do?cancelShare";
    /**
     * 删除海报
     */
    public static final String POSTER_DELETE = "app/poster.do?delete";
    /**
     * 海报详情
     */
    public static final String POSTER_DETAIL = "app/poster.do?detail";
    /**
     * 生成海报
     */
    public static final String BUILD_POSTER = "app/poster.do?buildPoster";
    /**
     * 生成公司海报
     */
    public static final String BUILD_STORE_POSTER = "app/poster.do?buildStorePoster";
    /**
     * 个人海报详情
     */
    public static final String POSTER_INSTANCEDETAIL = "app/poster.do?instanceDetail";
    /**
     * 个人海报列表
     */
    public static final String POSTER_INSTANCELIST = "app/poster.do?instanceList";

    /**
     * 工作 customer card_order
     **************************************************************************/
    /**
     * 客户管理
     */
    public static final String CUSTOMER = "app/customer.do";
    /**
     * Task endpoint with no selector; the three task constants near the top of the class and the
     * three after this one reach card_task.do through bare keys.
     */
    public static final String STUFF_TASK = "app/card_task.do";
    /**
     * The key taskList is camel case, while stat_list and stat_cnt above use underscores, so both
     * spellings exist on one endpoint and must be copied exactly.
     */
    public static final String ALL_TASK = "app/card_task.do?taskList";
    public static final String TASK_CREATE = "app/card_task.do?create";
    /**
     * The selector is cardList, which shares no word with the constant name, so a search for the
     * server key must use the value.
     */
    public static final String TASK_RECEIVER = "app/card_task.do?cardList";
    /**
     * Placed among the task constants, but it targets the nested path resource/lastResource.do,
     * also used by LAST_RESOURCE and LAST_RESOURCE_MARKETING, here with the key onceMore.
     */
    public static final String LASTRESOURCE_DETAIL = "app/resource/lastResource.do?onceMore";


    /**
     * 客户订单(订单+产协+计划)
     */
    public static final String CUSTOMER_ORDERS = "app/customer.do?orders";
    /**
     * 订单详情
     */
    public static final String ORDER_DETAIL = "app/card_order.do?detail";
    /**
     * 订单(创建+列表+更新+删除)
     */
    public static final String CARD_ORDER = "app/card_order.do";

    /**
     * 通知公告
     **************************************************************************/
    /**
     * 通知公告详情
     */
    public static final String ASTATUS = "app/astatus.do";
    /**
     * 铁牌主页
     **************************************************************************/
    /**
     * 标签列表
     */
    public static final String TAG_LIST = "app/customer.do?_eventName=allTags";
    /**
     * 我的钱包
     */
    public static final String MY_WALLET = "app/card_wallet.do";

    /**
     * 我的钱包列表
     */
    public static final String WALLET_ITEM = "app/card_wallet.do?items";

    /**
     * 商得法
     **************************************************************************/
    /**
     * 添加自动回复
     */
    public static final String QUICK_REPLY_ADD = "app/quick_reply.do?_eventName=add";
    /**
     * 最近使用
     */
    public static final String QUICK_REPLY_RECENT = "app/quick_reply.do?_eventName=recentAll";
    /**
     * 最近使用添加
     */
    public static final String QUICK_REPLY_ADDRECENT = "app/quick_reply.do?_eventName=addRecent";
    /**
     * 删除自动回复
     */
    public static final String QUICK_REPLY_DELETE = "app/quick_reply.do?_eventName=delete";
    /**
     * 自动回复
     */
    public static final String QUICK_REPLY = "app/quick_reply.do";
    /**
     * 商得法
     */
    public static final String TIANYAN = "app/tianyan.do";
    /**
     * 商得法归因
     */
    public static final String TIANYAN_TOPDATA = "app/tianyan.do";
    /**
     * 商得法归因
     */
    public static final String TIANYAN_ACTION = "app/tianyan.do?action";
    /**
     * 客户行为详情
     */
    public static final String TIANYAN_CUSTOMER = "app/tianyan.do?customer";
    /**
     * 商得法动态
     */
    public static final String TIANYAN_TIMELINE = "app/tianyan.do?timeline";
    /**
     * 商得法活跃度
     */
    public static final String ACTIVE_RATE = "app/tianyan.do?_eventName=activeRate";
    /**
     * 活动喜欢文件夹信息(个人)
     */
    public static final String ACTIVITY_LIKE_LIST = "app/resource.do?likeList";
    /**
     * 文件夹文件详情(个人)
     */
    public static final String ACTIVITY_LIKE_DETAIL = "app/resource.do?likeDetail";
    /**
     * 删除点赞
     */
    public static final String COMMENT_CANCEL_RECOMMEND = "app/comment.do?_eventName=cancelRecommend";
    /**
     * 删除评论
     */
    public static final String COMMENT_DELETE = "app/comment.do?_eventName=delete";
    /**
     * 添加点赞
     */
    public static final String COMMENT_RECOMMEND = "app/comment.do?_eventName=addRecommend";
    /**
     * 新增评论
     */
    public static final String COMMENT_ADD = "app/comment.do?_eventName=add";
    /**
     * 评论（个人）
     */
    public static final String COMMENT = "app/comment.do";
    /**
     * 添加推荐
     */
    public static final String RECOMMEND_ADD = "app/recommend.do?_eventName=addRecommend";
    /**
     * 取消推荐
     */
    public static final String RECOMMEND_CANCEL = "app/recommend.do?_eventName=cancelRecommend";
    /**
     * 是否为推荐资源
     */
    public static final String RECOMMEND_ISRECOMMENDED = "app/recommend.do?isRecommended";
    /**
     * 视频详情
     */
    public static final String VIEWD_ETAIL = "app/resource.do?viewDetail";
    /**
     * 发布资源
     */
    public static final String RESOURCE_CREATE = "app/resource.do?create";
    /**
     * 编辑资源
     */
    public static final String EDIT_RESOURCE = "app/resource.do?editResource";
    /**
     * Share status setting for resources, using the same setShareStatus key found on material.do
     * and poster.do.
     */
    public static final String RESOURCE_SET_SHARESTATUS = "app/resource.do?setShareStatus";
    public static final String RESOURCE_CANCELSHARE = "app/resource.do?cancelShare";
    /**
     * Deletion through the bare key delete; RESOURCE, a few lines below, is the same resource.do
     * endpoint with no selector.
     */
    public static final String RESOURCE_DELETE = "app/resource.do?delete";
    /**
     * 商讯文件夹详情
     */
    public static final String RESOURCE_DETAIL = "app/resource.do?detail";
    /**
     * 商讯
     */
    public static final String RESOURCE = "app/resource.do";
    /**
     * 我的商讯
     */
    public static final String MY_RESOURCE = "app/resource.do?my";
    /**
     * 商讯首页
     */
    public static final String RESOURCE_INDEX = "app/resource_index.do";
    /**
     * 编辑视频
     */
    public static final String VIDEO_EDIT = "app/resource.do?editVideo";
    /**
     * 创建视频
     */
    public static final String VIDEO_CREATE = "app/resource.do?createVideo";
    /**
     * 视频信息
     */
    public static final String VIDEO_INFO = "app/resource.do?videoInfo";
    /**
     * 查看视频
     */
    public static final String VIDEO_VIEW = "app/resource.do?viewVideo";
    /**
     * 获取客户列表
     *
     */
    public static final String TAG_CHANGE_CUSTOMERS = "app/customer.do?_eventName=changeTagCustomers";
    /**
     * 标签客户
     */
    public static final String TAG_CUSTOMER = "app/customer.do?_eventName=tagCustomer";
    /**
     * 按标签获取客户
     */
    public static final String CUSTOMER_BY_TAG = "app/customer.do?_eventName=listByTag";
    /**
     * 客户标签
     */
    public static final String CUSTOMER_TAGS = "app/customer.do?_eventName=customerTags";
    /**
     * 增加标签
     */
    public static final String ADD_TAG = "app/customer.do?_eventName=addTag";
    /**
     * 客户标注
     */
    public static final String CUSTOMER_MARK = "app/customer.do?_eventName=mark";
    /**
     * 客户首页数据
     */
    public static final String CUSTOMER_DATA = "app/customer.do?_eventName=data";
    /**
     * 客户AI数据
     */
    public static final String CUSTOMER_AI_DATA = "app/ai_data.do?getCPECustomerRadarReportData";
    /**
     * 客户免打扰
     */
    public static final String DISTURB = "app/customer.do?_eventName=disturb";
    /**
     * 移除标签
     */
    public static final String REMOVETAG = "app/customer.do?_eventName=removeTag";
    /**
     * 客户详情
     */
    public static final String CUSTOMER_DETAIL = "app/customer.do?_eventName=detail";
    /**
     * 投诉
     */
    public static final String COMPLAINT = "app/customer.do?_eventName=complaint";
    /**
     * 客户信息
     */
    public static final String CUSTOMER_IM = "gateway/my/customer/im";
    /**
     * IM客户
     */
    public static final String IM_CUSTOMER = "app/im_customer.do";
    /**
     * 增加话术模板
     */
    public static final String CUSTOMER_ADDUSEFULTEXT = "app/customer.do?_eventName=addUsefulText";
    /**
     * 话术模板打标
     */
    public static final String CUSTOMER_MARKUSEFULTEXT = "app/customer.do?_eventName=markUsefulText";
    /**
     * 话术模板
     */
    public static final String CUSTOMER_USEFULTEXTS = "app/customer.do?_eventName=usefulTexts";
    /**
     * 删除话术模板
     */
    public static final String CUSTOMER_REMOVEUSEFULTEXT = "app/customer.do?_eventName=removeUsefulText";
    /**
     * 活动报名详情
     */
    public static final String SIGNUP_DETAIL = "app/activity.do?signUpInfoDetail";
    /**
     * 活动报名顾问信息
     */
    public static final String SIGNUP_INFO = "app/activity.do?signUpInfo";
    /**
     * 获取七牛上传凭证
     */
    public static final String GET_UPLOAD_TOKEN = "app/qiniu/token.do";
    /**
     * 推送作品生成二维码
     */
    public static final String GET_QRCODE = "app/category.do?getQrCode";
    /**
     * 二维码类型
     */
    public static final String GET_QRCODE_TYPE = "app/category.do?qrCodeType";
    /*****************************
     * 云盘
     ******************************************************/
    public static final String NETDISK = "app/netdisk.do";
    /**
     * Bare key index on netdisk.do, the endpoint that NETDISK holds without a selector.
     */
    public static final String NETDISK_INDEX = "app/netdisk.do?index";

    /**
     * Starts with im/ rather than app/, as does GETUSERSIG on the next line, so these two sit in a
     * separate path tree from the rest.
     */
    public static final String PING = "im/ping.do";
    public static final String GETUSERSIG = "im/usersign.do";
    /**
     * A resource.do operation with the key createMp; the constant name does not appear in the
     * value, so searches for the server key must use createMp.
     */
    public static final String CREATE_LINK = "app/resource.do?createMp";
    /**
     * Bare miniapp_set.do endpoint, the base of ten of the CHANGE_ constants above and of the
     * completion-degree query on the next line.
     */
    public static final String MINIAPP_SET = "app/miniapp_set.do";
    /**
     * Mixes selector styles on one endpoint: this one is the bare key getCompleteDegree, while the
     * other miniapp_set.do operations pass _eventName.
     */
    public static final String MINIAPP_GETCOMPLETEDEGREE = "app/miniapp_set.do?getCompleteDegree";
    /**
     * Protocol endpoint with no selector; PRIVACY on the next line adds the bare key privacy to
     * the same path.
     */
    public static final String PROTOCOL = "app/protocol.do";
    public static final String PRIVACY = "app/protocol.do?privacy";
    /**
     * AI data endpoint with no selector; CUSTOMER_AI_DATA earlier reaches the same ai_data.do with
     * a bare key that starts with get.
     */
    public static final String AI_DATA = "app/ai_data.do";
    /**
     * Separate boss_ai_data.do endpoint; each of the five constants after it adds one bare key
     * prefixed with get to select a single query.
     */
    public static final String BOSS_AI_DATA = "app/boss_ai_data.do";
    public static final String BOSS_SALERRANKBYRATE = "app/boss_ai_data.do?getSalerRankByRate";
    public static final String BOSS_SALERRANKBYORDER = "app/boss_ai_data.do?getSalerRankByOrder";
    public static final String BOSS_SALERRANKBYCUSTOMER = "app/boss_ai_data.do?getSalerRankByCustomer";
    public static final String BOSS_SALERABILITYS = "app/boss_ai_data.do?getSalerAbilitys";
    public static final String BOSS_SALERRANKBYCONSULT = "app/boss_ai_data.do?getSalerRankByConsult";
    /**
     * Daily report endpoint; the two constants after it add the bare keys card and marketTrace to
     * the same path.
     */
    public static final String DAY_REPORT = "app/day_report.do";
    public static final String DAY_REPORT_CARD = "app/day_report.do?card";
    public static final String DAY_REPORT_MARKETTRACE = "app/day_report.do?marketTrace";
    /**
     * H5
     ******************************************************/
    public static final String QRCODE_GETSETTING = "h5/usersetting.do?getSetting";
    /**
     * Bare h5/usersetting.do endpoint; QRCODE_GETSETTING just above reaches it with the key
     * getSetting, so the two differ only by that key.
     */
    public static final String QRCODE_SETSETTING = "h5/usersetting.do";

}
