/*
 * Stand-in for the unserved library com.pedant.SweetAlert: a prompt with a close icon (iv_close)
 * and one button (tv_ok) whose clicks the app sets itself.
 */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class LuckyAlertDialog extends SweetAlertBase<LuckyAlertDialog> {

    public LuckyAlertDialog(Context context, int alertType) {
        super(context, alertType, true, "tv_ok", Gravity.CENTER);
    }
}
