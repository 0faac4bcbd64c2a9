/*
 * Lets the user search employees by typed text and tick them, keeping the ticked ids in a set of
 * Longs passed in through the intent under "userIds". Each edit of the search field either clears
 * the list, or opens a progress dialog and asks the department manager for matches. The answer
 * comes back as a DepartmentEvent on the main thread, which closes the dialog and replaces the
 * adapter's data. Rows read the shared set to draw their checkbox and write back to it when
 * toggled. The right title-bar button posts the set and closes the screen; the left one closes it
 * without posting.
 */
package com.dordaria.app.ui.department;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.dordaria.app.widget.SideBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.department.Employee;
import com.sdk.event.department.DepartmentEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.text.ClearEditText;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeSearchActivity extends BaseActivity {
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter mAdapter;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    private HashSet<Long> userIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_employee_search);
        ButterKnife.bind(this);
        // Replaces the empty default with the caller's set, so earlier choices show as ticked and
        // every toggle edits this one set. The cast expects the extra to be stored as a
        // HashSet<Long>.
        userIds = (HashSet<Long>) getIntent().getSerializableExtra("userIds");
        initView();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0F)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field drops the current results without a request; the no-data view
                // keeps whatever visibility the last result gave it.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();

                } else {
                    // Each change of non-empty text sends its own query, so typing five letters
                    // sends five. The dialog opened here is closed in onDataSynEvent on success
                    // and on failure.
                    showProgressDialog(mContext, "", true, null);
                    getService().getDepartmentManager().employees(null, s.toString());
                }
            }
        });
    }


    /**
     * With isRefresh true the list is replaced even by null or empty data; otherwise data is
     * appended only when it has items. This screen only calls it with true.
     */
    private void setData(final boolean isRefresh, final List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Sizes the offscreen view cache to the item count, e.g. 12 results give a cache of 12.
        rvList.setItemViewCacheSize(mAdapter.getItemCount());
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // The set posted is the one the rows edited, so it carries every tick made here.
                // onDataSynEvent has no case for this event type, so if this screen receives it,
                // only the dialog and refresh calls run.
                EventBus.getDefault().post(new DepartmentEvent(DepartmentEvent.EventType.FETCH_SEARCH_EMPLOYEE_SUCCESS, null, userIds));
                finish();
                break;
        }
    }

    /**
     * Adapter over plain Objects: only Employee items are bound, and any other item keeps the row
     * layout as inflated.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_select_customer, null);
        }


        @Override
        protected void convert(final BaseViewHolder helper, Object object) {
            if (object instanceof Employee) {
                final Employee item = (Employee) object;
                helper.setText(R.id.tv_name, item.name);
                ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(null);
                // The listener was detached just above, so this setChecked on a recycled row
                // cannot fire the previous row's listener and add or remove the wrong id.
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
                        // Keeps the set and the checkbox drawable in step on every toggle, and a
                        // set means ticking the same employee twice still leaves one entry.
                        if (isChecked) {
                            userIds.add(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                        } else {
                            userIds.remove(item.id);
                            buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);
                        }

                    }
                });
                // Tapping anywhere in the row flips the checkbox, which runs the listener above,
                // so row taps and box taps change the set the same way.
                helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) helper.getView(R.id.check_user)).setChecked(!((CheckBox) helper.getView(R.id.check_user)).isChecked());
                    }
                });

                // Skips starting an avatar load once the activity is finishing; otherwise the logo
                // loads cropped to a circle, with the default avatar shown until it arrives.
                if (!((Activity) mContext).isFinishing()) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(item.logo).transform(new GlideCircleTransform(mContext))).placeholder(R.drawable.default_my_avatar)).into(((ImageView) helper.getView(R.id.iv_product)));

                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final DepartmentEvent event) {
        // Runs before the isActive check, so the search dialog is closed even when the reply
        // arrives while the screen is inactive.
        disProgressDialog();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_EMPLOYEE_SUCCESS:
                    // A null or empty list shows the no-data view and hides the list container;
                    // any results reverse that.
                    if (CollectionUtil.isEmpty(event.getEmployees())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);

                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // each search result replaces the previous list
                    setData(true, event.getEmployees());
                    break;
                // On failure the message is shown and the previous results stay on screen.
                case FETCH_EMPLOYEE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }
}
