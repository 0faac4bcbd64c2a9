/*
 * Shows a pageable list of task receivers with a checkbox on each row and keeps the ids of the
 * checked ones in a set. The set arrives in the starting intent under "userIds". Row checkboxes
 * and the select-all box add or remove ids, and the done button returns the same set as the
 * result. Pages are requested through the task manager and arrive later as TaskEvent posts on the
 * main thread, where page 1 replaces the list and later pages append to it. The page counter is
 * shared between request and reply handling, so a failed load rolls it back.
 */
package com.dordaria.app.ui.customer;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.task.Receiver;
import com.sdk.event.task.TaskEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择员工
 */

public class SelectStuffActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.tv_select_label)
    TextView tv_select_label;
    @BindView(R.id.cb_select_customer)
    CheckBox cbSelectCustomer;
    @BindView(R.id.rl_root)
    LinearLayout rl_root;


    /**
     * Holds Receiver.ElementsBean rows; it is declared with the raw type, so the select-all
     * listener casts getData().
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Number of the page last requested; refresh resets it to 1.
     */
    private int page = 1;

    /**
     * Ids of checked receivers, kept across pages and refreshes; onCreate replaces this initial
     * set with the intent extra, so rows read whatever set the caller passed.
     */
    private HashSet<Long> userIds=new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_select_customer);
        ButterKnife.bind(this);
        // Must run before refresh so that convert finds the caller's selection when the first page
        // binds.
        userIds= (HashSet<Long>) getIntent().getSerializableExtra("userIds");

        initView();

        setTitle(tvTitle, "选择员工");
        onNext(llRight, tvRightText, R.string.done);
        onBack(llLeft);

        // The select bar from the shared layout is shown here, with its label set to select all.
        rl_select.setVisibility(View.VISIBLE);

        tv_select_label.setText("全选");
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();

        // Returns the whole set, including ids from earlier selections that may not be in the
        // loaded pages.
        Intent intent = new Intent();
        intent.putExtra("userIds", userIds);

        this.setResult(RESULT_OK,intent);
        finish();
    }
    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Leaves a 1dp gap between rows.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0F)));

        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setAdapter(mAdapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // 上拉翻页
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // 全选 / 取消全选
        cbSelectCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only rows loaded so far are affected: with two pages of 20 loaded, checking adds
                // those 40 ids and unchecking removes them, while other ids stay in the set.
                for (Receiver.ElementsBean product : (List<Receiver.ElementsBean>)mAdapter.getData()) {
                    if (isChecked) {
                        userIds.add(product.getId());
                    } else {
                        userIds.remove(product.getId());
                    }
                }
                // Rebinds every row so each checkbox matches the set again.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // The reply for page 1 replaces the adapter data.
        page = 1;
        getService().getTaskManager().taskReceiver(page);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advanced before the reply arrives; FETCH_RECEIVER_FAILED steps it back, so a failed load
        // of page 3 leaves page at 2 and the next load-more asks for page 3 again.
        page = page + 1;
        getService().getTaskManager().taskReceiver(page);
    }

    /**
     * Replaces the data on refresh and appends on later pages; a null or empty later page changes
     * nothing.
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

        // Caches as many item views as there are rows, so scrolling keeps bound rows instead of
        // rebinding them.
        rvList.setItemViewCacheSize(mAdapter.getItemCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TaskEvent event) {
        // Stops both spinners on every event, before the active check, so the indicators end even
        // when the list is not updated.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (!isActive) return;

        switch (event.getEvent()) {

            case FETCH_RECEIVER_SUCCESS: {
                // Page 1 chooses between the list and the no-data view: a null receiver or empty
                // elements shows the no-data view.
                if (event.getPage() == 1) {
                    if (event.getReceiver() != null && !CollectionUtil.isEmpty(event.getReceiver().getElements())) {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    // With a null receiver on page 1, the old rows stay in the adapter, hidden
                    // behind the no-data view.
                    if (event.getReceiver() != null) {
                        setData(true, event.getReceiver().getElements());
                    }
                } else if (event.getReceiver() != null) {
                    setData(false, event.getReceiver().getElements());
                }
                break;
            }

            case FETCH_RECEIVER_FAILED: {
                // Rolls back the load-more increment; page is never lowered below 1.
                if (page > 1) {
                    page = page - 1;
                }
                showToast(event.getMsg());
                break;
            }
            default:
                break;
        }
    }

    class CustomerAdapter extends BaseQuickAdapter<Receiver.ElementsBean, BaseViewHolder> {

        public CustomerAdapter() {
            // Starts with null data; rows arrive through setData.
            super(R.layout.item_select_customer, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Receiver.ElementsBean item) {

            helper.setText(R.id.tv_name, item.getName());
            ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(null);
            // Checked state and background come from the set rather than the view, because holders
            // are reused across rows.
            if (userIds.contains(item.getId())){
                ((CheckBox) helper.getView(R.id.check_user)).setChecked(true);
                ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_blue_checked);
            }else {
                ((CheckBox) helper.getView(R.id.check_user)).setChecked(false);
                ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(R.drawable.setting_check_box_normal);
            }
            ((CheckBox) helper.getView(R.id.check_user)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        userIds.add(item.getId());
                        buttonView.setBackgroundResource(R.drawable.setting_check_box_blue_checked);
                    }else {
                        userIds.remove(item.getId());
                        buttonView.setBackgroundResource(R.drawable.setting_check_box_normal);
                    }
                }
            });

            // Tapping anywhere in the row toggles the checkbox, which runs the listener above and
            // updates the set.
            helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckBox) helper.getView(R.id.check_user)).setChecked(!((CheckBox) helper.getView(R.id.check_user)).isChecked());
                }
            });
            // Skips the avatar load once the host activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getAvatarUrl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_product));
            }

        }
    }
}
