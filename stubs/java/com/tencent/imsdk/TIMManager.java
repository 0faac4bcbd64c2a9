/* Stand-in for the Tencent IM SDK's older entry point, which needs native code and a cloud; it reads the in-process V2TIMManager. */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user's id, or "" when nobody is logged in. */
    public String getLoginUser() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user == null ? "" : user;
    }
}
