package org.greendao.global;

/**
 * The logged-in account, kept in the global database by GlobalDbHelper. userId names the
 * account's own database (UserDbHelper).
 */
public class LoginUser {

    private String userId;
    private String imId;
    private String mobile;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
