package com.sdk.bean.base;

/**
 * The envelope of every server answer: {"code":200,"error":"","data":...}. The managers parse it
 * first and read "data" themselves.
 */
public class Response {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String error;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
