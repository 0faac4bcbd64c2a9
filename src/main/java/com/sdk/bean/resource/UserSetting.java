/*
 * Two display flags, public and defaulting to false, with getters but no setters.
 */
package com.sdk.bean.resource;

public class UserSetting {
    public boolean showMiniApp;
    public boolean showMobile;

    public boolean isShowMiniApp() {
        return showMiniApp;
    }

    public boolean isShowMobile() {
        return showMobile;
    }
}
