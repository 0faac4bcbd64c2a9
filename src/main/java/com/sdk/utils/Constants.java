/*
 * Central compile-time constants for the app: storage file names and root directory, paging and
 * alarm settings, user-facing error messages, and nested groups of integer codes for types and
 * statuses. Nested classes only namespace values and are never instantiated here. Each group
 * numbers its own domain, so one concept carries different codes across groups (video is 13 in
 * SHARE_TYPE but 9 in POSTER_TYPE and RESOURCE_TYPE), and a code should be compared only within
 * its own group.
 */
package com.sdk.utils;

import android.os.Environment;

import java.io.File;

public class Constants {

    //所有用户的信息
    public static final String GLOBAL_DB_FILE = "global.db";
    //每个用户的数据库
    public static final String USER_DB_FILE = "%s.db";

    /**
     * Evaluated once when the class initializes, joining the external storage root with a tanker
     * subdirectory using the platform separator.
     */
    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "tanker";

    //固定闹钟的间隔时间
    public static final int ALARM_REPEAT_INTERVAL = 60;

    //每页条数
    public static final int PAGE_SIZE = 20;

    /**
     * Held as strings, so matching needs equals on text, e.g. "3".equals(code) succeeds where an
     * int 3 would not.
     */
    public static final String[] PINTUAN_TYPE = {"2", "3", "5"};

    //平台
    public static final String PLATFORM = "2";
    //操作系统
    public static final String OS_NAME = "android";
    //无法连接到服务器
    public static final String MSG_CANNOT_CONNECT_TO_SERVER = "无法连接服务器";
    public static final String MSG_EXCEPTION = "请求失败,请稍后重试";
    //二维码设置
    public static final String MSG_QRCODE = "您公司的小程序未通过审核,暂时无法使用。";

    /**
     * Non-static inner classes can still hold these because static final primitives and strings
     * are constant variables; every use is inlined into callers at compile time, so changing a
     * value requires rebuilding dependent code.
     */
    public class FROM {
        public static final int CONVERSATION = 0;
        public static final int CONTACT = 1;
    }

    public class VERIFY_TYPE {
        /**
         * Starts at 1, so 0 is not a valid verification type.
         */
        public static final int REGISTER = 1;
        public static final int LOGIN = 2;
        public static final int RESET_PASSWORD = 3;
        public static final int MODIFY_MOBILE = 4;
    }

    public class LOGIN_TYPE {
        /**
         * DEFAULT is 0, so an unset int field selects the default login.
         */
        public static final int DEFAULT = 0;
        public static final int SMS = 1;
    }

    public class COUNTER {
        /**
         * Each value is a string key; the text, not the field name, decides which counter a
         * constant addresses.
         */
        public final static String TAB_MSG = "tab_msg";
        public final static String MY_ORDER = "last_order_time";
        public final static String MY_GROUP_ORDER = "last_group_order_time";
        public final static String MY_ACTIVITY = "last_activity_time";
        public final static String TAB_DYNAMIC = "last_feed_time";
        public final static String HOME_ACTIVITY_ENROLL_COUNT = "home_activity_enroll_count";
        /**
         * Aliases HOME_ACTIVITY_ENROLL_COUNT, so both names read and write the same counter key.
         */
        public final static String HOME_POSTER_TANKE_COUNT = HOME_ACTIVITY_ENROLL_COUNT;
        public final static String HOME_MATERIAL_TANKE_COUNT = "home_material_tanke_count";
        public final static String HOME_POSTER_COMPANY_COUNT = "home_poster_company_count";
        public final static String HOME_MATERIAL_COMPANY_COUNT = "home_material_company_count";
        public final static String HOME_MARKET_ACTIVITY_COUNT = "home_market_activity_count";
        public final static String HOME_POSTER_COUNT = "home_poster_count";
        public final static String HOME_MATERIAL_COUNT = "home_material_count";
        public final static String HOME_ARTICLE_COUNT = "home_article_count";
        public final static String HOME_NEWS_COUNT = "home_news_count";
        public final static String HOME_DAY_REPORT_COUNT = "home_day_report_count";
        public final static String HOME_PRODUCT_COUNT = "home_product_count";
    }

    public class SORT_TYPE {
        public final static int DEFAULT = 0;//默认
        public final static int TIME = 1;//按时间排序
        public final static int VIEW = 2;//按热度排序
    }

    public class COUNTDOWN_TYPE {
        public final static int PINTUAN = 1;//拼团
        public final static int NOMAL = 2;//普通商品
    }

    //推荐资源Id
    public class RECOMMEND_TYPE {
        /**
         * Codes skip 4, so no RECOMMEND_TYPE constant maps to 4.
         */
        public final static int PRODUCT = 1;//产品
        public final static int RESOURCE = 2;//资源
        public final static int ACTIVITY = 3;//活动
        public final static int VIDEO = 5;//视频
        public final static int BROCHURE = 6;//宣传手册
        public final static int CASES = 7;//成功案例
        public final static int SOLUTION = 8;//解决方案
    }

    //分享的类型 1门店 2产品 3文本4海报5活动11每日早报12头条13视频 14文件 15成功案例16解决方案 17宣传手册
    public class SHARE_TYPE {
        /**
         * Codes jump from 5 to 11, and PROMOTION (18) is the only entry not in the type list of
         * the comment above.
         */
        public final static int STORE = 1;//门店分享
        public final static int PRODUCT = 2;//产品分享
        public final static int TEXT = 3;//文本分享
        public final static int POSTER = 4;//海报分享
        public final static int ACTIVITY = 5;//活动分享
        public final static int DAILY = 11;//每日早报分享
        public final static int HEADLINE = 12;//头条分享
        public final static int VIDEO = 13;//视频分享
        public final static int NETFILE = 14;//文件分享
        public final static int CASES = 15;//成功案例分享
        public final static int SOLUTION = 16;//解决方案分享
        public final static int BROCHURE = 17;//宣传手册分享
        public final static int PROMOTION = 18;
    }

