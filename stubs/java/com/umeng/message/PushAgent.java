/*
 * Stand-in for the Umeng push SDK, whose push service can't be reached: registering gives this
 * install a device token derived from the package name; no push arrives from outside, so a push
 * is handed in through deliver, which starts the app's UmengMessageService with the message as
 * "body".
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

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

    /**
     * A push that reaches this install: its message JSON goes, as "body", to the service of the
     * app's manifest that extends UmengMessageService, which is started with it. Answers that
     * Intent.
     */
    public Intent deliver(String message) throws PackageManager.NameNotFoundException {
        ServiceInfo[] services = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
            try {
                if (UmengMessageService.class.isAssignableFrom(Class.forName(service.name))) {
                    Intent intent = new Intent().setClassName(context, service.name).putExtra("body", message);
                    context.startService(intent);
                    return intent;
                }
            } catch (ClassNotFoundException e) {
                // not a class of this app: not the push service
            }
        }
        throw new IllegalStateException("no UmengMessageService in the manifest");
    }

    /** The package whose resources notifications use. */
    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    /** Counts an app start; there is no statistics service to count it in. */
    public void onAppStart() {
    }
}
