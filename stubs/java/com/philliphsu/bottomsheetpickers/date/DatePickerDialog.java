/*
 * Stand-in for the unserved library com.philliphsu.bottomsheetpickers: a date picker (the
 * framework's) limited to a date and year range, reporting the date to an OnDateSetListener.
 */
package com.philliphsu.bottomsheetpickers.date;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.philliphsu.bottomsheetpickers.BottomSheetPickerDialog;

import java.util.Calendar;

public class DatePickerDialog extends BottomSheetPickerDialog {

    public interface OnDateSetListener {
        /** monthOfYear counts from 0, as in Calendar. */
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Calendar minDate;
    private Calendar maxDate;
    private int minYear;
    private int maxYear;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Unlike the library, which throws an IllegalArgumentException when endYear is below
     * startYear, this stub stores any pair without a check.
     */
    public void setYearRange(int startYear, int endYear) {
        this.minYear = startYear;
        this.maxYear = endYear;
    }

    /** Header colours of the library's own header; the framework picker draws its own. */
    public void setHeaderTextColorSelected(int color) {
    }

    public void setHeaderTextColorUnselected(int color) {
    }

    public void setDayOfWeekHeaderTextColorSelected(int color) {
    }

    public void setDayOfWeekHeaderTextColorUnselected(int color) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(), themeResId(),
                (view, y, m, d) -> {
                    if (listener != null) {
                        listener.onDateSet(this, y, m, d);
                    }
                }, year, month, day);
        DatePicker picker = dialog.getDatePicker();
        long min = minDate != null ? minDate.getTimeInMillis() : Long.MIN_VALUE;
        long max = maxDate != null ? maxDate.getTimeInMillis() : Long.MAX_VALUE;
        if (minYear > 0) {
            Calendar yearStart = Calendar.getInstance();
            yearStart.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
            min = Math.max(min, yearStart.getTimeInMillis());
            Calendar yearEnd = Calendar.getInstance();
            yearEnd.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
            max = Math.min(max, yearEnd.getTimeInMillis());
        }
        if (min != Long.MIN_VALUE) {
            picker.setMinDate(min);
        }
        if (max != Long.MAX_VALUE) {
            picker.setMaxDate(max);
        }
        return dialog;
    }
}
