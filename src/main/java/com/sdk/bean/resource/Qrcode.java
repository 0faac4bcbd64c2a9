/*
 * A generated mini-program code: its image URL and a boxed distId that can be null.
 */
package com.sdk.bean.resource;

import java.io.Serializable;

/**
 * 生成的小程序码
 */
public class Qrcode implements Serializable {

    private String qrcodeUrl;
    private Long distId;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public Long getDistId() {
        return distId;
    }
}
