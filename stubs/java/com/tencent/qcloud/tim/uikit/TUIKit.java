/*
 * Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: logs the
 * user in and out of the in-process IM store (com.tencent.imsdk.v2.V2TIMManager).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    /** Nothing to set up: the store lives in this process. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
    }

    /** Succeeds when userID and userSig are both non-empty; the callback runs on this thread. */
    public static void login(String userID, String userSig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userID, userSig, forward(callback));
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(forward(callback));
    }

    private static V2TIMCallback forward(final IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
    }
}
