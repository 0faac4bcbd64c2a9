/*
 * Holds a publisher's card details: a logo, a mobile number and a QR code URL. All three are
 * read-only here and are null when unfilled.
 */
package com.sdk.bean.user;

import java.io.Serializable;

/**
 * 资源发布者的名片信息
 */
public class CardInfoVo implements Serializable {

    private String logo;
    private String mobile;
    private String qrcodeUrl;

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }
}
