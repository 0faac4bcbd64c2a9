/*
 * Binds the widgets of the task-publishing screen to fields of ReleaseTaskActivity and sends
 * clicks from six of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under a source view and casts it to the field's declared type. The six clickable
 * views are also kept in this binder, so unbind can later detach their listeners. unbind may run
 * only once: it nulls every bound field on the activity, then clears the stored listeners.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.liangddyy.ripple.RippleView;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

/**
 * 发布任务
 */

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, and that null also marks the
     * binder as already cleared.
     */
    private ReleaseTaskActivity target;

    /**
     * Raw views that received click listeners; kept only so unbind can remove those listeners,
     * since the activity's own fields are nulled first.
     */
    private View llClassifyView, tvResourceView, ivAddUserView, btnOkView, tvDeadlineDateView,
            tvDeadlineTimeView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be in
     * the window (after setContentView) or the required lookups fail.
     */
    public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent or the view has another type; the quoted
     * text names the field (and method) for that error message.
     */
    public ReleaseTaskActivity_ViewBinding(final ReleaseTaskActivity target, View source) {
        this.target = target;
        View view;

        // Title bar widgets are bound only, with no listener attached.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);

        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        // Clickable views are found untyped first, then cast, so the same View object can be
        // stored for listener removal as well as assigned to the typed field.
        view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
        target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
        llClassifyView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks; every clickable view
        // forwards to the same onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tvResource' and method 'onViewClicked'");
        target.tvResource = Utils.castView(view,
                R.id.tv_resource, "field 'tvResource'", TextView.class);
        tvResourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The user count text is bound without a listener; only the add-user icon next to it
        // reacts to clicks.
        target.tvUserCount = Utils.findRequiredViewAsType(source,  R.id.tv_user_count,"field 'tvUserCount'", TextView.class);


        view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
        target.ivAddUser = Utils.castView(view,
                R.id.iv_add_user, "field 'ivAddUser'", IconFontTextView.class);
        ivAddUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Count input boxes and their container rows are bound as plain fields with no listeners.
        target.etViewCount = Utils.findRequiredViewAsType(source,  R.id.et_view_count,"field 'etViewCount'", ClearEditText.class);
        target.llView = Utils.findRequiredViewAsType(source,  R.id.ll_view,"field 'llView'", LinearLayout.class);
        target.etForwardCount = Utils.findRequiredViewAsType(source, R.id.et_forward_count, "field 'etForwardCount'", ClearEditText.class);
        target.llForward = Utils.findRequiredViewAsType(source,  R.id.ll_forward,"field 'llForward'", LinearLayout.class );
        target.etOrderCount = Utils.findRequiredViewAsType(source, R.id.et_order_count,"field 'etOrderCount'", ClearEditText.class);
        target.llOrder = Utils.findRequiredViewAsType(source,  R.id.ll_order,"field 'llOrder'", LinearLayout.class);
        target.etSignupCount = Utils.findRequiredViewAsType(source, R.id.et_signup_count,"field 'etSignupCount'", ClearEditText.class);
        target.llSignup = Utils.findRequiredViewAsType(source,  R.id.ll_signup,"field 'llSignup'", LinearLayout.class);
        target.llJoin = Utils.findRequiredViewAsType(source,  R.id.ll_join,"field 'llJoin'", LinearLayout.class);

        // The confirm button is wired to the same shared click handler as the other clickable
        // views.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok,
                "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RippleView.class);
        target.etJoinCount = Utils.findRequiredViewAsType(source, R.id.et_join_count, "field 'etJoinCount'", ClearEditText.class);


        // The deadline date and time texts each forward to onViewClicked, just like the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.tv_deadline_date, "field 'tvDeadlineDate' and method 'onViewClicked'");
        target.tvDeadlineDate = Utils.castView(view,
                R.id.tv_deadline_date, "field 'tvDeadlineDate'", TextView.class);
        tvDeadlineDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deadline_time, "field 'tvDeadlineTime' and method 'onViewClicked'");
        target.tvDeadlineTime = Utils.castView(view,
                R.id.tv_deadline_time, "field 'tvDeadlineTime'", TextView.class);
        tvDeadlineTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    /**
     * Releases the views from the activity; calling it a second time throws instead of silently
     * succeeding.
     */
    @Override
    public void unbind() {
        ReleaseTaskActivity target = this.target;
        // Clearing the field before anything else makes any later call hit this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the order of these
        // assignments does not matter.
        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.tvTaskType = null;
        target.llClassify = null;
        target.tvResource = null;
        target.tvUserCount = null;
        target.ivAddUser = null;
        target.etViewCount = null;
        target.llView = null;
        target.etForwardCount = null;
        target.llForward = null;
        target.etOrderCount = null;
        target.llOrder = null;
        target.etSignupCount = null;
        target.llSignup = null;
        target.llJoin = null;
        target.btnOk = null;


        target.rvBottom = null;
        target.etJoinCount = null;

        target.tvDeadlineDate = null;
        target.tvDeadlineTime = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the activity reachable after unbinding.
        llClassifyView.setOnClickListener(null);
        llClassifyView = null;
        tvResourceView.setOnClickListener(null);
        tvResourceView = null;
        ivAddUserView.setOnClickListener(null);
        ivAddUserView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        tvDeadlineDateView.setOnClickListener(null);
        tvDeadlineDateView = null;
        tvDeadlineTimeView.setOnClickListener(null);
        tvDeadlineTimeView = null;

    }
}
