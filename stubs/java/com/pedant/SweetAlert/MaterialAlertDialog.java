/*
 * Stand-in for the unserved library com.pedant.SweetAlert: an alert with a close icon (iv_close),
 * a top image, a title and cancel/confirm buttons.
 */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class MaterialAlertDialog extends SweetAlertBase<MaterialAlertDialog> {

    public interface OnSweetClickListener extends SweetAlertBase.OnClickListener<MaterialAlertDialog> {
    }

    public MaterialAlertDialog(Context context, int alertType) {
        super(context, alertType, true, null, Gravity.CENTER);
    }
}
