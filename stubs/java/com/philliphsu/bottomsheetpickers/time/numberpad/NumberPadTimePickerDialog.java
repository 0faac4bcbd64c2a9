/*
 * Stand-in for the unserved library com.philliphsu.bottomsheetpickers: a 24-hour time picker (the
 * framework's, starting at the current time).
 */
package com.philliphsu.bottomsheetpickers.time.numberpad;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import com.philliphsu.bottomsheetpickers.time.BottomSheetTimePickerDialog;

import java.util.Calendar;

public class NumberPadTimePickerDialog extends BottomSheetTimePickerDialog {

    public static NumberPadTimePickerDialog newInstance(OnTimeSetListener listener) {
        NumberPadTimePickerDialog dialog = new NumberPadTimePickerDialog();
        dialog.onTimeSetListener = listener;
        return dialog;
    }

    /** Colour of the library's own number-pad header; the framework picker draws its own. */
    public void setHeaderTextColor(int color) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(requireContext(), themeResId(), (view, hourOfDay, minute) -> {
            if (onTimeSetListener != null) {
                onTimeSetListener.onTimeSet(view, hourOfDay, minute);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }
}
