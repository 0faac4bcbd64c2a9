/*
 * Stand-in for the unserved library com.philliphsu.bottomsheetpickers: the common part of its time
 * pickers, which report the time to an OnTimeSetListener.
 */
package com.philliphsu.bottomsheetpickers.time;

import android.view.ViewGroup;

import com.philliphsu.bottomsheetpickers.BottomSheetPickerDialog;

public abstract class BottomSheetTimePickerDialog extends BottomSheetPickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(ViewGroup viewGroup, int hourOfDay, int minute);
    }

    protected OnTimeSetListener onTimeSetListener;
}
