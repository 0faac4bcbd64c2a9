/*
 * A poster template: the canvas width and height plus a posterJson whose widgets list describes
 * each element placed on the canvas. Sizes and positions are numeric text and must be parsed
 * before layout. Only imgUrl and text have setters, so those are the parts that can be replaced,
 * for example swapping the picture of a w-image or editing the caption of a w-text.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 海报模板
 */
public class Template implements Serializable {

    /**
     * Both values are strings. For example, "750" must go through Integer.parseInt or
     * Double.parseDouble, and a non-numeric value throws NumberFormatException.
     */
    private String width;
    private String height;
    private PosterJsonBean posterJson;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public PosterJsonBean getPosterJson() {
        return posterJson;
    }

    public static class PosterJsonBean implements Serializable {
        private List<WidgetsBean> widgets;

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        /**
         * 海报上的一个组件：背景、文字（w-text）、图片（w-image）或二维码（w-qrcode）；尺寸位置为数字文本
         */
        public static class WidgetsBean implements Serializable {
            private String type;
            private String name;
            /**
             * Marks the widgets meant to be changed. The setImgUrl and setText setters below do
             * not check this flag, so callers have to.
             */
            private boolean editable;
            private String left;
            private String top;
            private String width;
            private String height;
            private String imgUrl;
            private String text;
            private String fontSize;
            /**
             * The font family sits one level down, in fontClass.value. fontClass is null when it
             * was never set.
             */
            private FontClassBean fontClass;
            private String fontWeight;
            private String textColor;
            private String textAlign;
            private String letterSpacing;
            /**
             * The one numeric style value. fontSize, fontWeight, letterSpacing and the position
             * fields are all text.
             */
            private double lineHeight;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public boolean isEditable() {
                return editable;
            }

            public String getLeft() {
                return left;
            }

            public String getTop() {
                return top;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getFontSize() {
                return fontSize;
            }

            public FontClassBean getFontClass() {
                return fontClass;
            }

            public String getFontWeight() {
                return fontWeight;
            }

            public String getTextColor() {
                return textColor;
            }

            public String getTextAlign() {
                return textAlign;
            }

            public String getLetterSpacing() {
                return letterSpacing;
            }

            public double getLineHeight() {
                return lineHeight;
            }

            public static class FontClassBean implements Serializable {
                private String value; // 字体名称

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
