/*
 * Stand-in for the unserved library com.maning.mndialoglibrary: one shared spinner dialog with a
 * message, shown and closed from anywhere.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {

    private static Dialog dialog;

    public static void showProgress(Context context, String message, final MDialogConfig config) {
        dismissProgress();
        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
        }
        shown.setContentView(content);
        shown.setCancelable(config.cancelable);
        shown.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        shown.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
            if (config.onDialogDismissListener != null) {
                config.onDialogDismissListener.onDismiss();
            }
        });
        dialog = shown;
        shown.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            try {
                shown.dismiss();
            } catch (IllegalArgumentException windowGone) {
                // its activity has already gone
            }
        }
    }
}
