/* Stand-in for Umeng's Huawei push channel, which needs the vendor's push service: there is none to register with, so this only logs. */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        Log.i("HuaWeiRegister", "no Huawei push service here");
    }
}
