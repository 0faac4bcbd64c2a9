/*
 * Stand-in for the unserved library com.pedant.SweetAlert: the same alert with its content aligned
 * to the left.
 */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class LeftAlertDialog extends SweetAlertBase<LeftAlertDialog> {

    public interface OnSweetClickListener extends SweetAlertBase.OnClickListener<LeftAlertDialog> {
    }

    public LeftAlertDialog(Context context, int alertType) {
        super(context, alertType, false, null, Gravity.START);
    }
}
