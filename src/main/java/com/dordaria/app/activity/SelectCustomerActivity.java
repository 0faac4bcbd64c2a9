/*
 * Shows a paged, pull-to-refresh list of customers and lets the user tick any number of them, then
 * returns the chosen ids and customer beans to the caller when Done is tapped. Pages are requested
 * through the customer manager from getService(). Results come back later as a CustomerEvent on
 * the main thread, where onDataSynEvent replaces or appends the adapter's rows. The selection
 * lives in two sets shared by the rows, the select-all-inactive checkbox and the search reply, and
 * each change redraws the list and rewrites the count in the title. When the intent's type is 2,
 * the header, the select row and the search entry are made visible, and rows of inactive customers
 * show a marker.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择客户
 */
public class SelectCustomerActivity extends BaseActivity {

    /**
     * Request code given to the search screen, so that onActivityResult can recognise that
     * screen's reply.
     */
    private static final int REQUESTCODE_SEARCH = 0x00000331;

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
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows of every page loaded so far; setData replaces its data for page 1 and appends
     * the data of later pages.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Page of the last request: refresh resets it to 1, loadMore raises it, and a failed later
     * page steps it back, so the next load asks for the same page again.
     */
    private int p = 1;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Ids of the ticked customers, replaced in onCreate by the caller's set. Every row reads it to
     * draw its check state, so it is always changed together with users.
     */
    private HashSet<Long> userIds = new HashSet<>();
    /**
     * Customer beans for the chosen ids, returned to the caller. A preselected id or a search
     * result only gets its bean here once its row has been bound.
     */
    private Set<CustomerIM.ListBean> users = new HashSet<>();
    /**
     * Screen mode read from the intent, default 1. The value 2 turns on the header and the
     * inactive markers.
     */
    private Integer type;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_select_label)
    TextView tvSelectLabel;
    @BindView(R.id.cb_select_customer)
    CheckBox cbSelectCustomer;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_customer);
        ButterKnife.bind(this);
        userIds = (HashSet<Long>) getIntent().getSerializableExtra("userIds");
        type = getIntent().getIntExtra("type", 1);
        // initView reads type to pick the header's visibility, so it has to run after type is
        // read.
        initView();
        setTitle(tvTitle, "选择客户");
        onNext(llRight, tvRightText, R.string.done);
        onBack(llLeft);
        // With a preselection the title shows its size at once; for example, three ids give
        // "Selected customers 3".
        if (!CollectionUtil.isEmpty(userIds)) {
            tvTitle.setText("已选择客户" + userIds.size() + "人");
        }
        // Asks for page 1; the rows arrive later through onDataSynEvent.
        refresh();
    }

    /**
     * Hands both sets back with RESULT_OK under the keys userIds and users, then closes the
     * screen.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        intent.putExtra("userIds", userIds);
        intent.putExtra("users", (Serializable) users);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        if (type != null && type == 2) {
            llHeader.setVisibility(View.VISIBLE);
            rlSelect.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 1dp gap, converted to pixels, between rows.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0F)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Select-all only touches loaded rows whose customer is not active, and active customers
        // keep their state. Unticking removes only those inactive customers, so ids chosen on
        // other pages or through search stay selected.
        cbSelectCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (CustomerIM.ListBean bean : (List<CustomerIM.ListBean>) mAdapter.getData()) {
                    if (isChecked) {
                        if (!bean.isActive()) {
                            userIds.add(bean.getUser_id());
                            users.add(bean);
                        }
                    } else {
                        if (!bean.isActive()) {
                            users.remove(bean);
                            userIds.remove(bean.getUser_id());
                        }

                    }
                }
                // Redraws every row so that each check image matches the changed set.
                SelectCustomerActivity.this.mAdapter.notifyDataSetChanged();
                if (!CollectionUtil.isEmpty(userIds)) {
                    tvTitle.setText("已选择客户" + userIds.size() + "人");
                } else {
                    tvTitle.setText("选择客户");
                }
            }
        });
    }

    /**
     * Starts again at page 1, passing the same fixed empty strings and 0 as loadMore.
     */
    private void refresh() {
        p = 1;
        getService().getCustomerManager().getCustomer(p, "", 0, "");
    }


    /**
     * The page is raised before the request, so FETCH_LIST_FAILED has to step it back.
     */
    private void loadMore() {
        p++;
        getService().getCustomerManager().getCustomer(p, "", 0, "");
    }

    /**
     * A refresh replaces the list, even with null or an empty list; a later page is appended only
     * when it is non-empty. It then counts the inactive customers in this batch alone and writes
     * that count into the select-all label. For example, a page with 4 inactive customers out of
     * 20 shows 4. A batch with none leaves the label as it was.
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
        // Caches as many row views as there are items, so rows scrolled off the screen are kept
        // instead of being rebound.
        rvList.setItemViewCacheSize(mAdapter.getItemCount());
        int count = 0;
        if (data != null) {
            for (CustomerIM.ListBean bean : (List<CustomerIM.ListBean>) data) {
                if (!bean.isActive()) {
                    count++;
                }
            }
        }
        if (count > 0) {
            tvSelectLabel.setText("全选不活跃用户(" + count + "人)");
        }
    }

    /**
     * Both spinners are stopped ahead of the isActive check, so they stop even when the rest of
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Only page 1 chooses between the no-data view and the list. A null payload or an
                // empty list shows the no-data view.
                if (event.getPage() == 1) {
                    if (event.getCustomerIM() == null || CollectionUtil.isEmpty(event.getCustomerIM().getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // A null payload leaves the adapter as it was, while an empty list still
                    // clears it through setData.
                    if (event.getCustomerIM() != null) {
                        setData(true, event.getCustomerIM().getList());
                    }
                } else if (event.getCustomerIM() != null) {
                    setData(false, event.getCustomerIM().getList());
                }
                break;
            case FETCH_LIST_FAILED:
                // Undoes the increment from loadMore; page 1 is never lowered.
                if (p > 1) {
                    p--;
                }
                showToast(event.getMsg());
                break;
        }
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                // Opens the search screen through ARouter with type 1, expecting its reply under
                // REQUESTCODE_SEARCH.
                ARouter.getInstance().build("/activity/ContactSearchA").withInt("type", 1).navigation(this, REQUESTCODE_SEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is dropped before super is called.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_SEARCH:
                // Adds the id returned by the search, which is 0 if the reply has no id extra.
                // Rebinding the rows then draws its tick and adds its bean if its row is loaded.
                userIds.add(data.getLongExtra("id", 0L));
                mAdapter.notifyDataSetChanged();
                tvTitle.setText("已选择客户" + userIds.size() + "人");
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds one customer per row and works on the activity's selection sets, so its clicks and the
     * header checkbox share the same state.
     */
    class CustomerAdapter extends BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> {

        public CustomerAdapter() {
            // Starts with no data; setData supplies the rows.
            super(R.layout.item_select_customer, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CustomerIM.ListBean item) {
            helper.setText(R.id.tv_name, item.getUser_name());
            // A row whose id is already chosen adds its bean to users here and draws the ticked
            // image.
            if (userIds.contains(item.getUser_id())) {
                users.add(item);
                ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                        .setting_check_box_blue_checked);
            } else {
                ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                        .setting_check_box_normal);
            }
            ((CheckBox) helper.getView(R.id.check_user)).setOnClickListener(new View.OnClickListener() {
                // The checkbox and the whole row below run the same toggle. If the id is chosen,
                // both the id and the bean are removed; otherwise both are added. Then the rows
                // are redrawn and the count is rewritten.
                @Override
                public void onClick(View v) {
                    if (userIds.contains(item.getUser_id())) {
                        users.remove(item);
                        userIds.remove(item.getUser_id());
                        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                                .setting_check_box_normal);
                    } else {
                        userIds.add(item.getUser_id());
                        users.add(item);
                        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                                .setting_check_box_blue_checked);
                    }
                    notifyDataSetChanged();
                    tvTitle.setText("已选择客户" + userIds.size() + "人");
                }
            });
            // A tap anywhere on the row toggles it just as the checkbox does.
            helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userIds.contains(item.getUser_id())) {
                        users.remove(item);
                        userIds.remove(item.getUser_id());
                        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                                .setting_check_box_normal);
                    } else {
                        userIds.add(item.getUser_id());
                        users.add(item);
                        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable
                                .setting_check_box_blue_checked);
                    }
                    notifyDataSetChanged();
                    tvTitle.setText("已选择客户" + userIds.size() + "人");
                }
            });
            // The inactive marker shows only in mode 2.
            if (type != null && type == 2 && !item.isActive()) {
                helper.getView(R.id.tv_active).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_active).setVisibility(View.GONE);
            }
            // Skips image loading while the activity is finishing. Otherwise it loads the avatar
            // cropped to a circle, with a default picture until the image arrives.
            if (!((Activity) mContext).isFinishing()) {
                ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(item.getUser_logo())
                        .transform(new GlideCircleTransform(mContext))).placeholder(R.drawable.default_my_avatar))
                        .into((ImageView) helper.getView(R.id.iv_product));
            }
        }
    }
}
