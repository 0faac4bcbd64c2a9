package com.sdk.bean.msg;

/**
 * A quick reply of the chat input.
 */
public class QuickMsg {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
