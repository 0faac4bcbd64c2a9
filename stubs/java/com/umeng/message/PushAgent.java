/*
 * Stand-in for the Umeng push SDK, whose push service can't be reached: registering gives this
 * install a device token derived from the package name; no push arrives from outside, so pushes
 * reach UmengMessageService only through an Intent that carries the message as "body".
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private String resourcePackageName;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Reports the device token on this thread; it is the same for every run of this app. */
    public void register(IUmengRegisterCallback callback) {
        String packageName = context.getPackageName();
        callback.onSuccess(UUID.nameUUIDFromBytes(packageName.getBytes()).toString().replace("-", ""));
    }

    /** The package whose resources notifications use. */
    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    /** Counts an app start; there is no statistics service to count it in. */
    public void onAppStart() {
    }
}