    public class POSTER_TYPE {
        /**
         * Codes 2 and 8 are unused, and these differ from the matching SHARE_TYPE codes, e.g.
         * POSTER is 5 here but 4 there.
         */
        public static final int TEXT = 1;//自定义
        public static final int PRODUCT = 3;//产品分享
        public static final int ACTIVITY = 4;//活动分享
        public static final int POSTER = 5;//海报分享
        public static final int PROMOTION = 6;//裂变活动
        public static final int HEADLINE = 7;//头条
        public static final int VIDEO = 9;//视频
        public static final int CASES = 10;//成功案例
        public static final int SOLUTION = 11;//解决方案
        public static final int BROCHURE = 12;//宣传手册
    }

    //资源类型
    public class RESOURCE_TYPE {
        /**
         * Declared out of numeric order and with gaps; PRODUCT is 0, so a default-initialized int
         * reads as PRODUCT.
         */
        public static final int PRODUCT = 0;//产品分享
        public static final int TEXT = 1;//文本分享
        public static final int POSTER = 3;//海报分享
        public static final int ACTIVITY = 10;//活动分享
        public static final int PROMOTION = 11;
        public static final int MATERIAL = 5;
        public static final int HEADLINE = 6;
        public static final int CASES = 7;
        public static final int VIDEO = 9;
        public static final int BROCHURE = 12;
        public static final int SOLUTION = 8;
        public static final int NETFILE = 13;
        public static final int DAILY = 22;
        public static final int TASK = 21;
    }

    public class PRODUCT_TYPE {
        /**
         * Skips 1; REAL is 0, so an unset int field reads as a real product.
         */
        public static final int REAL = 0;//实物
        public static final int VIRTUAL = 2;//虚拟
    }

    public class PROMOTION_TYPE {
        public static final int PRAISE = 1;//点赞
        public static final int FORWARD = 2;//转发
    }

    public class ORDER_TYPE {
        public final static int DIRECT = 1;//直接购买
        public final static int DISTRIBUTION = 2;//分销
    }

    public class RESOURCE_DEAL_TYPE {
        /**
         * Codes run 1 to 4 with no zero, so an unset int matches none of them.
         */
        public final static int NORMAL = 1;//通用资源
        public final static int LINK = 2;//链接
        public final static int RECOMMEND = 3;//推荐的资源
        public final static int TASK = 4;//任务
    }

    //订单状态 0未支付 1未发货 2已发货 3已完成 4关闭 5取消
    public class ORDER_STATUS {
        /**
         * UNPAID is 0, so an order whose status field was never set reads as unpaid.
         */
        public final static int UNPAID = 0;
        public final static int UNDELIVER = 1;
        public final static int DELIVER = 2;
        public final static int FINISH = 3;
        public final static int CLOSE = 4;
        public final static int CANCEL = 5;
    }

    public class DYNAMIC_TYPE {
        /**
         * Typed long, so an int argument widens automatically when compared; each constant in this
         * group has a distinct value.
         */
        public final static long VIEW_WEBSITE = 0x401; //访问官网
        public final static long VIEW_MALL = 0x501; //逛商城
        public final static long VIEW_PRODUCT = 0x509; //进入查看产品
        public final static long ASK_PRODUCT = 0x40202; //进入咨询产品
        public final static long GRANT_PHONE = 0x2006;//同意授权电话
        public final static long CALL_PHONE = 0x40103;//拨打手机号码
        public final static long SAVE_PHONE = 0x40104;//保存手机号码
        public final static long VIEW_RESOURCE = 0x3201;//查看资源
        public final static long PLAY_AUDIO = 0x10f;//浏览视频
        public final static long VIEW_ACTIVITY = 0x3005;//查看活动
        public final static long COPY_WECHAT = 0x109;//复制微信号
        public final static long COPY_EMAIL = 0x10a;//复制邮箱号

        public final static long FORWARD_CARD = 0x102;//转发名片
        public final static long VIEW_CARD = 0x101;//查看名片
        public final static long THUMBS_UP = 0x4010d;//点赞
    }

    //附件类型
    public class ATTACHMENT_TYPE {
        public final static int IMAGE = 1;     //图像
        public final static int AUDIO = 2;     //语音
        public final static int VIDEO = 3;     //视频
        public final static int OTHER = 4;       //文件
    }

    //上传状态
    public class ATTACHMENT_STATUS {
        /**
         * Odd codes 1, 3, 5, 7 rather than 1 to 4, so a loop or array indexed by status must not
         * assume contiguous values.
         */
        public final static int NOT_UPLOAD = 1;             //未上传
        public final static int UPLOAD_IN_PROGRESS = 3;     //上传中
        public final static int UPLOAD_COMPLETED = 5;       //上传成功
        public final static int UPLOAD_FAILED = 7;          //上传失败
    }

    public class TASK_STATUS {
        /**
         * UNTASK (-99) lies outside the 1 to 3 run of the other states, so it never collides with
         * them.
         */
        public final static int UNTASK = -99;
        public final static int DEFAULT = 1;
        public final static int RUNNING = 2;
        public final static int FINISH = 3;
    }

    public class PINTUAN_STATUS {
        /**
         * Starts at 2 with no code 1, and FAILED is 99, apart from the 2 to 4 run.
         */
        public final static int PINGTUAN_ING = 2;
        public final static int COMPLETE = 3;
        public final static int MANUAL_COMPLETE = 4;
        public final static int FAILED = 99;
    }
}
