/*
 * Screen for composing and submitting a task: the user picks a task type, a target item, a set of
 * employees, a deadline date and time, and numeric count goals. onViewClicked routes each tap,
 * launching pickers with startActivityForResult or ARouter, and onActivityResult stores what comes
 * back in targetId, userIds and the labels. Changing the type through initParams clears the target
 * and shows the count inputs that type uses. On submit, validation runs first, then initRequest
 * builds the JSON payload for the task manager. The result arrives on the event bus in
 * onDataSynEvent, which closes the screen on success.
 */
package com.dordaria.app.activity;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.liangddyy.ripple.RippleView;
import com.philliphsu.bottomsheetpickers.BottomSheetPickerDialog;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.philliphsu.bottomsheetpickers.time.BottomSheetTimePickerDialog;
import com.philliphsu.bottomsheetpickers.time.numberpad.NumberPadTimePickerDialog;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.resource.Resource;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Task;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both picker callbacks itself, so the date and time dialogs built in createDateDialog
 * report straight back into onDateSet and onTimeSet.
 */
public class ReleaseTaskActivity extends BaseActivity implements BottomSheetTimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_add_user)
    IconFontTextView ivAddUser;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_deadline_date)
    TextView tvDeadlineDate;
    @BindView(R.id.tv_deadline_time)
    TextView tvDeadlineTime;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.et_view_count)
    ClearEditText etViewCount;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.et_forward_count)
    ClearEditText etForwardCount;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.et_order_count)
    ClearEditText etOrderCount;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.ll_signup)
    LinearLayout llSignup;
    @BindView(R.id.et_signup_count)
    ClearEditText etSignupCount;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.et_join_count)
    ClearEditText etJoinCount;
    @BindView(R.id.tv_resource)
    TextView tvResource;

    private final int COUNT_TYPE[] = {0, 1};
    /**
     * Id of the chosen target item; null until a picker returns one and reset to null on every
     * type change. Submit rejects null or non-positive values.
     */
    private Long targetId;
    /**
     * Selected employee ids. A set, so an id cannot appear twice. The whole set is replaced by the
     * one the selection screen returns, not merged with it.
     */
    private HashSet<Long> userIds = new HashSet<>();
    /**
     * Request codes that onActivityResult uses to tell the employee picker's result from the
     * target picker's result.
     */
    private static final int REQUESTCODE_ADD = 530;
    private static final int REQUEST_EDIT_LINK = 531;
    /**
     * Drives which count inputs are shown, which target picker opens, which submit check applies
     * and which extra count is sent.
     */
    private Task curTaskType = Task.ARTICLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        ButterKnife.bind(this);
        setTitle(tvTitle, "发布任务");
        onBack(llLeft);
        initView();
    }

    /**
     * The deadline starts as the date one day after today (offset 1 via getOneDate), combined with
     * the current hour and minute.
     */
    private void initView(){
        String defaultDeadline = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, 1);
        tvDeadlineDate.setText(defaultDeadline);
        defaultDeadline = DateUtil.dateToString(new Date(), DateUtil.DatePattern.ONLY_HOUR_MINUTE);
        tvDeadlineTime.setText(defaultDeadline);

        // Only the type label is set from the first enum constant; the visible inputs come from
        // curTaskType.
        Task defaultType = Task.values()[0];
        tvTaskType.setText(defaultType.getName());
        initParams(curTaskType);
    }

    /**
     * Runs at start-up and after every type change, so the earlier target, which belonged to
     * another type, is discarded and the label goes back to its unset text.
     */
    private void initParams(Task tag){
        targetId = null;
        tvResource.setText("未指定");

        // View and forward counts apply to every type. The three type-specific rows are hidden
        // first and then at most one is shown again, so a row never stays visible after the type
        // changes.
        llView.setVisibility(View.VISIBLE);
        llForward.setVisibility(View.VISIBLE);

        llOrder.setVisibility(View.GONE);
        llSignup.setVisibility(View.GONE);
        llJoin.setVisibility(View.GONE);
        switch (tag){
            case PRODUCT:
                llOrder.setVisibility(View.VISIBLE);
                break;
            case ACTIVITY:
                llSignup.setVisibility(View.VISIBLE);
                break;
            case PROMOTION:
                llJoin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the create-task payload. Empty count strings become 0. Non-numeric text makes
     * Long.valueOf throw NumberFormatException, which the catch turns into a null return. For
     * example, viewCnt "12" and forwardCnt "" give viewCnt 12 and forwardCnt 0.
     */
    private JSONObject initRequest(Task tag, long targetId, List<Long> cardIds, String viewCnt, String forwardCnt,
                                   String orderCnt, String signCnt, String participateCnt, String endTime){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", tag.getId());
            jsonObject.put("targetId", targetId);
            jsonObject.put("endTime", endTime);

            if (!TextUtils.isEmpty(viewCnt)) {
                jsonObject.put("viewCnt", Long.valueOf(viewCnt));
            }else {
                jsonObject.put("viewCnt", Long.valueOf(0));
            }
            if (!TextUtils.isEmpty(forwardCnt)) {
                jsonObject.put("forwardCnt", Long.valueOf(forwardCnt));
            }else {
                jsonObject.put("forwardCnt", Long.valueOf(0));
            }
            // All three type-specific counts default to 0 first. The switch below overwrites only
            // the one for this tag, so text left in a hidden input from an earlier type is never
            // sent.
            jsonObject.put("orderCnt", Long.valueOf(0));
            jsonObject.put("enrollCnt", Long.valueOf(0));
            jsonObject.put("participateCnt", Long.valueOf(0));

            switch (tag){
                case PRODUCT:
                    if (!TextUtils.isEmpty(orderCnt)) {
                        jsonObject.put("orderCnt", Long.valueOf(orderCnt));
                    }
                    break;
                case ACTIVITY:
                    if (!TextUtils.isEmpty(signCnt)) {
                        jsonObject.put("enrollCnt", Long.valueOf(signCnt));
                    }
                    break;
                case PROMOTION:
                    if (!TextUtils.isEmpty(participateCnt)) {
                        jsonObject.put("participateCnt", Long.valueOf(participateCnt));
                    }
                    break;
            }

            // cardIds is always present as an array and stays empty when the list is null or
            // empty; each Long is unboxed before it is added.
            JSONArray cards = new JSONArray();
            if (!CollectionUtil.isEmpty(cardIds)){
                for (Long cardId : cardIds){
                    cards.put(cardId.longValue());
                }
            }
            jsonObject.put("cardIds", cards);
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (RESULT_CANCELED) or a missing intent leaves the current target and
        // selection as they were.
        if (resultCode == 0 || data == null){
            return;
        }
        switch (requestCode){
            case REQUEST_EDIT_LINK:
                if (data != null){
                    // The target picker can return one of four bean types; each branch copies that
                    // bean's display name and id. Any other object leaves targetId unchanged.
                    Serializable serializableExtra = data.getSerializableExtra("bean");
                    if (serializableExtra instanceof Product){
                        tvResource.setText(((Product)serializableExtra).getProductName());
                        targetId = ((Product) serializableExtra).getId();
                    }else if (serializableExtra instanceof Resource){
                        tvResource.setText(((Resource)serializableExtra).getName());
                        targetId = ((Resource) serializableExtra).getId();
                    }else if (serializableExtra instanceof com.sdk.bean.resource.Activity){
                        tvResource.setText(((com.sdk.bean.resource.Activity)serializableExtra).getName());
                        targetId = ((com.sdk.bean.resource.Activity) serializableExtra).getId();
                    }else if (serializableExtra instanceof Promotion){
                        tvResource.setText(((Promotion)serializableExtra).getName());
                        targetId = ((Promotion) serializableExtra).getId();
                    }
                }
                break;
            case REQUESTCODE_ADD:
                if (data != null){
                    // Replaces the whole selection with the returned set and refreshes the count
                    // shown in the label.
                    userIds = (HashSet<Long>) data.getSerializableExtra("userIds");
                    tvUserCount.setText(String.format("选择接收人(已选%d人)", userIds.size()));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_ok, R.id.iv_add_user, R.id.tv_resource, R.id.ll_classify, R.id.tv_deadline_date, R.id.tv_deadline_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Submit checks run in a fixed order: target, employees, deadline, then counts.
                // The first failure shows a toast and stops before any request is sent.
                if (targetId == null || targetId <= 0){
                    showToast("请选择指定内容");
                    return;
                }
                if (CollectionUtil.isEmpty(userIds)){
                    showToast("请选择参与员工");
                    return;
                }
                // Copied into a list because initRequest takes a List.
                ArrayList<Long> selectIds = new ArrayList<>(userIds);

                // Joins the two deadline labels into one string for the ALL_TIME pattern. rightPad
                // pads the date text with spaces to 11 characters, so a 10-character date gets one
                // space before the time, and ":00" adds the seconds.
                String date = tvDeadlineDate.getText().toString();
                date = StringUtils.rightPad(date, 11);
                date = date + tvDeadlineTime.getText().toString();
                date = date + ":00";
                // Rejects a deadline earlier than the current clock time. The same string, date,
                // is later sent as endTime.
                if (DateUtil.stringToDate(date, DateUtil.DatePattern.ALL_TIME).getTime() < System.currentTimeMillis()){
                    showToast("截止时间不得早于当前时间");
                    return;
                }

                // At least one visible count must be filled: view or forward for every type, plus
                // the order, sign-up or join count for its own type.
                switch (curTaskType){
                    case PRODUCT:
                        if (TextUtils.isEmpty(etViewCount.getText().toString()) && TextUtils.isEmpty(etForwardCount.getText().toString())
                                && TextUtils.isEmpty(etOrderCount.getText().toString())){
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case ACTIVITY:
                        if (TextUtils.isEmpty(etViewCount.getText().toString()) && TextUtils.isEmpty(etForwardCount.getText().toString())
                                && TextUtils.isEmpty(etSignupCount.getText().toString())){
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case PROMOTION:
                        if (TextUtils.isEmpty(etViewCount.getText().toString()) && TextUtils.isEmpty(etForwardCount.getText().toString())
                                && TextUtils.isEmpty(etJoinCount.getText().toString())){
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                    case ARTICLE:
                        if (TextUtils.isEmpty(etViewCount.getText().toString()) && TextUtils.isEmpty(etForwardCount.getText().toString())){
                            showToast("任务指标必须至少填写一项");
                            return;
                        }
                        break;
                }
                // All five inputs are read, but initRequest keeps only the type-specific count
                // that matches curTaskType.
                JSONObject request = initRequest(curTaskType, targetId, selectIds, etViewCount.getText().toString(), etForwardCount.getText().toString(),
                        etOrderCount.getText().toString(), etSignupCount.getText().toString(), etJoinCount.getText().toString(), date);
                if (request == null){
                    showToast("任务指标填写有误");
                    return;
                }
                // No result is returned here; success or failure comes back as a TaskEvent handled
                // in onDataSynEvent.
                getService().getTaskManager().createTask(request);
                break;
            case R.id.iv_add_user:
                // Passes the current set to the employee screen, which returns its set under the
                // same key with REQUESTCODE_ADD.
                Intent intent = new Intent(mContext, SelectStuffActivity.class);
                intent.putExtra("userIds", userIds);
                startActivityForResult(intent, REQUESTCODE_ADD);
                break;
            case R.id.ll_classify:
                // Turns each Task constant into a Category with the enum's id and name for the
                // bottom sheet. The click handler maps the id back through
                // EnumUtil.getTaskEnumByCode.
                List<Category> categoryList = new ArrayList<>();
                for (Task type : Task.values()) {
                    Category category = new Category();
                    category.setId(Long.valueOf(type.getId()));
                    category.setName(type.getName());
                    categoryList.add(category);
                }
                showBottomDialog(categoryList, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Category category = (Category) view.getTag();
                        tvTaskType.setText(category.getName());
                        // The id is narrowed back to int because it was widened from the enum's id
                        // when the list was built.
                        curTaskType = EnumUtil.getTaskEnumByCode((int) category.getId());
                        initParams(curTaskType);
                        dismissBottomDialog();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
                break;
            case R.id.tv_deadline_date:
                // Seeds the date picker with the date now shown, parsed with the same ONLY_DAY
                // pattern that onDateSet writes.
                DialogFragment dateDialog = createDateDialog(0, DateUtil.stringToDate(tvDeadlineDate.getText().toString(), DateUtil.DatePattern.ONLY_DAY).getTime());
                dateDialog.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.tv_deadline_time:
                // The time picker takes no starting value, so null is passed and createDateDialog
                // uses the current time.
                DialogFragment timeDialog = createDateDialog(1, null);
                timeDialog.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.tv_resource:
                // Each type opens its own list screen with its own arguments. All four use
                // REQUEST_EDIT_LINK, so any of them returns into the target branch of
                // onActivityResult.
                switch (curTaskType){
                    case PRODUCT:
                        ARouter.getInstance().build("/activity/resourceAllA")
                                .withInt("dealType", 4)
                                .withInt("type", 0)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case ARTICLE:
                        ARouter.getInstance().build("/activity/resourceAllA")
                                .withInt("dealType", 4)
                                .withInt("type", 1)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case ACTIVITY:
                        ARouter.getInstance().build("/activity/activityA")
                                .withInt("type", 10)
                                .withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                    case PROMOTION:
                        ARouter.getInstance().build("/activity/activityA")
                                .withInt("type", 11)
                                .withInt("dealType", 4)
                                .navigation(this, REQUEST_EDIT_LINK);
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent event) {
        // The progress dialog is dismissed before the isActive check, so it is also cleared when
        // the screen is not active and the event is otherwise ignored.
        disProgressDialog();
        if (!isActive){
            return;
        }
        switch (event.getEvent()) {
            case CREATE_SUCCESS:
                showToast("创建任务成功！");
                // RESULT_OK tells the caller that a task was created before this screen closes. On
                // failure the screen stays open with the server message.
                setResult(RESULT_OK);
                finish();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * type 0 builds a date picker starting at dateMilli, or now if it is null; type 1 builds a
     * number-pad time picker that ignores dateMilli. Any other type returns null.
     */
    private DialogFragment createDateDialog(int type, Long dateMilli){
        Calendar calendar = Calendar.getInstance();
        if (dateMilli != null){
            calendar.setTime(new Date(dateMilli));
        }
        BottomSheetPickerDialog mDialog = null;
        switch (type){
            case 0:
                // earliest selectable date is today
                Calendar minDate = Calendar.getInstance();
                mDialog = DatePickerDialog.newInstance(ReleaseTaskActivity.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // The latest selectable date is 100 years from now; the earliest is today, set
                // from minDate.
                Calendar maxCalendar=Calendar.getInstance();
                maxCalendar.add(Calendar.YEAR,+100);

                ((DatePickerDialog)mDialog).setMinDate(minDate);
                ((DatePickerDialog)mDialog).setMaxDate(maxCalendar);
                ((DatePickerDialog)mDialog).setYearRange(1950, 2040);

                ((DatePickerDialog)mDialog).setHeaderTextColorSelected(0xff002766);
                ((DatePickerDialog) mDialog).setHeaderTextColorUnselected(0x4a002766);
                ((DatePickerDialog) mDialog).setDayOfWeekHeaderTextColorSelected(0xff002766);
                ((DatePickerDialog) mDialog).setDayOfWeekHeaderTextColorUnselected(0x4a002766);

                // Light theme, white background and header, dark header text, with the shared
                // accent color.
                mDialog.setThemeDark(false);
                mDialog.setAccentColor(0xff002766);
                mDialog.setBackgroundColor(0xFFFFFFFF);
                mDialog.setHeaderColor(0xFFFFFFFF);
                mDialog.setHeaderTextDark(true);
                break;
            case 1:
                // The listener is this activity, so the chosen time arrives in onTimeSet.
                mDialog = NumberPadTimePickerDialog.newInstance(ReleaseTaskActivity.this);
                ((NumberPadTimePickerDialog) mDialog).setHeaderTextColor(0xff002766);
                mDialog.setAccentColor(0xff002766);
                mDialog.setBackgroundColor(0xffffffff);
                mDialog.setHeaderColor(0xffffffff);
                mDialog.setHeaderTextDark(true);
                break;
        }
        return mDialog;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment and replaces only year, month and day; monthOfYear is
        // zero-based like Calendar.MONTH. Only the day part is formatted, so the time fields left
        // over do not matter.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        // Written in the ONLY_DAY pattern, so the picker can parse it again on the next tap and
        // submit can join it with the time.
        tvDeadlineDate.setText(DateUtil.dateToString(calendar.getTime(), DateUtil.DatePattern.ONLY_DAY));
    }

    @Override
    public void onTimeSet(ViewGroup viewGroup, int hourOfDay, int minute) {
        // Starts from now and sets only hour and minute. Formatting with ONLY_HOUR_MINUTE drops
        // the rest, so the label holds hours and minutes only and submit adds ":00".
        java.util.Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        tvDeadlineTime.setText(DateUtil.dateToString(calendar.getTime(), DateUtil.DatePattern.ONLY_HOUR_MINUTE));
    }
}
