/* Stand-in for Umeng's Xiaomi push channel, which needs the vendor's push service: there is none to register with, so this only logs. */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "no Xiaomi push service here");
    }
}
