/* Stand-in for the Umeng push SDK, whose push service can't be reached: reports what became of a push; with no service, only to the log. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgDismissed(UMessage message) {
        Log.d("UTrack", "dismissed: " + message.title);
    }
}
