/*
 * Screen for creating a task: the user picks a task type, the content it targets, the
 * participants, a deadline and metric counts, then submits. When a ResourceLast bean is injected,
 * the type and content are fixed from it. Otherwise the type list and the content pickers drive
 * initParams, which shows the metric rows for the chosen Task. Picker screens reply through
 * onActivityResult into targetId, userIds and deptIds. Submitting checks these, builds the JSON in
 * initRequest and passes it to the task manager, whose outcome arrives later as a TaskEvent in
 * onDataSynEvent.
 */
package com.dordaria.app.ui.release;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.ui.department.EmployeeActivity;
import com.liangddyy.ripple.RippleView;
import com.philliphsu.bottomsheetpickers.BottomSheetPickerDialog;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.philliphsu.bottomsheetpickers.time.BottomSheetTimePickerDialog;
import com.philliphsu.bottomsheetpickers.time.numberpad.NumberPadTimePickerDialog;
import com.sdk.bean.material.Material;
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Menu;
import com.sdk.type.Resource;
import com.sdk.type.Task;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered under this route path so ARouter navigation can open it; ARouter's inject then fills
 * bean from the intent.
 */
@Route(path = "/activity/ReleaseTaskA")
public class ReleaseTaskActivity extends BaseActivity implements BottomSheetTimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Request code for the content pickers opened from tv_resource; their reply sets targetId and
     * the content label.
     */
    private static final int REQUEST_EDIT_LINK = 531;
    /**
     * Request code for EmployeeActivity; its reply replaces userIds and deptIds.
     */
    public static final int REQUEST_ADD_EMPLOYEE = 532;

    /**
     * Optional preset content; when non-null, initView fixes the task type and target content from
     * it.
     */
    @Autowired
    ResourceLast bean;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.iv_add_user)
    IconFontTextView ivAddUser;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.tv_deadline_date)
    TextView tvDeadlineDate;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.et_view_count)
    ClearEditText etViewCount;
    @BindView(R.id.et_forward_count)
    ClearEditText etForwardCount;
    @BindView(R.id.et_order_count)
    ClearEditText etOrderCount;
    @BindView(R.id.et_signup_count)
    ClearEditText etSignupCount;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.et_join_count)
    ClearEditText etJoinCount;

    private final int[] COUNT_TYPE = {0, 1};
    /**
     * Id of the chosen content; null means none chosen. initParams resets it on every type change,
     * and submit needs it or a changed content label.
     */
    private Long targetId;
    /**
     * Selected employee ids; together with deptIds, submit needs at least one of the two sets to
     * be non-empty. The employee picker's reply replaces both sets whole.
     */
    private HashSet<Long> userIds = new HashSet<>();
    private HashSet<Long> deptIds = new HashSet<>();
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_signup)
    LinearLayout llSignup;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    /**
     * Current task type; it picks the visible metric rows, the content picker route and the
     * submit-time metric check.
     */
    private Task curTaskType = Task.ARTICLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        // Views must be bound and bean injected before initView runs, because initView reads both.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "发布任务");
        onBack(llLeft);
        initView();
    }

    /**
     * Sets the starting state: either the preset from bean or the default type, then the default
     * deadline labels and the menu-dependent order label.
     */
    private void initView() {
        if (bean != null) {
            // The type row and content label are made non-clickable after ButterKnife attached
            // their listeners, so the preset type and content cannot be changed here.
            llClassify.setClickable(false);
            tvResource.setClickable(false);
            // Only these two resource types map to a task type; any other value leaves the type
            // label and curTaskType at their defaults, though targetId is still taken from bean.
            if (bean.resourceType == Resource.IMAGE_TEXT.getValue()) {
                tvTaskType.setText("获客文章");
                tvResource.setText(bean.shareDescription);
                curTaskType = Task.ARTICLE;
                llView.setVisibility(View.VISIBLE);
                tvForward.setText("客户转发次数");
            } else if (bean.resourceType == Resource.CIRCLE_FRIEND.getValue()) {
                tvTaskType.setText("必推素材");
                tvResource.setText(bean.shareDescription);
                curTaskType = Task.MATERIAL;
                // Material tasks hide the view-count row and relabel the forward row, matching
                // what initParams does for MATERIAL.
                llView.setVisibility(View.GONE);
                tvForward.setText("客户扫码次数");
            }
            targetId = bean.resourceId;
            // With a preset only the view and forward rows can be shown, so the extra count rows
            // are hidden.
            llOrder.setVisibility(View.GONE);
            llSignup.setVisibility(View.GONE);
            llJoin.setVisibility(View.GONE);
        } else {
            // No preset: the label shows the first Task's name and the rows are laid out for the
            // default curTaskType.
            tvTaskType.setText(Task.values()[0].getName());
            initParams(curTaskType);
        }
        // Default deadline: the day text from DateUtil.getOneDate with offset 1, plus the current
        // hour and minute; the two labels are only joined on submit.
        String oneDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, 1);
        tvDeadlineDate.setText(oneDate);
        String s = DateUtil.dateToString(new Date(), DateUtil.DatePattern.ONLY_HOUR_MINUTE);
        tvDeadlineTime.setText(s);

        // The order row's label depends on the app menu type; any other menu type keeps the
        // layout's own text.
        if (App.getInstance().getAppMenu() == Menu.SERVICE.getType()) {
            tvOrder.setText("收集信息");
        } else if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            tvOrder.setText("成交订单");
        }
    }

    /**
     * 进行任务指标的展示 对应调整 并且进行-清空-
     *
     * @param curTaskType 获取实际的task类型
     */
    private void initParams(Task curTaskType) {
        // Starts from the base layout (no content, view and forward rows shown, extra rows hidden)
        // so that switching type never leaves rows of the previous type visible.
        targetId = null;
        tvResource.setText("未指定");
        tvForward.setText("客户转发次数");
        llView.setVisibility(View.VISIBLE);
        llForward.setVisibility(View.VISIBLE);
        llOrder.setVisibility(View.GONE);
        llSignup.setVisibility(View.GONE);
        llJoin.setVisibility(View.GONE);
        // Only PRODUCT, MATERIAL, ACTIVITY and PROMOTION change the base layout; each extra row
        // (order, signup, join) belongs to exactly one of them.
        switch (curTaskType) {
            case ARTICLE:
                break;
            case CASES:
                break;
            case SOLUTION:
                break;
            case BROCHURE:
                break;
            case VIDEO:
                break;
            case PRODUCT:
                llOrder.setVisibility(View.VISIBLE);
                break;
            case MATERIAL:
                llView.setVisibility(View.GONE);
                // The hidden view count is cleared because submit still reads this field and would
                // otherwise send a stale value.
                etViewCount.setText("");
                tvForward.setText("客户扫码次数");
                break;
            case ACTIVITY:
                llSignup.setVisibility(View.VISIBLE);
                break;
            case PROMOTION:
                llJoin.setVisibility(View.VISIBLE);
                break;
        }
        if (App.getInstance().getAppMenu() == Menu.SERVICE.getType()) {
            tvOrder.setText("收集信息");
        } else if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
            tvOrder.setText("成交订单");
        }
    }

    /**
     * Builds the create-task JSON. Every count key is always present: blank view and forward texts
     * become 0, and orderCnt, enrollCnt and participateCnt start at 0 and are overwritten only for
     * the single type that owns each. Example: PRODUCT with viewC "", downL "3" and payC "5" gives
     * viewCnt 0, forwardCnt 3 and orderCnt 5.
     */
    private JSONObject initRequest(Task curTaskType, long targetId, List<Long> deptIdList,
                                   List<Long> userIdList, String viewC, String downL, String payC, String signUpC,
                                   String joinC, String endLineTime) {
        JSONObject object = new JSONObject();
        // Any exception ends the puts early, and null is returned instead of a partial object.
        try {
            object.put("type", curTaskType.getId());
            // targetId is a primitive parameter, so the caller passes an unboxed, non-null id.
            object.put("targetId", targetId);
            object.put("endTime", endLineTime);
            if (!TextUtils.isEmpty(viewC)) {
                object.put("viewCnt", Long.valueOf(viewC));
            } else {
                object.put("viewCnt", Long.valueOf(0));
            }
            if (!TextUtils.isEmpty(downL)) {
                object.put("forwardCnt", Long.valueOf(downL));
            } else {
                object.put("forwardCnt", Long.valueOf(0));
            }
            object.put("orderCnt", Long.valueOf(0));
            object.put("enrollCnt", Long.valueOf(0));
            object.put("participateCnt", Long.valueOf(0));
            // payC, signUpC and joinC are ignored for every type except their own, even when their
            // fields hold text.
            switch (curTaskType) {
                case PRODUCT:
                    if (!TextUtils.isEmpty(payC)) {
                        object.put("orderCnt", Long.valueOf(payC));
                    }
                    break;
                case ACTIVITY:
                    if (!TextUtils.isEmpty(signUpC)) {
                        object.put("enrollCnt", Long.valueOf(signUpC));
                    }
                    break;
                case PROMOTION:
                    if (!TextUtils.isEmpty(joinC)) {
                        object.put("participateCnt", Long.valueOf(joinC));
                    }
                    break;
            }

            // User ids go under cardIds and department ids under departIds; a null or empty list
            // gives an empty array, not a missing key.
            JSONArray jsonArray = new JSONArray();
            if (!CollectionUtil.isEmpty(userIdList)) {
                for (Long id : userIdList) {
                    jsonArray.put((long) id);
                }
            }
            object.put("cardIds", jsonArray);

            JSONArray jsonDeptIds = new JSONArray();
            if (!CollectionUtil.isEmpty(deptIdList)) {
                for (Long id : deptIdList) {
                    jsonDeptIds.put((long) id);
                }
            }
            object.put("departIds", jsonDeptIds);

        } catch (Exception e) {
            return null;
        }
        return object;
    }

    //处理选择员工与选择内容页面的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED (0) that carries data is handled; a cancelled or
        // empty reply leaves the state as it was.
        if (resultCode != 0 && data != null) {
            switch (requestCode) {
                case REQUEST_ADD_EMPLOYEE:
                    // The reply replaces both sets entirely, and the summary label shows their
                    // sizes, e.g. 2 departments and 5 people.
                    userIds = (HashSet<Long>) data.getSerializableExtra("userIds");
                    deptIds = (HashSet<Long>) data.getSerializableExtra("deptIds");
                    tvUserCount.setText(
                            String.format("已选部门数:%d,已选人数:%d", deptIds.size(), userIds.size())
                    );
                    break;
                case REQUEST_EDIT_LINK:
                    // A picker replies in one of two ways: a positive id with a name, or a
                    // serialized bean whose class decides which name and id are read.
                    long id = data.getLongExtra("id", 0);
                    String name = data.getStringExtra("name");
                    if (id > 0) {
                        tvResource.setText(name);
                        targetId = id;
                    } else {
                        Serializable object = data.getSerializableExtra("bean");
                        // A bean of any class not tested below changes neither the label nor
                        // targetId.
                        if (object instanceof Product) {
                            tvResource.setText(((Product) object).getProductName());
                            targetId = ((Product) object).getId();
                        } else if (object instanceof com.sdk.bean.resource.Resource) {
                            tvResource.setText(((com.sdk.bean.resource.Resource) object).getName());
                            targetId = ((com.sdk.bean.resource.Resource) object).getId();
                        } else if (object instanceof Activity) {
                            tvResource.setText(((Activity) object).getName());
                            targetId = ((Activity) object).getId();
                        } else if (object instanceof Promotion) {
                            tvResource.setText(((Promotion) object).getName());
                            targetId = ((Promotion) object).getId();
                        } else if (object instanceof Material) {
                            tvResource.setText(((Material) object).getContent());
                            targetId = ((Material) object).getId();
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.btn_ok, R.id.iv_add_user, R.id.ll_classify, R.id.tv_deadline_date, R.id.tv_deadline_time, R.id
            .tv_resource})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds the type list from the Task values whose ids are allowed for the app menu; id
            // 2 gets a menu-specific name. For any other menu type the list stays empty.
            case R.id.ll_classify:
                Task[] tasks = Task.values();
                // Allowed Task ids per menu type; membership is tested with
                // Arrays.asList(...).contains on boxed Integers against type.getId().
                Integer[] products = new Integer[]{1, 2, 10};
                Integer[] services = new Integer[]{1, 2, 3, 4, 5, 6, 7};
                List<Category> data = new ArrayList<>();
                switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
                    case PRODUCT:
                        for (Task type : tasks) {
                            if (Arrays.asList(products).contains(type.getId())) {
                                Category category = new Category();
                                category.setId((long) type.getId());
                                if (type.getId() == 2) {
                                    category.setName("精选商品");
                                } else {
                                    category.setName(type.getName());
                                }
                                data.add(category);
                            }
                        }
                        break;
                    case SERVICE:
                        for (Task type : tasks) {
                            if (Arrays.asList(services).contains(type.getId())) {
                                Category category = new Category();
                                category.setId((long) type.getId());
                                if (type.getId() == 2) {
                                    category.setName("精选产品");
                                } else {
                                    category.setName(type.getName());
                                }
                                data.add(category);
                            }
                        }
                        break;
                }
                //dialog控制
                if (bottomDialog == null || !bottomDialog.isShowing()) {
                    showBottomDialog(data, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each row carries its Category as the view tag; its id maps back to a
                            // Task, and initParams then resets the content and rows for the new
                            // type.
                            Category info = (Category) v.getTag();
                            tvTaskType.setText(info.getName());
                            curTaskType = EnumUtil.getTaskEnumByCode((int) info.getId());
                            initParams(curTaskType);
                            dismissBottomDialog();
                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
                break;
            // Opens the content picker for the current type. Every route passes dealType 4 and a
            // type value, and the reply arrives under REQUEST_EDIT_LINK.
            case R.id.tv_resource:
                switch (curTaskType) {
                    case CASES:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 7).withInt("dealType",
                                4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case SOLUTION:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 8).withInt("dealType",
                                4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case PRODUCT:
                        //选择商品
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 0)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case VIDEO:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 9)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case BROCHURE:
                        //选择手册
                        ARouter.getInstance().build("/activity/BrochureA").withInt("type", 12).withInt("dealType",
                                4).navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case MATERIAL:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 5)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case ARTICLE:
                        ARouter.getInstance().build("/activity/resourceAllA").withInt("dealType", 4).withInt("type", 1)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case ACTIVITY:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 10).withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case PROMOTION:
                        ARouter.getInstance().build("/activity/activityA").withInt("type", 11).withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                }
                break;
            case R.id.btn_ok:
                //校验部分
                //校验指标和类型
                if (tvResource.getText().toString().equals("未指定") && (targetId == null || targetId <= 0)) {
                    showToast("请选择指定内容");
                    return;
                }
                if (CollectionUtil.isEmpty(userIds) && CollectionUtil.isEmpty(deptIds)) {
                    showToast("请选择参与员工");
                    return;
                }
                // The sets are copied to lists; an empty set stays null, which initRequest turns
                // into an empty array.
                List<Long> userIdsList = null, deptIdsList = null;
                if (!CollectionUtil.isEmpty(userIds)) {
                    userIdsList = new ArrayList<>(userIds);
                }
                if (!CollectionUtil.isEmpty(deptIds)) {
                    deptIdsList = new ArrayList<>(deptIds);
                }
                // Joins the two labels into one timestamp. The day text is right-padded with
                // spaces to 11 characters, so a 10-character day gains one space, then the
                // hour-minute text and ":00" seconds follow, and the result is parsed with
                // ALL_TIME.
                String endLineTime = StringUtils.rightPad(tvDeadlineDate.getText().toString(), 11) +
                        tvDeadlineTime.getText().toString() + ":00";
                long time = DateUtil.stringToDate(endLineTime, DateUtil.DatePattern.ALL_TIME).getTime();
                // A deadline earlier than now is rejected; one equal to now passes.
                if (time < System.currentTimeMillis()) {
                    showToast("截止时间不得早于当前时间");
                    return;
                }
                // All five fields are read whatever the type; initRequest uses the extra counts
                // only for their own type.
                String viewC = etViewCount.getText().toString();
                String downL = etForwardCount.getText().toString();
                String payC = etOrderCount.getText().toString();
                String signUpC = etSignupCount.getText().toString();
                String joinC = etJoinCount.getText().toString();
                // Every type needs a view or forward count. PROMOTION, ACTIVITY and PRODUCT also
                // accept their own extra count instead. Only emptiness is checked here; the number
                // format is checked in initRequest.
                switch (curTaskType) {
                    case ARTICLE:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case CASES:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case SOLUTION:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case PROMOTION:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL) && TextUtils.isEmpty(joinC)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case ACTIVITY:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL) && TextUtils.isEmpty(signUpC)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case PRODUCT:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL) && TextUtils.isEmpty(payC)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case VIDEO:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case BROCHURE:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case MATERIAL:
                        if (TextUtils.isEmpty(viewC) && TextUtils.isEmpty(downL)) {
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                }
                JSONObject request = initRequest(curTaskType, targetId, deptIdsList, userIdsList, viewC, downL,
                        payC, signUpC, joinC, endLineTime);
                // Null means some count text could not be parsed as a long.
                if (request == null) {
                    showToast("任务指标格式不正确");
                    return;
                }
                // No result comes back here; the outcome arrives later as a TaskEvent handled by
                // onDataSynEvent.
                getService().getTaskManager().createTask(request);
                break;
            case R.id.iv_add_user:
                // The current selections go out as extras; the reply under REQUEST_ADD_EMPLOYEE
                // replaces them.
                Intent intent = new Intent(mContext, EmployeeActivity.class);
                intent.putExtra("userIds", userIds);
                intent.putExtra("deptIds", deptIds);
                startActivityForResult(intent, REQUEST_ADD_EMPLOYEE);
                break;
            case R.id.tv_deadline_date:
                // The date picker opens on the day the label shows, found by parsing the label
                // back to milliseconds.
                createDateDialog(DATE_PICKER,
                        DateUtil.stringToDate(tvDeadlineDate.getText().toString(), DateUtil.DatePattern.ONLY_DAY)
                                .getTime())
                        .show(getSupportFragmentManager(), TAG);
                break;
            case R.id.tv_deadline_time:
                // No seed is passed; createDateDialog uses initTime only for the date picker.
                createDateDialog(TIME_PICKER, null).show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * Runs on the main thread. The progress dialog is dismissed for every event, but the toasts,
     * the result and finish happen only while isActive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent taskEvent) {
        disProgressDialog();
        if (isActive) {
            switch (taskEvent.getEvent()) {
                case CREATE_SUCCESS:
                    showToast("创建任务成功！");
                    // The created task goes back to the caller with RESULT_OK, and a LIST_CHANGE
                    // event is posted to other subscribers before this screen finishes.
                    Intent data = new Intent();
                    data.putExtra("task", taskEvent.getTask());
                    setResult(RESULT_OK, data);
                    EventBus.getDefault().post(
                            new TaskEvent(TaskEvent.EventType.LIST_CHANGE, null, null));
                    finish();
                    break;
                case CREATE_FAILED:
                    showToast(taskEvent.getMsg());
                    break;
            }
        }
    }

    /**
     * The two dialog kinds that createDateDialog accepts.
     */
    private static final int TIME_PICKER = 1;
    private static final int DATE_PICKER = 0;

    /**
     * Returns a styled bottom-sheet picker whose callbacks come back to onDateSet or onTimeSet
     * here. initTime, when given, sets the starting date; otherwise the current date is used. A
     * type other than the two constants returns null.
     */
    private DialogFragment createDateDialog(final int type, final Long initTime) {
        Calendar calendar = Calendar.getInstance();
        Date date;
        if (initTime != null) {
            date = new Date(initTime);
            calendar.setTime(date);
        }

        BottomSheetPickerDialog dialog = null;
        switch (type) {
            case DATE_PICKER:
                Calendar calendarMin = Calendar.getInstance();
                dialog = DatePickerDialog.newInstance(this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                DatePickerDialog datePickerDialog = (DatePickerDialog) dialog;
                //起始时间大于当前时间
                final Calendar calendarMinAdvance = Calendar.getInstance();
                final Calendar calendarMaxAfter = Calendar.getInstance();
                calendarMinAdvance.add(Calendar.YEAR, -100);
                calendarMaxAfter.add(Calendar.YEAR, 100);

                // The minimum is the current moment, so past days cannot be picked; the maximum is
                // 100 years ahead.
                datePickerDialog.setMinDate(calendarMin);
                datePickerDialog.setMaxDate(calendarMaxAfter);
                datePickerDialog.setYearRange(1950, 2040);
                datePickerDialog.setHeaderTextColorSelected(0xFF002766);
                datePickerDialog.setHeaderTextColorUnselected(0x4A002766);
                datePickerDialog.setDayOfWeekHeaderTextColorSelected(0xFF002766);
                datePickerDialog.setDayOfWeekHeaderTextColorUnselected(0x4A002766);
                dialog.setThemeDark(false);
                dialog.setAccentColor(0xFF002766);
                dialog.setBackgroundColor(0xFFFFFFFF);
                dialog.setHeaderColor(0xFFFFFFFF);
                dialog.setHeaderTextDark(true);
                break;
            case TIME_PICKER:
                // The number-pad time picker takes no starting value and reports hour and minute
                // to onTimeSet.
                dialog = NumberPadTimePickerDialog.newInstance(this);
                ((NumberPadTimePickerDialog) dialog).setHeaderTextColor(0xFF002766);
                dialog.setAccentColor(0xFF002766);
                dialog.setBackgroundColor(0xFFFFFFFF);
                dialog.setHeaderColor(0xFFFFFFFF);
                dialog.setHeaderTextDark(true);
                break;
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current instant and overwrites only year, month (0-based, as in
        // Calendar) and day; the day-only format drops the time part.
        Calendar newDate = new GregorianCalendar();
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, monthOfYear);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        tvDeadlineDate.setText(DateUtil.dateToString(newDate.getTime(), DateUtil.DatePattern.ONLY_DAY));
    }

    @Override
    public void onTimeSet(ViewGroup viewGroup, int hourOfDay, int minute) {
        // Only hour and minute are set on today's calendar; only the hour-minute text is kept, and
        // it is joined with the day label on submit.
        Calendar newDate = new GregorianCalendar();
        newDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        newDate.set(Calendar.MINUTE, minute);
        tvDeadlineTime.setText(DateUtil.dateToString(newDate.getTime(), DateUtil.DatePattern.ONLY_HOUR_MINUTE));
    }

}
