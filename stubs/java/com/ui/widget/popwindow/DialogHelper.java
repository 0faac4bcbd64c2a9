/*
 * Stand-in for the unserved library com.ui.widget: makes the menu dialogs that drop from the top
 * right or top left corner of the screen.
 */
package com.ui.widget.popwindow;

import android.content.Context;
import android.view.Gravity;

public class DialogHelper {

    public static PopupWindowDialog getPopDialogRight(Context context) {
        return new PopupWindowDialog(context, Gravity.TOP | Gravity.RIGHT);
    }

    public static PopupWindowDialog getPopDialogLeft(Context context) {
        return new PopupWindowDialog(context, Gravity.TOP | Gravity.LEFT);
    }
}
