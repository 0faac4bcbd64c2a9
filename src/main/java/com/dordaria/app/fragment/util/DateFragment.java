/*
 * Shows a date-range picker dialog and reports the chosen start and end dates to a listener as
 * unpadded "year-month-day" strings. After ButterKnife binds the views in onCreateView,
 * onViewCreated wires this class as the calendar's range listener and limits the range. Each tap
 * on the calendar updates the startDate/endDate fields and the two labels. Submit fills in a
 * missing end, and a missing start, from the other date, applies a 90-day limit when the
 * fragment's tag is "rank", then calls the listener and closes. Clear resets both labels and both
 * fields.
 */
package com.dordaria.app.fragment.util;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

public class DateFragment extends DialogFragment implements CalendarView.OnCalendarRangeSelectListener {

    @BindView(R.id.tv_close)
    IconFontTextView tvClose;
    Unbinder unbinder;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_calendarView)
    LinearLayout llCalendarView;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Both are built as year + "-" + month + "-" + day with no zero padding, so month 3 day 5 ends
     * in "-3-5". They are set to "" by Clear and start as null.
     */
    private String startDate;
    private String endDate;
    /**
     * This is the tag the dialog was shown with, read in onCreate; only the value "rank" changes
     * how Submit behaves.
     */
    private String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 去掉标题栏
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        calendarView.setVisibility(View.VISIBLE);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getTag();
    }

    public void initData() {
        calendarView.setOnCalendarRangeSelectListener(this);
        // This allows selection from January 1 ten years before the calendar's current year
        // through December 31 two years after it, which is thirteen calendar years in all.
        calendarView.setRange(calendarView.getCurYear() - 10, 1, 1,
                calendarView.getCurYear() + 2, 12, 31);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //这里的0.4是弹窗背景的变暗程度 0~1，数值越大越暗
        wl.dimAmount = 0.4f;
        // The offset is in pixels from the window's gravity position and is applied together with
        // the dim amount in one setAttributes call.
        wl.y = 100;//距状态栏100个像素
        window.setAttributes(wl);
        //获取Dialog的窗口对象
        Dialog dialog = getDialog();
        //判断获取到的Dialog对象是否为空
        if (dialog != null) {
            //获取屏幕的宽度
            DisplayMetrics dm = new DisplayMetrics();
            // For example, a 1080x1920 screen gives a width of (int) 1069.2 = 1069 and a height of
            // (int) 1152.0 = 1152.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置宽为屏幕宽度的0.99
            int width = (int) (dm.widthPixels * 0.99);
            //设置高为屏幕高度的0.6
            int height = (int) (dm.heightPixels * 0.6);
            //设置Dialog的宽高
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every @BindView field is null, so no view may be touched once the view
        // is destroyed.
        unbinder.unbind();
    }


    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // A first tap (isEnd false) starts a new range, so the end label goes back to its
        // placeholder text. The endDate field itself keeps its earlier value.
        if (!isEnd) {
            startDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText("结束日期");
            tvStartDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        } else {
            endDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            tvEndDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }
    }

    public interface OnDialogListener {
        void onDialogClick(String str,String end);
    }

    @OnClick({R.id.tv_close, R.id.btn_clear, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.btn_clear:
                calendarView.clearSelectRange();
                tvStartDate.setText("开始日期");
                tvEndDate.setText("结束日期");
                startDate = "";
                endDate = "";
                break;
            case R.id.btn_submit:
                // The check reads the start label rather than the field. If only an end date is
                // showing, it is copied into the start date as well.
                if (!TextUtils.isEmpty(endDate) && "开始日期".equals(tvStartDate.getText().toString())) {
                    startDate = endDate;
                    tvStartDate.setText(startDate);
                }
                // In the same way, if only a start date is showing, the end date becomes the start
                // date, which gives a single-day range.
                if (!TextUtils.isEmpty(startDate) && "结束日期".equals(tvEndDate.getText().toString())) {
                    endDate = startDate;
                    tvEndDate.setText(endDate);
                }

                // DateUtil parses both strings as day-only dates and counts the days between them.
                // At 90 or more, a toast is shown and the method returns early, which leaves the
                // dialog open.
                if (!TextUtils.isEmpty(tag) && tag.equals("rank")) {
                    long days = DateUtil.differentDaysByMillisecond(DateUtil.stringToDate(startDate, DateUtil.DatePattern.ONLY_DAY),DateUtil.stringToDate(endDate, DateUtil.DatePattern.ONLY_DAY));
                    if (days >= 90) {
                        Toast.makeText(getActivity(), "仅支持查询90天内的数据", Toast.LENGTH_LONG).show();
                       return;
                    }
                }

                // The listener must be set through setOnDialogListener before Submit is pressed,
                // because it is called here with no null check.
                onDialogListener.onDialogClick(startDate,endDate);
                dismiss();
                break;
        }
    }

    /**
     * The listener receives the final start and end strings once per successful Submit.
     */
    private OnDialogListener onDialogListener;

    public OnDialogListener getOnDialogListener() {
        return onDialogListener;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }
}
