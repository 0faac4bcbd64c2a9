/*
 * Stand-in for the unserved library com.pedant.SweetAlert: a centred alert with a title, content,
 * a top image and cancel/confirm buttons.
 */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class CommonAlertDialog extends SweetAlertBase<CommonAlertDialog> {

    public interface OnSweetClickListener extends SweetAlertBase.OnClickListener<CommonAlertDialog> {
    }

    public CommonAlertDialog(Context context, int alertType) {
        super(context, alertType, false, null, Gravity.CENTER);
    }
}
