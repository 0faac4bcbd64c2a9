/*
 * Carries an imId and its imUserSig as two private strings with plain getters and setters and no
 * checks.
 */
package com.sdk.bean.msg;

public class ImData {
    private String imUserSig;
    private String imId;

    public String getImUserSig() {
        return imUserSig;
    }

    public void setImUserSig(String imUserSig) {
        this.imUserSig = imUserSig;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
