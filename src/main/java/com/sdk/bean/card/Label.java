/*
 * The whole reply of the default-label call. Check isSuccess before reading getData, because error
 * carries the message when the call did not succeed.
 */
package com.sdk.bean.card;

import java.io.Serializable;
import java.util.List;

/**
 * 默认标签接口的完整应答（自带成功标志与错误信息）
 */
public class Label implements Serializable {

    private boolean success;
    private String error;
    private List<String> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<String> getData() {
        return data;
    }
}
