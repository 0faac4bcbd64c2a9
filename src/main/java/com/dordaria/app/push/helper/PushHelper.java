/*
 * Wraps the two Umeng start-up stages in static calls. preInit runs on every start. init then
 * completes set-up and registers the device for push, only logging the outcome. Both stages use
 * the same fixed channel name, and init must come after preInit.
 */
package com.dordaria.app.push.helper;

import android.content.Context;

import com.dordaria.app.util.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Umeng set-up: preInit on every start (collects nothing until init), init and push registration
 * once the user has agreed to the privacy terms.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";
    private static final String CHANNEL = "Umeng";

    public static void preInit(Context context, String appKey, String messageSecret) {
        UMConfigure.preInit(context, appKey, CHANNEL);
    }

    public static void init(Context context, String appKey, String messageSecret) {
        // UMConfigure.DEVICE_TYPE_PHONE selects phone as the device type for this initialisation.
        UMConfigure.init(context, appKey, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Registration reports back asynchronously. Success brings the device token and failure
        // brings an error code and text. Neither is retried nor returned to the caller, so a
        // failed registration shows only in the log.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.getLogger(TAG).d("push registered, deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Logger.getLogger(TAG).e("push register failed: " + code + " " + desc);
            }
        });
    }
}
