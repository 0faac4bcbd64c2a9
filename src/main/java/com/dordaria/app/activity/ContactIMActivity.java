/*
 * Shows a sorted, paged contact list with letter section headers, a side bar of letters for
 * jumping, and a search entry. Pages are requested through
 * getService().getCustomerManager().getCustomer and arrive as CustomerEvent posts, handled on the
 * main thread. The customers field mirrors the adapter's rows in the same order, because the
 * section decoration and the side bar find a row's letter by indexing customers with the adapter
 * position. Page 1 is sorted before display, and later pages are appended to both the adapter and
 * customers as they are received. Tapping a row opens a one-to-one chat with that contact.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.dordaria.app.widget.SideBar;
import com.dordaria.app.widget.decoration.SectionDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.Cn2Spell;
import com.sdk.utils.CollectionUtil;
import com.tencent.imsdk.TIMConversationType;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by path.
 */
@Route(path = "/activity/MyCustomerIMA")
public class ContactIMActivity extends BaseActivity {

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
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    private static final int REQUESTCODE_DETAIL = 0x0200;

    private BaseQuickAdapter mAdapter;
    /**
     * Last page requested. loadMore increments it before asking, and a failed fetch steps it back
     * so that page is retried.
     */
    private int p = 1;
    /**
     * Starts empty, so the decoration and the side bar see no rows before the first reply. Page 1
     * replaces it and later pages add to it.
     */
    private List<CustomerIM.ListBean> customers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contact);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initView();
        setTitle(tvTitle, "通讯录");
        onBack(llLeft);
        // Fetched once at creation. After that, reloads come only from pull-to-refresh.
        refresh();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Adds one dip of spacing between rows, converted to pixels for this screen.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1.0f)));
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);
        // Section header: first pinyin letter of the contact's name
        rvList.addItemDecoration(new SectionDecoration(this, Utils.dip2px(this, 10.0f), true,
                new SectionDecoration.DecorationCallback() {
                    @Override
                    public String getData(int position) {
                        // With no customers, or a position past their end, the header is "#", so
                        // the decoration never reads beyond the list.
                        if (CollectionUtil.isEmpty(customers) || position >= customers.size()) {
                            return "#";
                        }
                        // The header letter is the uppercased first pinyin letter of the user
                        // name, or "#" for an empty or missing name (getPinYin gives "" for both).
                        return (Cn2Spell.getPinYin(customers.get(position).getUser_name()) + "#").substring(0, 1).toUpperCase();
                    }
                }));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerIM.ListBean bean = (CustomerIM.ListBean) adapter.getItem(position);
                // Opens a C2C (one-to-one) conversation on the contact's IM id. The name, the
                // can-chat flag and the user id are passed on to Chat2Activity.
                Chat2Activity.navToChat(mContext, bean.getIm_id(), TIMConversationType.C2C, bean.getUser_name(), bean.isCanChat(), bean.getUser_id());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                for (int i = 0; i < customers.size(); i++) {
                    // Same letter rule as the section headers. For example, pinyin starting with
                    // "z" gives "Z". The appended "#" keeps substring(0, 1) valid when the pinyin
                    // is empty.
                    String pinyin = (Cn2Spell.getPinYin(customers.get(i).getUser_name()) + "#").substring(0, 1).toUpperCase();
                    // Any first character outside A-Z counts as "#", so tapping "#" jumps to the
                    // first such row.
                    if (!pinyin.matches("[A-Z]")) {
                        pinyin = "#";
                    }
                    if (selectStr.equalsIgnoreCase(pinyin)) {
                        rvList.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });
    }


    private void refresh() {
        // A page-1 request. Its reply replaces the list and re-sorts it.
        p = 1;
        getService().getCustomerManager().getCustomer(p, "", 0, "");
    }

    private void loadMore() {
        // Incremented before the request. If the request fails, the failure branch undoes it.
        p++;
        getService().getCustomerManager().getCustomer(p, "", 0, "");
    }

    /**
     * Leaves p alone; paging is handled in loadMore and on failure. A null list counts as size 0,
     * and an empty later page appends nothing.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // Spinners are stopped before the isActive check. The null guard covers events that arrive
        // after the views have been unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                if (event.getPage() == 1) {
                    if (event.getCustomerIM() != null && !CollectionUtil.isEmpty(event.getCustomerIM().getList())) {
                        // Replaces customers with the server's list and sorts it in place by the
                        // elements' natural ordering, which Collections.sort requires ListBean to
                        // provide.
                        customers = event.getCustomerIM().getList();
                        Collections.sort(customers);
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    if (event.getCustomerIM() != null) {
                        // The adapter gets a copy, so the later addAll on customers does not
                        // change the adapter's list directly. Both still grow by the same rows in
                        // the same order.
                        setData(true, new ArrayList<>(customers));
                    }
                } else {
                    // A missing or empty later page changes nothing. Otherwise its rows go to the
                    // adapter and to customers unsorted, which keeps positions aligned for the
                    // headers and the side bar.
                    if (event.getCustomerIM() != null && !CollectionUtil.isEmpty(event.getCustomerIM().getList())) {
                        setData(false, event.getCustomerIM().getList());
                        customers.addAll(event.getCustomerIM().getList());
                    }
                }
                break;
            case FETCH_LIST_FAILED:
                // Undoes the increment made by loadMore. A failed page 3 request leaves p at 2, so
                // the next pull-up asks for page 3 again. At p = 1 nothing changes.
                if (p > 1) {
                    p--;
                }
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Bound to ll_search through the click annotation. It opens the contact search screen.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ARouter.getInstance().build("/activity/ContactSearchA").navigation();
                break;
        }
    }

    /**
     * Binds each contact's name and logo to an item_customer_im_grid row, starting with no data.
     */
    class CustomerAdapter extends BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_customer_im_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerIM.ListBean item) {
            helper.setText(R.id.tv_name, item.getUser_name());
            // The logo load is skipped once the host activity is finishing, so Glide is not
            // started against a closing activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getUser_logo()).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_product));
            }
        }
    }
}
