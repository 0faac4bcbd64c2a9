package com.dordaria.app.chat.model;

/**
 * An emoticon put into the chat input: its index in the emoticon set and its text, sent as a JSON
 * piece of a text message.
 */
public class EmojiBean {

    // data comes first: the chat finds an emoticon in the input by its leading {"data.
    private String data;
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(String data) {
        this.data = data;
    }
}
