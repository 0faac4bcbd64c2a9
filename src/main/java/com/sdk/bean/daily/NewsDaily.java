/*
 * Describes one daily news entry as a plain data holder with public fields: header values such as
 * ids, title, status flags and timestamps, a list of layout models, and a list of named forms.
 * Each model places itself with left, top, width and height and holds its own widgets, which
 * repeat the same box fields and add four corner radii. Nothing validates or links the nested
 * objects. Any field never set stays null for references and zero for numbers.
 */
package com.sdk.bean.daily;

import java.util.List;

/**
 * 名片日报
 */
public class NewsDaily {
    public long id;
    public int companyId;
    public String title;
    /**
     * Ordered list of layout blocks, each with its own widget list, settings and record, so the
     * layout is two levels deep: models, then each model's widgets.
     */
    public List<ModelsBean> models;
    public int customType;
    public String miniQrcode;
    public int categoryId;
    public String content;
    public int status;
    public int type;
    public int pushStatus;
    public long updateOn;
    public long createOn;
    public List<NewsFormsBean> newsForms;
    public int qrcodeType;

    public static class NewsFormsBean {
        public String name;
        public String article;
    }

    public static class ModelsBean {
        public String cornerImg;
        public int width;
        public List<WidgetsBean> widgets;
        public String backgroundColor;
        public String type;//textView imageView showbox  divider horizontalView
        public int opacity;
        public int top;//textView有top
        public RecordBean record;
        public List<SettingBean> setting;
        public int left;//textView
        /**
         * Held as a double, so fractional tag values are kept rather than truncated.
         */
        public double tag;
        public String name;
        public int height;//textView
        public String uuid;
        public String backgroundImage;

        /**
         * Has no fields, so a model-level record carries no data, unlike the widget-level
         * RecordBean.
         */
        public static class RecordBean {
        }

        public static class SettingBean {
            public String parentKey;
            public String label;
            public boolean value;
        }

        public static class WidgetsBean {
            public int left;
            public int top;
            public String name;//szupc-avatar logo mobile stuffPosition
            public String parent;//离散块的uuud
            public String uuid;
            public String imgUrl;
            public String backgroundColor;
            public int opacity;
            public int width;
            /**
             * Inside WidgetsBean the simple names RecordBean and SettingBean resolve to its own
             * nested classes, which shadow the ModelsBean ones, so a widget's record has dir and
             * size fields.
             */
            public RecordBean record;
            public List<SettingBean> setting;
            public int height;
            public int radiusBottomLeft;
            public int radiusTopRight;
            public int radiusTopLeft;
            public int radiusBottomRight;
            public String type;//"type": "textView# 文本Label   image# 图片Element  qrcodeDiscretePart# 活码Discrete Part  markDiscretePart# 痕迹Discrete Part ",

            public static class SettingBean {
                public String parentKey;
                public String label;
                public boolean value;
            }

            public static class RecordBean {
                public String dir;
                public int height;
                public int minHeight;
                public int minWidth;
                public int width;
            }
        }
    }
}
