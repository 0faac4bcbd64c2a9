/*
 * Shows one task's details: a header with the task's title, goal counts, author and deadline, and
 * below it a fragment for the done, doing or not-started tab, chosen by a radio group. onCreate
 * gets taskId through ARouter injection, starts an asynchronous detail request for page 1, and
 * shows the done fragment first. The header is filled in later, when a TaskEvent reaches
 * onDataSynEvent on the main thread and is passed to initHeader. Each radio change builds a new
 * fragment, gives it taskId and swaps it into fl_content.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.TaskDetailDefaultFragment;
import com.dordaria.app.fragment.TaskDetailDoingFragment;
import com.dordaria.app.fragment.TaskDetailFinishFragment;
import com.sdk.bean.task.Task;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情
 */
@Route(path = "/activity/TaskDetailA")
public class TaskDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_aim)
    TextView tvAim;
    @BindView(R.id.rb_done)
    RadioButton rbDone;
    @BindView(R.id.rb_doing)
    RadioButton rbDoing;
    @BindView(R.id.rb_unstart)
    RadioButton rbUnstart;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;

    /**
     * Package-private so the ARouter injector can write it; it is read both by the detail request
     * and by every fragment built here.
     */
    long taskId;

    /**
     * Fragment now shown in fl_content; each tab change replaces it with a newly built instance,
     * so no fragment is reused.
     */
    private Fragment curFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        // Must run before the detail request and fragment setup below, because both read taskId,
        // which injection fills from the intent.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "任务完成情况");
        onBack(llLeft);

        // The page argument of 1 matters: onDataSynEvent only rebuilds the header when the
        // returned event reports page 1.
        getService().getTaskManager().detail(3, taskId, 1);

        // Checked before the listener is attached further down, so this does not fire it; the
        // first fragment is added by hand just below.
        rbDone.setChecked(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        curFragment = new TaskDetailFinishFragment();
        ((TaskDetailFinishFragment) curFragment).setTaskId(taskId);
        transaction.replace(R.id.fl_content, curFragment);
        transaction.commit();

        // A new fragment is built on every check change rather than kept per tab, so switching
        // tabs always starts the shown fragment afresh.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (checkedId == R.id.rb_done) {
                    curFragment = new TaskDetailFinishFragment();
                    ((TaskDetailFinishFragment) curFragment).setTaskId(taskId);
                } else if (checkedId == R.id.rb_doing) {
                    curFragment = new TaskDetailDoingFragment();
                    ((TaskDetailDoingFragment) curFragment).setTaskId(taskId);
                } else if (checkedId == R.id.rb_unstart) {
                    curFragment = new TaskDetailDefaultFragment();
                    ((TaskDetailDefaultFragment) curFragment).setTaskId(taskId);
                }
                transaction.replace(R.id.fl_content, curFragment);
                transaction.commit();
            }
        });
    }

    /**
     * Builds the goal line from the counts that are above zero, plus any type-specific count.
     * Example: a PRODUCT task with 10 views, 0 forwards and 2 orders gives the title "[商品] " +
     * name and the goal "目标:  浏览人数10  订单数2"; the zero forward count is left out.
     */
    private void initHeader(Task task) {
        String prefix = "";
        StringBuilder sb = new StringBuilder("目标: ");
        if (task.getViewCnt() > 0L) {
            sb.append(" 浏览人数" + task.getViewCnt());
        }

        if (task.getForwardCnt() > 0L) {
            sb.append(" 客户转发次数" + task.getForwardCnt());
        }

        // ARTICLE adds no count, and an enum value outside these four cases leaves the prefix
        // empty and the title as the bare name.
        switch (EnumUtil.getTaskEnumByCode(task.getType())) {
            case PRODUCT:
                if (task.getOrderCnt() > 0L) {
                    sb.append("  订单数" + task.getOrderCnt());
                }
                prefix = "[商品] ";
                break;
            case ARTICLE:
                prefix = "[文章] ";
                break;
            case ACTIVITY:
                if (task.getEnrollCnt() > 0L) {
                    sb.append(" 报名人数" + task.getEnrollCnt());
                }
                prefix = "[活动] ";
                break;
            case PROMOTION:
                if (task.getParticipateCnt() > 0L) {
                    sb.append("  参与人数" + task.getParticipateCnt());
                }
                prefix = "[集客] ";
                break;
        }
        tvTaskTitle.setText(prefix + task.getName());
        tvAim.setText(sb.toString());
        // Creation time and deadline are both formatted to the minute with the same pattern.
        tvAuthor.setText(task.getCreateName() + " 发布于：" + DateUtil.dateToString(task.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        tvDeadlineTime.setText("截止时间：" + DateUtil.dateToString(task.getEndTime(), DateUtil.DatePattern.ONLY_MINUTE));
    }

    /**
     * Runs on the main thread because it writes straight to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent taskEvent) {
        switch (taskEvent.getEvent()) {
            case FETCH_TASK_DETAIL_SUCCESS: {
                // Events for other pages are ignored, so only the page-1 request made in onCreate
                // updates the header.
                if (taskEvent.getPage() == 1)
                    initHeader(taskEvent.getTaskDetail().getTask());
            }
            break;

            case FETCH_TASK_DETAIL_FAILED: {
                // A failed fetch only shows the message; the header keeps its layout defaults.
                showToast(taskEvent.getMsg());
            }
            break;
        }
    }
}
