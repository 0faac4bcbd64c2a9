/*
 * Shows the customers that carry one tag, lets the user add or remove members in an edit mode, and
 * can delete the whole tag. Requests go out through the customer manager, and results come back as
 * CustomerEvent and TagEvent objects to the two onDataSynEvent subscribers on the main thread.
 * Pages are fetched one by one into the adapter, and each fetched customer's id is added to
 * userIds. That set is then changed by row delete buttons or by the result of the customer picker.
 * Confirming edit mode sends the set, joined with commas, as the tag's new member list, and a
 * success result refreshes the list from page one.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.ui.customer.SelectCustomerActivity;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liangddyy.ripple.RippleView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.TagEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/TagCustomerEditA")
public class CustomerGroupEditActivity extends BaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the result of the customer picker.
     */
    private static final int REQUESTCODE_ADD = 0x221;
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
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Filled by ARouter injection in onCreate, which must run before refresh uses it as the query
     * key.
     */
    @Autowired
    String tagName;
    /**
     * Stays 0 when the extra is missing, and only at 0 can the delete-tag bar appear in edit mode.
     */
    @Autowired
    long tagGroupId;

    /**
     * Next page to request: refresh resets it to 1 and each setData call adds 1, including the
     * local-selection replacement.
     */
    private int page = 1;

    /**
     * Working member set for the tag: built up from fetched pages, cleared by refresh, shrunk by
     * row delete buttons and replaced outright by the picker result. Its contents are what the
     * confirm step sends.
     */
    private HashSet<Long> userIds = new HashSet<>();

    private TextView tvName, tvCustomerNum;
    private LinearLayout llAddCustomer;
    private BaseQuickAdapter mAdapter;

    private boolean isEdit = false;

    /**
     * True while the shown list is a returned selection rather than server pages.
     */
    private boolean isLocalSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_customer_group_edit);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        onBack(llLeft);
        setTitle(tvTitle, "编辑标签");
        onNext(llRight, tvRightText, R.string.edit_text);

        // isEdit is still false at this point, so the bar is hidden; initView hides it again
        // anyway.
        if (tagGroupId == 0 && isEdit)
            rvBottom.setVisibility(View.VISIBLE);
        else
            rvBottom.setVisibility(View.GONE);
        // The first page request goes out here, before initView has created the adapter and header
        // that the result handler writes to.
        refresh();
        initView();
    }

    /**
     * The first tap enters edit mode: it shows the add header, shows the delete-tag bar only when
     * tagGroupId is 0, relabels the button and redraws rows so their delete buttons appear. The
     * next tap asks for confirmation and submits.
     */
    @Override
    public void onclickNext() {
        if (!isEdit) {
            isEdit = true;
            llAddCustomer.setVisibility(View.VISIBLE);
            if (tagGroupId == 0) {
                rvBottom.setVisibility(View.VISIBLE);
            }
            onNext(llRight, tvRightText, R.string.done);
            mAdapter.notifyDataSetChanged();
        } else {
            alertContentDialog(CustomerGroupEditActivity.this, 0, "提示", "请确认此次操作", "确定", "取消",
                    new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // For userIds {12, 34} this builds "12,34," with a trailing comma and
                            // in the set's own iteration order; an empty set sends an empty
                            // string.
                            StringBuilder sb = new StringBuilder();
                            if (!CollectionUtil.isEmpty(userIds)) {
                                for (Long userId : userIds) {
                                    sb.append(String.valueOf(userId)).append(",");
                                }
                            }
                            showProgressDialog(mContext, "", true, null);
                            // The outcome arrives as TAG_CHANGE_CUSTOMER_SUCCESS or
                            // TAG_CHANGE_CUSTOMER_FAILED in the TagEvent handler, which also
                            // dismisses this progress dialog.
                            getService().getCustomerManager().tagChangeCustomers(sb.toString(), tagName, tagGroupId);
                        }
                    });
        }
    }

    private void initView() {
        mAdapter = new CustomerAdapter();

        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Inflated against the list's parent only to get layout params, not attached; the adapter
        // takes it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.customer_tag_edit_header, (ViewGroup) rvList.getParent(), false);
        tvName = headerView.findViewById(R.id.tv_name);
        tvName.setText(tagName);
        tvCustomerNum = headerView.findViewById(R.id.tv_customer_num);
        llAddCustomer = headerView.findViewById(R.id.ll_add_customer);
        // The add-customer entry stays hidden until onclickNext turns on edit mode.
        llAddCustomer.setVisibility(View.GONE);
        rvBottom.setVisibility(View.GONE);
        llAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectCustomerActivity.class);
                // Passes the current member set so the picker starts from the ids already in the
                // tag.
                intent.putExtra("userIds", userIds);
                startActivityForResult(intent, REQUESTCODE_ADD);
            }
        });
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerIM.ListBean item = (CustomerIM.ListBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/myCustomerDetailA")
                        .withString("imId", item.getIm_id())
                        .withLong("userId", item.getUser_id())
                        .navigation();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Once a picker result is shown, paging would mix server pages into the local list, so the
        // spinner is stopped and nothing is requested.
        if (isLocalSelection) {
            refreshLayout.finishLoadMore();
            return;
        }
        getService().getCustomerManager().getCustomerByTag(tagName, "", "", page);
    }

    private void refresh() {
        // Resetting the set here drops any unconfirmed edits; it is rebuilt from the pages as they
        // arrive.
        page = 1;
        isLocalSelection = false;
        userIds.clear();
        getService().getCustomerManager().getCustomerByTag(tagName, "", "", page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // On confirmation, removeTag's result comes back as a TagEvent: success closes the
                // screen, and failure shows the server message.
                alertContentDialog(CustomerGroupEditActivity.this, 0, "提示", "是否确认删除该标签", "确定", "取消",
                        new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                showProgressDialog(mContext, "", true, null);
                                getService().getCustomerManager().removeTag(tagName, tagGroupId);
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TagEvent event) {
        // The progress dialog is dismissed before the isActive check, so it is closed even when
        // the rest of the handling is skipped.
        disProgressDialog();
        if (!isActive)
            return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (event.getEvent()) {
            case REMOVETAG_SUCCESS:
                showToast("删除成功");
                finish();
                break;

            case REMOVETAG_FAILED:
                showToast(event.getMsg());
                break;

            case TAG_CHANGE_CUSTOMER_SUCCESS:
                // Leaving edit mode hides the add header, the delete bar and the row delete
                // buttons, then refresh reloads the saved members from page one.
                isEdit = false;
                llAddCustomer.setVisibility(View.GONE);
                rvBottom.setVisibility(View.GONE);
                onNext(llRight, tvRightText, R.string.edit_text);
                mAdapter.notifyDataSetChanged();
                refresh();
                break;

            case TAG_CHANGE_CUSTOMER_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // The null check covers views already cleared by the view binding's unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (!isActive)
            return;
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // A total below 1 only sets the zero count; otherwise this page's ids are added to
                // the member set before the count text is set.
                if (event.getCustomerIM() != null && event.getCustomerIM().getTotalCount() < 1) {
                    tvCustomerNum.setText("该标签下共有0名客户");
                } else {
                    for (CustomerIM.ListBean listBean : event.getCustomerIM().getList()) {
                        userIds.add(listBean.getUser_id());
                    }
                    tvCustomerNum.setText(String.format("该标签下共有%d名客户", event.getCustomerIM().getTotalCount()));
                }
                for (CustomerIM.ListBean listBean : event.getCustomerIM().getList()) {
                    boolean contains = userIds.contains(listBean.getUser_id());
                }

                // Page 1 replaces the adapter data and later pages append, and both advance page.
                if (event.getPage() == 1) {
                    setData(true, event.getCustomerIM().getList());
                } else {
                    setData(false, event.getCustomerIM().getList());
                }
                // The confirm step sends userIds as the tag's whole member set, so the pages not
                // yet shown are fetched too.
                if (userIds.size() < event.getCustomerIM().getTotalCount() && !event.getCustomerIM().getList().isEmpty()) {
                    loadMore();
                }
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Always advances page, even when data is null or empty; on append an empty page adds nothing.
     */
    private void setData(boolean isRefresh, List data) {
        this.page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (RESULT_CANCELED) or no data leaves the list and member set
        // unchanged.
        if (resultCode == 0 || data == null) {
            return;
        }

        if (requestCode == REQUESTCODE_ADD) {
            // The returned set replaces the working set, so later deletes and the confirm step act
            // on the picker's choice.
            userIds = (HashSet<Long>) data.getSerializableExtra("userIds");
            Set selectUsers = (Set) data.getSerializableExtra("users");
            isLocalSelection = true;
            // The shown list becomes the picked users in the returned set's iteration order, and
            // paging stops until the next refresh.
            setData(true, new ArrayList<>(selectUsers));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Binds one customer row. Its background, divider and delete button depend on the row's place
     * in the data and on isEdit, so a data change or mode change needs notifyDataSetChanged to
     * restyle every row.
     */
    class CustomerAdapter extends BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_tag_customer, null);

        }

        @Override
        protected void convert(BaseViewHolder helper, final CustomerIM.ListBean item) {
            helper.setText(R.id.tv_name, item.getUser_name());

            final int position = mAdapter.getData().indexOf(item);
            // Counts the one header as well as the customers. With three customers this is 4, so
            // data index 2, the last customer, gets rounded bottom corners and no divider.
            final int rootSize = mAdapter.getItemCount();

            if (position == rootSize - 2) {
                helper.getView(R.id.view_line).setVisibility(View.GONE);
                helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_corner_white_bottom);
            } else {
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.item_bg_selector);
            }

            if (isEdit) {
                helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            } else {
                // Outside edit mode the first customer gets rounded top corners. With a single
                // customer, index 0 also equals 2 - 2, so this top shape overrides the bottom
                // shape set above.
                if (position == 0)
                    helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_corner_white_top);

                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            }

            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Removal is local only: the id leaves the member set and the row leaves the
                   // list, but the server is not told until the edit is confirmed.
                   userIds.remove(item.getUser_id());
                   mAdapter.getData().remove(item);
                   notifyDataSetChanged();
               }
           });


            // Skips the avatar load once the activity is finishing, so no image request starts for
            // a closing screen.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getUser_logo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_pic));
            }

        }
    }
}
