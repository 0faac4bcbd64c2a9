/*
 * Defines the numeric column-type codes and, for the goods and service sections, builds lists of
 * Module entries from parallel arrays. Each nested class zips its names, type codes and icons by
 * index inside a static initializer, so the lists are filled once, when that nested class is first
 * loaded. The release lists are built the same way but use plain integer codes and no icon.
 */
package com.dordaria.app.constants;

import com.dordaria.app.R;
import com.dordaria.app.bean.Module;

import java.util.ArrayList;
import java.util.List;

public class MenuConstants {
    /**
     * 栏目 实体类字段
     */
    public static final int TOP = 98;
    public static final int BOTTOM = 99;

    public static final int CATEGORY = 1;       //目录

    /**
     * 栏目 类型字段
     */
    public static final int TITLE = 0;          //标题
    public static final int PRODUCT = 2;        //商品
    public static final int ACTIVITY = 3;       //活动
    public static final int TEXT = 4;           //图文
    public static final int POSTER = 6;         //海报
    public static final int PROMOTION = 7;      //路演
    public static final int TEMPLATE = 8;       //模板
    public static final int VIDEO =9;           //视频
    public static final int MODULE = 10;        //模块
    public static final int NETFILE =11;        //网盘
    public static final int CASES = 12;         //案例
    public static final int BROCHURE = 13;      //手册
    public static final int SOLUTION = 14;      //方案
    public static final int DAILY = 15;         //每日早报
    public static final int CIRCLE_FRIEND = 16; //朋友圈素材

    /**
     * 商品 资源栏目 对应栏目类型
     */
    public static class GOODS {
        public static final String[] TITLES = {"热卖商品", "热门活动", "精选图文", "公司海报", "裂变活动",
                "精选海报", "精彩视频", "成功案例", "解决方案", "宣传手册", "销售文件夹"};

        /**
         * MODULES_NAMES, ICONS and MODULES_TYPES are parallel arrays: entry i of each describes
         * the same module, so any insert or reorder must touch all three at the same index.
         */
        public static final String[] MODULES_NAMES = {"商品", "图文", "视频", "朋友圈素材", "海报", "每日早报", "文件夹"};
        public static final int[] ICONS = {R.drawable.ic_res_product, R.drawable.ic_res_pictext,
                R.drawable.ic_res_video, R.drawable.ic_res_circle, R.drawable.ic_res_poster,
                R.drawable.ic_res_daily, R.drawable.ic_res_file};
        public static final int[] MODULES_TYPES = {PRODUCT, TEXT, VIDEO, TEMPLATE, POSTER, DAILY, NETFILE};
        /**
         * This list is public and mutable, and it is filled once during class initialization, so
         * any caller that adds to it changes it for the whole app.
         */
        public static List<Module> MODULES = new ArrayList<>();
        static {
            // The loop is bounded by the names array only. With 7 names there must be at least 7
            // icons and 7 types, or class initialization fails with an index error.
            for (int i = 0; i < MODULES_NAMES.length; i++) {
                Module module = new Module(MODULES_NAMES[i], MODULES_TYPES[i], ICONS[i]);
                MODULES.add(module);
            }
        }

        //素材库添加，不包含文件夹这一模块
        private static final String[] RELEASE_NAMES = {"商品", "图文", "海报", "朋友圈素材", "小视频"};
        /**
         * These are literal numbers, not the named constants above, so renumbering those constants
         * leaves these codes unchanged.
         */
        private static final Integer[] RELEASE_TYPES = { 0, 1, 3, 5, 9};
        public static List<Module> RELEASE_MODULES = new ArrayList<>();
        static {
            for (int i = 0; i < RELEASE_NAMES.length; i++) {
                // An icon of 0 is passed because release entries carry no drawable.
                Module module = new Module(RELEASE_NAMES[i], RELEASE_TYPES[i], 0);
                RELEASE_MODULES.add(module);
            }
        }
    }

    /**
     * 服务 图标文件夹 对应栏目类型
     */
    public static class SERVICE {
        public static final String[] TITLES = {"明星产品", "热门活动", "精选图文", "公司海报", "裂变活动",
                "精选海报", "精彩视频", "成功案例", "解决方案", "宣传手册", "销售文件夹"};
        //按排序顺序排列
        public static final String[] MODULES_NAMES = {"产品", "活动", "图文", "视频", "成功案例", "裂变活动",
                "文件夹", "朋友圈素材", "宣传手册", "海报", "每日早报", "解决方案"};
        public static final int[] ICONS = {R.drawable.ic_res_product, R.drawable.ic_res_activity,
                R.drawable.ic_res_pictext, R.drawable.ic_res_video, R.drawable.ic_res_cases,
                R.drawable.ic_res_promotion, R.drawable.ic_res_file, R.drawable.ic_res_circle,
                R.drawable.ic_res_brochure, R.drawable.ic_res_poster, R.drawable.ic_res_daily,
                R.drawable.ic_res_plan};

        /**
         * This array is aligned with ICONS by index. For example, index 5 pairs PROMOTION with
         * ic_res_promotion and the name at position 5 of MODULES_NAMES.
         */
        public static final int[] MODULES_TYPES = {PRODUCT, ACTIVITY, TEXT, VIDEO, CASES, PROMOTION,
                NETFILE, TEMPLATE, BROCHURE, POSTER, DAILY, SOLUTION};
        public static List<Module> MODULES = new ArrayList<>();
        static {
            for (int i = 0; i < MODULES_NAMES.length; i++) {
                Module module = new Module(MODULES_NAMES[i], MODULES_TYPES[i], ICONS[i]);
                MODULES.add(module);
            }
        }

        //素材库添加，不包含文件夹这一模块
        private static final String[] RELEASE_NAMES = {"图文", "海报", "朋友圈素材", "小视频"};
        /**
         * These are the same codes as the goods release list without its leading 0, giving four
         * entries to match the four names.
         */
        private static final Integer[] RELEASE_TYPES = { 1, 3, 5, 9};
        public static List<Module> RELEASE_MODULES = new ArrayList<>();
        static {
            for (int i = 0; i < RELEASE_NAMES.length; i++) {
                Module module = new Module(RELEASE_NAMES[i], RELEASE_TYPES[i], 0);
                RELEASE_MODULES.add(module);
            }
        }

    }



}
