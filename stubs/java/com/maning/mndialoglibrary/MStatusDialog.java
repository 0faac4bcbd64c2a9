/*
 * Stand-in for the unserved library com.maning.mndialoglibrary: a status message with an optional
 * icon that closes itself after the given time.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class MStatusDialog {

    private final Dialog dialog;
    private final TextView messageText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;

    public MStatusDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageText = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        messageText.setPadding(pad, pad, pad, pad);
        messageText.setGravity(Gravity.CENTER);
        messageText.setCompoundDrawablePadding(pad / 2);
        dialog.setContentView(messageText);
    }

    public void show(String message, Drawable icon, long delayMillis) {
        messageText.setText(message);
        messageText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        dialog.show();
        handler.removeCallbacks(dismiss);
        handler.postDelayed(dismiss, delayMillis);
    }

    public void dismiss() {
        handler.removeCallbacks(dismiss);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
