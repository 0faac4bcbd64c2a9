/*
 * Stand-in for the unserved library com.maning.mndialoglibrary: short and long toasts.
 */
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {

    /**
     * Plain system toast, not the library's styled view.
     */
    public static Toast makeTextShort(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast makeTextLong(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }
}
