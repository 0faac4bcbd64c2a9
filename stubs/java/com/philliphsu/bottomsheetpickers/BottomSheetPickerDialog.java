/*
 * Stand-in for the unserved library com.philliphsu.bottomsheetpickers: the common part of its
 * picker dialogs, a DialogFragment in a light or dark theme with the caller's background and
 * accent colours.
 */
package com.philliphsu.bottomsheetpickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

public abstract class BottomSheetPickerDialog extends DialogFragment {

    private boolean themeDark;
    private int accentColor;
    private int backgroundColor;
    private boolean backgroundColorSet;

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundColorSet = true;
    }

    /** Header colours of the library's own header; the framework pickers draw their own. */
    public void setHeaderColor(int headerColor) {
    }

    public void setHeaderTextDark(boolean headerTextDark) {
    }

    /** The framework dialog theme that matches setThemeDark. */
    protected int themeResId() {
        return themeDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    /** Paints the shown dialog's background and its buttons in the chosen colours. */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (backgroundColorSet && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        if (accentColor != 0 && dialog instanceof AlertDialog) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null) {
                    button.setTextColor(accentColor);
                }
            }
        }
    }
}
