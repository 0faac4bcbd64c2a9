/*
 * Shows a paged, sortable customer list under a header of four counters, a customer count and a
 * sort selector. Each load goes out through the customer manager from getService(), and results
 * come back as CustomerEvent posts handled on the main thread by onDataSynEvent, which fills the
 * list through setData or the counters through initTop. The fields sortBy, myDistributor and page
 * are shared state: every request reads them, and the adapter also reads sortBy to choose what
 * each row shows. refresh resets paging to the first page and also reloads the header counters;
 * loadMore asks for the page that setData last advanced to.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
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
import com.sdk.bean.customer.CustomerData;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.type.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerFragment extends BaseFragment {

    /**
     * Request code used to open customer detail; onActivityResult checks it and reloads the list
     * on return.
     */
    private static final int REQUESTCODE_DETAIL = 0x200;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right1)
    IconFontTextView tvRight1;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * cleared.
     */
    Unbinder unbinder;
    /**
     * Raw adapter type; it is rebuilt with a new header each time initView runs.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Sort index sent with every list request. It uses the same order as contextMenu and the
     * adapter's switch: 0 last seen, 1 deal rate, 2 follow-up.
     */
    private int sortBy = 0;
    /**
     * Labels for the sort popup; the selected label is copied into the date row's text by index.
     */
    private static final String[] contextMenu = new String[]{"最后查看时间", "成交率", "跟进时间"};
    /**
     * Next page to request. refresh sets it to 1, and setData moves it forward after each
     * successful response.
     */
    private int page = 1;
    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    private boolean hasTitle = true;
    private TextView tvCustomerCount;
    /**
     * IM id of the logged-in user at the last resume, used to spot an account change.
     */
    private String lastImid = "";

    public boolean hasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (hasTitle) {
            rlTitleBar.setVisibility(View.VISIBLE);
        } else {
            rlTitleBar.setVisibility(View.GONE);
        }
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the logged-in IM id differs from the one stored at the previous resume, the list,
        // adapter and header are rebuilt so nothing from the old account stays on screen.
        if (!lastImid.equals(loginUser.getImId())) {
            initView();
        }
        // Reloads on every resume, whether or not the view was rebuilt, so returning from another
        // screen shows current data.
        refresh();
        // Stored after the refresh so the next resume compares against this account.
        lastImid = loginUser.getImId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Header views are looked up by hand because they live in the inflated header, not the layout
     * ButterKnife binds.
     */
    private ImageView iv_customer_count_arrow;
    private TextView tv_order_label;
    /**
     * Filter sent with every list request: 0 for all customers, 1 for only the user's
     * distributors. It also picks which count text is shown.
     */
    private int myDistributor = 0;

    /**
     * May run more than once (from onCreateView and on an account change), so each step must
     * tolerate repeats. The adapter and header are recreated each time, while the item decoration
     * is added only once.
     */
    private void initView() {
        //网络请求
        refreshLayout.autoRefresh();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without this check, each rebuild would add another 1dp spacer and the row gaps would
        // grow.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(getActivity(), 1)));
        }
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(1);
        rvList.setAdapter(mAdapter);
        // Inflated against the list's parent so layout params resolve, but not attached;
        // addHeaderView attaches it below.
        View headerView = getLayoutInflater().inflate(R.layout.customer_header, (ViewGroup) rvList.getParent(), false);
        tvCustomerCount = headerView.findViewById(R.id.tv_customer_count);
        iv_customer_count_arrow = headerView.findViewById(R.id.iv_customer_count_arrow);
        tv_order_label = headerView.findViewById(R.id.tv_order_label);
        // The app menu type decides the header. Service apps get a plain label with no arrow.
        // Product apps make the count clickable so the user can switch between all customers and
        // their own distributors.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                tv_order_label.setText(R.string.jinribiaodan);
                iv_customer_count_arrow.setVisibility(View.GONE);
                break;
            case PRODUCT:
                tv_order_label.setText(R.string.jinridingdan);
                iv_customer_count_arrow.setVisibility(View.VISIBLE);
                tvCustomerCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottomDialog(new String[]{"查看全部", "只看我的分销员"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bottom dialog tags each option view with its index, so 0
                                // maps to all and 1 to my distributors.
                                int index = (int) v.getTag();
                                switch (index) {
                                    case 0:
                                        myDistributor = 0;
                                        refresh();
                                        break;
                                    case 1:
                                        myDistributor = 1;
                                        refresh();
                                        break;
                                }
                                // Both choices refresh from page 1 first, so the list and count
                                // match the new filter.
                                dismissBottomDialog();
                            }
                        }, null);
                    }
                });
                break;
            default:
                break;
        }
        tv_data0_value = headerView.findViewById(R.id.tv_data0_value);
        tv_data1_value = headerView.findViewById(R.id.tv_data1_value);
        tv_data2_value = headerView.findViewById(R.id.tv_data2_value);
        tv_data3_value = headerView.findViewById(R.id.tv_data3_value);

        // All four counter cells open the same board screen with index 1.
        headerView.findViewById(R.id.ll_data0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触达
                ARouter.getInstance().build("/activity/myAIBoardA").withInt("index", 1).navigation();
            }
        });
        headerView.findViewById(R.id.ll_data1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //浏览量
                ARouter.getInstance().build("/activity/myAIBoardA").withInt("index", 1).navigation();
            }
        });
        headerView.findViewById(R.id.ll_data2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //互动量
                ARouter.getInstance().build("/activity/myAIBoardA").withInt("index", 1).navigation();
            }
        });
        headerView.findViewById(R.id.ll_data3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单
                ARouter.getInstance().build("/activity/myAIBoardA").withInt("index", 1).navigation();
            }
        });
        //datamenu
        tv_date = headerView.findViewById(R.id.tv_date);
        headerView.findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContextMenu(contextMenu, null);
            }
        });
        // The date row's position is only known after layout, so a one-shot global layout listener
        // records its window Y for the sort popup.
        final LinearLayout dateLayout = headerView.findViewById(R.id.ll_date);
        dateLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int[] loc = new int[2];
                                //获取在窗口内的坐标
                                dateLayout.getLocationInWindow(loc);
                                int[] loc_screen = new int[2];
                                dateLayout.getLocationOnScreen(loc_screen);
                                // Removed on the first callback so the stored Y is set once per
                                // header.
                                dateLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                dateMenuY = loc[1];
                            }
                        });

        mAdapter.addHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/activity/myCustomerDetailA")
                        .withString("imId", ((CustomerIM.ListBean) adapter.getItem(position)).getIm_id())
                        .withLong("userId", ((CustomerIM.ListBean) adapter.getItem(position)).getUser_id())
                        .navigation(getActivity(), REQUESTCODE_DETAIL);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }


    /**
     * Window Y of the date row. It stays 0 until the header has been laid out.
     */
    private int dateMenuY = 0;

    /**
     * Shows the sort options in a popup pinned to the top right of the window, with its top at the
     * date row. Picking an item stores its index as sortBy and reloads from page 1. The row label
     * comes from contextMenu, not departs, so callers must pass items in the same order.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {

        final PopupWindowDialog dialog = DialogHelper.getPopDialogRight(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                dialog.dismiss();
                sortBy = i;
                tv_date.setText(contextMenu[i]);
                refresh();
            }
        }, resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        // Offsets are measured from the right and top edges because of the gravity set above.
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = dateMenuY;
        lp.width = Utils.dip2px(mContext, 120);
        // Height is 44dp per item plus 5dp. For the three sort items that is 132dp plus 5dp, each
        // converted to pixels.
        lp.height = Utils.dip2px(mContext, departs.length * 44) + Utils.dip2px(mContext, 5);
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The list request and the header-counter request are separate calls, and their results arrive
     * as separate events.
     */
    private void refresh() {
        page = 1;
        getService().getCustomerManager().getCustomer(myDistributor, page, "", sortBy, "");
        getService().getCustomerManager().getCustomerData();
    }

    /**
     * Sends the current page value, which setData moved forward after the previous response.
     */
    private void loadMore() {
        getService().getCustomerManager().getCustomer(myDistributor, page, "", sortBy, "");
    }

    /**
     * A refresh sets page to 2, so the next load-more fetches page 2. A load-more adds one, from 2
     * to 3. The page moves forward even when a load-more returns no rows, and empty or null
     * load-more data leaves the list unchanged.
     */
    private void setData(boolean refresh, List data) {
        page = refresh ? 2 : page + 1;
        int size = data == null ? 0 : data.size();
        if (refresh) {
            // A refresh replaces the whole list; null data clears it.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Every CustomerEvent goes through here, including the header-counter result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CustomerEvent event) {
        //完成下拉刷新
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Page 1 is the response to a refresh. If it has no data or an empty list, the
                // empty view is shown with a tappable share prompt.
                if (event.getPage() == 1) {
                    if (event.getCustomerIM() == null || CollectionUtil.isEmpty(event.getCustomerIM().getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        String color = "#002766";
                        String str = String.format("没有客户来过,立即<font color='%s'>分享智能名片码</font>", color);
                        tvNodata.setText(Html.fromHtml(str));
                        tvNodata.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Without a QR code URL for the user, only a toast is shown
                                // instead of opening the preview.
                                if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
                                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                                } else {
                                    ARouter.getInstance().build("/activity/MyQrcodePreviewA").navigation();
                                }
                            }
                        });
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getCustomerIM() == null ? null : event.getCustomerIM().getList());
                    // The count text below reads the response's total, so a null page-1 response
                    // stops here with the list already cleared.
                    if (event.getCustomerIM() == null) {
                        break;
                    }
                } else {
                    // Later pages are added, and this path calls getCustomerIM() without a null
                    // check.
                    setData(false, event.getCustomerIM().getList());
                }
                // With the distributor filter on, the total is shown as a distributor count;
                // otherwise as a customer count. Totals below 1, including negatives, show as 0.
                if (myDistributor > 0) {
                    if (event.getCustomerIM().getTotalCount() < 1) {
                        tvCustomerCount.setText("共0名分销员");
                    } else {
                        tvCustomerCount.setText(String.format("共%d名分销员", event.getCustomerIM().getTotalCount()));
                    }
                } else {
                    if (event.getCustomerIM().getTotalCount() < 1) {
                        tvCustomerCount.setText("共0名客户");
                    } else {
                        tvCustomerCount.setText(String.format("共%d名客户", event.getCustomerIM().getTotalCount()));
                    }
                }

                break;
            case FETCH_LIST_FAILED:
                // Only a toast is shown; the current list stays as it was.
                showToast(event.getMsg());
                break;
            case FETCH_TOPDATA_SUCCESS:
                initTop(event.getCustomerData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUESTCODE_DETAIL) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TextView tv_data0_value;
    private TextView tv_data1_value;
    private TextView tv_data2_value;
    private TextView tv_data3_value;
    private TextView tv_date;

    /**
     * Fills the four counter cells in the same order as ll_data0 to ll_data3: first count, views,
     * interactions, orders.
     */
    private void initTop(CustomerData customerData) {
        tv_data0_value.setText(String.valueOf(customerData.getFirstCount()));
        tv_data1_value.setText(String.valueOf(customerData.getViewCount()));
        tv_data2_value.setText(String.valueOf(customerData.getInteractiveCount()));
        tv_data3_value.setText(String.valueOf(customerData.getOrderCount()));
    }

    /**
     * Inner class so convert can read the fragment's current sortBy. A change of sort shows in the
     * rows only as they are bound again after the refresh.
     */
    class CustomerAdapter extends BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> {

        public CustomerAdapter() {
            // Starts with no data; setData supplies the rows later.
            super(R.layout.item_my_customer_grid, null);

        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerIM.ListBean item) {
            helper.setText(R.id.tv_name, item.getUser_name());
            // The seller badge is shown only for rows with brokerage set.
            if (item.isBrokerage()) {
                helper.getView(R.id.ll_seller).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_seller).setVisibility(View.GONE);
            }

            // sortBy：0 最后查看时间，1 成交率，2 跟进时间
            switch (sortBy) {
                case 0:
                    //默认排序
                    helper.setText(R.id.tv_time_status, "最后活动");
                    helper.setText(R.id.tv_time, DateUtil.dateToString(item.getLast_see_date(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                    break;
                case 1:
                    //预计成交率排序:
                    helper.setText(R.id.tv_time_status, "");
                    // Deal rate is shown as a percentage with an empty status label. For example,
                    // a rate of 35 shows as 35%.
                    helper.setText(R.id.tv_time, "预计成交率:" + item.getDealrate() + "%");
                    break;
                case 2:
                    //最后跟进：
                    if (item.getFollow_up_date() > 0) {
                        helper.setText(R.id.tv_time_status, "最后跟进");
                        helper.setText(R.id.tv_time, DateUtil.dateToString(item.getFollow_up_date(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                    } else {
                        helper.setText(R.id.tv_time_status, "");
                        helper.setText(R.id.tv_time, "未跟进过");
                    }
                    break;
            }

            // The status line always shows the relative follow-up time, whatever the sort, with
            // the same 0 or less rule.
            if (item.getFollow_up_date() > 0) {
                helper.setText(R.id.tv_status, DateUtil.formatRelativeDateAll(item.getFollow_up_date()) + "已跟进");
            } else {
                helper.setText(R.id.tv_status, "未跟进过");
            }
            // Assumes the context is an Activity, and skips the avatar load while it is finishing.
            // The placeholder covers rows whose logo is missing or still loading.
            if (!((Activity) mContext).isFinishing()) {
                //默认头像
                Glide.with(mContext).load(item.getUser_logo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_product));
            }
        }

    }

    /**
     * Search and the title bar's right icon each open their own screen with no arguments.
     */
    @OnClick({R.id.ll_search, R.id.tv_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ARouter.getInstance().build("/activity/CustomerSearchA").navigation();
                break;
            case R.id.tv_right1:
                ARouter.getInstance().build("/activity/TagCustomerA").navigation();
                break;
        }
    }
}
