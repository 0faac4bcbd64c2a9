/*
 * Stand-in for the unserved library com.pedant.SweetAlert: the material alert with a task's
 * deadline (tv_deadline_time) and two progress rows (tv_aimN above ll_progressN, which holds
 * pb_progressN and tv_progressN) that the app fills in.
 */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TaskMaterialAlertDialog extends SweetAlertBase<TaskMaterialAlertDialog> {

    public interface OnSweetClickListener extends SweetAlertBase.OnClickListener<TaskMaterialAlertDialog> {
    }

    public TaskMaterialAlertDialog(Context context, int alertType) {
        super(context, alertType, true, null, Gravity.CENTER);
    }

    @Override
    protected void addExtraViews(Context context) {
        TextView deadline = new TextView(context);
        setAppId(deadline, "tv_deadline_time");
        body.addView(deadline);
        for (int row = 1; row <= 2; row++) {
            TextView aim = new TextView(context);
            setAppId(aim, "tv_aim" + row);
            body.addView(aim);
            LinearLayout progressRow = new LinearLayout(context);
            progressRow.setGravity(Gravity.CENTER_VERTICAL);
            setAppId(progressRow, "ll_progress" + row);
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            setAppId(bar, "pb_progress" + row);
            progressRow.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView count = new TextView(context);
            count.setPadding(dp(8), 0, 0, 0);
            setAppId(count, "tv_progress" + row);
            progressRow.addView(count);
            body.addView(progressRow);
        }
    }
}
