/*
 * The payload of a product message sent in chat: the product id, the card, the title, the image, a
 * text context and a from field.
 */
package com.sdk.bean.msg;

import java.io.Serializable;

/**
 * 聊天中发送的商品消息内容
 */
public class ImProduct implements Serializable {

    private long bs_id; // 商品ID
    private long card_id;
    private String pro_title;
    private String pro_img;
    /**
     * Stored as a String, so a price in fen has to be parsed before use; for example, "1990" is
     * 19.90 yuan.
     */
    private String context; // 价格（分）或文字
    private String from;

    public long getBs_id() {
        return bs_id;
    }

    public long getCard_id() {
        return card_id;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getPro_img() {
        return pro_img;
    }

    public String getContext() {
        return context;
    }

    public String getFrom() {
        return from;
    }
}
