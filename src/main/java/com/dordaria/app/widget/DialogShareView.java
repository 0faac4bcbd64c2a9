/*
 * Shows a full-width share dialog anchored to the bottom of the window. Its three platform rows
 * share one click listener, which passes the tapped view's id to the registered
 * OnSharePlatformClick; the cancel row only dismisses. A platform tap does not dismiss the dialog,
 * so the listener decides that. The listener can be set at any time after construction, and taps
 * before then are ignored.
 */
package com.dordaria.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dordaria.app.R;

/**
 * The share sheet at the bottom of the screen: a card preview and the platforms; a tap on a
 * platform reports its view id.
 */
public class DialogShareView extends Dialog {

    public interface OnSharePlatformClick {
        void onPlatformClick(int viewId);
    }

    private OnSharePlatformClick listener;

    public DialogShareView(Activity activity) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One listener serves all three rows, so callers tell the platforms apart by comparing
        // viewId with the R.id values in the loop below.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlatformClick(v.getId());
                }
            }
        };
        for (int id : new int[]{R.id.ll_weichat, R.id.ll_weichat_circle, R.id.ll_custom}) {
            findViewById(id).setOnClickListener(click);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnPlatformClickListener(OnSharePlatformClick listener) {
        this.listener = listener;
    }
}
