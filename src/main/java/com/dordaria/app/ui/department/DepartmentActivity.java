/*
 * Lets the user pick departments and employees from an organisation tree, keeping the chosen ids
 * in two sets that the launching intent supplies and that are returned as the result when the user
 * taps done. With no department extra, the screen lists top-level departments. With one, it lists
 * that department's sub-departments, and in both cases employees are then appended below. Loading
 * is asynchronous: requests go to the department manager, and replies arrive as DepartmentEvent on
 * the main thread. Tapping a department row opens a nested instance of this same activity, and its
 * returned sets replace the ones held here.
 */
package com.dordaria.app.ui.department;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.department.Department;
import com.sdk.bean.department.Employee;
import com.sdk.event.department.DepartmentEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentActivity extends BaseActivity {
    /**
     * This request code is used for the nested instance opened from a department row.
     * onActivityResult accepts a result only when it carries this code.
     */
    private static final int REQUEST_ADD_EMPLOYEE = 532;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.cb_select_customer)
    CheckBox cbSelectCustomer;
    @BindView(R.id.tv_select_label)
    TextView tvSelectLabel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Both sets are replaced in onCreate by the sets from the launching intent, so the caller
     * decides the starting selection.
     */
    private HashSet<Long> userIds = new HashSet<>();
    private HashSet<Long> deptIds = new HashSet<>();
    private Department department;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_customer);
        ButterKnife.bind(this);
        // Intent extras are serialized, so each level works on its own copy. Changes made in a
        // nested level reach this one only through onActivityResult.
        userIds = (HashSet<Long>) getIntent().getSerializableExtra("userIds");
        deptIds = (HashSet<Long>) getIntent().getSerializableExtra("deptIds");
        // A null department marks the top level, and refresh uses it to choose which request to
        // send.
        department = (Department) getIntent().getSerializableExtra("department");
        initView();
        setTitle(tvTitle, "选择员工");
        onNext(llRight, tvRightText, R.string.done);
        onBack(llLeft);
        rlSelect.setVisibility(View.VISIBLE);
        tvSelectLabel.setText("全选");
        // refresh runs after initView because setData, which it may call, needs mAdapter to exist.
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        intent.putExtra("userIds", userIds);
        intent.putExtra("deptIds", deptIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_EMPLOYEE && resultCode == RESULT_OK && data != null) {
            // The sets are replaced rather than merged. The nested level started from a copy of
            // these sets, so its result already holds this level's choices plus its own changes.
            userIds = (HashSet<Long>) data.getSerializableExtra("userIds");
            deptIds = (HashSet<Long>) data.getSerializableExtra("deptIds");
            // Rows are redrawn so that convert sets each check box from the new sets.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1f)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Select all walks only the rows loaded in this list, departments and employees alike.
        // Unchecking removes only those rows' ids, so choices made at other levels are kept.
        cbSelectCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (Object employee : mAdapter.getData()) {
                    if (employee instanceof Department) {
                        if (isChecked) {
                            deptIds.add(((Department) employee).id);
                        } else {
                            deptIds.remove(((Department) employee).id);
                        }
                    }
                    if (employee instanceof Employee) {
                        if (isChecked) {
                            userIds.add(((Employee) employee).id);
                        } else {
                            userIds.remove(((Employee) employee).id);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refresh() {
        // The known sub-departments are shown at once, and employees are requested next. When they
        // arrive, the event handler appends them below.
        if (department != null) {
            if (!CollectionUtil.isEmpty(department.subDepartments)) {
                setData(true, department.subDepartments);
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            getService().getDepartmentManager().employees(department.id, "");
        } else {
            // At the top level only departments are requested. The employee request is sent from
            // the handler once the department list arrives.
            getService().getDepartmentManager().departments(null);
        }
    }

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * With isRefresh set, the list is replaced, null included. Otherwise only a non-empty list is
     * appended. For example, 3 sub-departments followed by 5 employees gives 8 rows and a view
     * cache of 8.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // The off-screen view cache is sized to the item count, so every row's views can be
        // retained.
        rvList.setItemViewCacheSize(mAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final DepartmentEvent event) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // isActive comes from the base activity, and the list is left untouched while it is false.
        // The refresh indicators are still stopped above regardless.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_DEPARTMENT_LIST_SUCCESS:
                    if (CollectionUtil.isEmpty(event.getDepartments())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        // A single department is treated as the root: its sub-departments are
                        // listed and its employees are fetched. With several departments, they are
                        // all listed and employees are fetched for id 0.
                        if (event.getDepartments().size() == 1) {
                            setData(true, event.getDepartments().get(0).subDepartments);
                            getService().getDepartmentManager().employees(event.getDepartments().get(0).id, "");
                        } else {
                            getService().getDepartmentManager().employees(0L, "");
                            setData(true, event.getDepartments());
                        }
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case FETCH_DEPARTMENT_LIST_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_EMPLOYEE_SUCCESS:
                    // The no-data view appears only when the event brings no employees and the
                    // list is also empty. For example, a department with 2 sub-departments and no
                    // employees still shows its list.
                    if (CollectionUtil.isEmpty(event.getEmployees()) && CollectionUtil.isEmpty(mAdapter.getData())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Employees are appended after any department rows already in the list.
                    setData(false, event.getEmployees());
                    break;
                case FETCH_EMPLOYEE_FAILED:
                    showToast(event.getMsg());
                    break;
            }

        }
    }

    /**
     * The rows are untyped Objects holding either Department or Employee. convert picks a branch
     * by instanceof, and a row of any other type is left unbound.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_select_customer, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Object object) {
            if (object instanceof Department) {
                final Department item = (Department) object;
                helper.setText(R.id.tv_name, item.name);
                // Each bind sets the check state and background from deptIds, so the sets, not the
                // recycled views, decide what is shown.
                if (deptIds.contains(item.id)) {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(true);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                } else {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(false);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_normal);
                }
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking a box adds or removes the department id and changes its
                        // background. It does not affect the department's employees or
                        // sub-departments.
                        if (isChecked) {
                            deptIds.add(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                        } else {
                            deptIds.remove(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);
                        }
                    }
                });
                // Tapping a department row opens the nested level with the current sets rather
                // than toggling the check box.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DepartmentActivity.class);
                        intent.putExtra("userIds", userIds);
                        intent.putExtra("deptIds", deptIds);
                        intent.putExtra("department", item);
                        startActivityForResult(intent, REQUEST_ADD_EMPLOYEE);
                    }
                });
                // Glide is not started for a finishing activity.
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load("")
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.ic_res_promotion)
                            .into(((ImageView) helper.getView(R.id.iv_product)));
                }
            }
            // Employee rows follow the same pattern as department rows but work with userIds and
            // show the employee's logo.
            if (object instanceof Employee) {
                final Employee item = (Employee) object;
                helper.setText(R.id.tv_name, item.name);
                if (userIds.contains(item.id)) {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(true);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                } else {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(false);
                    ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_normal);
                }
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            userIds.add(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                        } else {
                            userIds.remove(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);
                        }
                    }
                });
                // Tapping an employee row flips its check box, which fires the listener above and
                // updates userIds.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) helper.getView(R.id.check_user)).setChecked(!((CheckBox) helper.getView(R.id.check_user)).isChecked());
                    }
                });
                if (!((Activity) mContext).isFinishing()) {
                    Glide.with(mContext).load(item.logo)
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.default_my_avatar)
                            .into(((ImageView) helper.getView(R.id.iv_product)));
                }
            }
        }
    }
}
