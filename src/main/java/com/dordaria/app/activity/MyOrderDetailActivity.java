/*
 * Shows one order's detail as a vertically stacked list of vlayout sections: order attributes, one
 * row per purchased product, receiver and timeline, then one row per sign-up form entry. onCreate
 * injects orderNo, binds views, prepares the list and calls refresh, which asks the resource
 * manager for the detail. When an OrderEvent arrives, onDataSynEvent passes a successful result to
 * initData. initData appends one SubAdapter per section to the shared adapters list in display
 * order and hands the list to delegateAdapter. Each anonymous SubAdapter reports its section
 * constant as the view type, which selects the inflated layout, and binds its fields from the
 * OrderDetail or SignUp it captured.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.vlayout.DelegateAdapter;
import com.alibaba.vlayout.LayoutHelper;
import com.alibaba.vlayout.VirtualLayoutManager;
import com.alibaba.vlayout.layout.GridLayoutHelper;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.SignUp;
import com.sdk.bean.user.OrderDetail;
import com.sdk.event.user.OrderEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.JsonUtil;
import com.ui.widget.IconFontTextView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path. Callers must put the order number in the "orderNo"
 * extra, since the generated injector reads only that key and refresh sends it unchanged.
 */
@Route(path = "/activity/myOrderDetailA")
public class MyOrderDetailActivity extends BaseActivity {

    /**
     * Sub-adapters in the order their sections appear; initData fills it through createData and
     * then gives the whole list to delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    /**
     * Section kinds, also used as RecyclerView view types. Each anonymous SubAdapter returns one
     * of these from getItemViewType, and SubAdapter.onCreateViewHolder maps it to a layout. A new
     * section therefore needs a value here, a case there and a bind case in createData.
     */
    private static final int Order = 0;
    private static final int Product = 1;
    private static final int User = 2;
    private static final int Form = 3;

    /**
     * Set by the ARouter injector from the intent extra before refresh runs; it is package-private
     * so the generated injector can assign it directly.
     */
    String orderNo;

    /**
     * These fields are filled by MyOrderDetailActivity_ViewBinding when ButterKnife.bind runs, and
     * are package-private because that class writes them directly.
     */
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
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Form entries parsed from the product member's info detail. They are kept as a field because
     * each Form row's binding reads signUps.size() to decide whether it is the last row.
     */
    private List<SignUp> signUps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife looks up views, and
        // orderNo must be injected before refresh sends it. initView must also create
        // delegateAdapter and adapters before a result can reach initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initView();
        setTitle(tvTitle, "订单详情");
        onBack(llLeft);
        refresh();
    }

    private void initView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(layoutManager);
        // With the second argument true, the view type each sub-adapter returns is used as is, so
        // every Form row maps to the same view type value 3 as the others.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvList.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();

        // Pull-to-refresh and load-more are turned off, so the listener below runs only if refresh
        // is enabled again elsewhere.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * This only issues the request for orderNo; the list is filled later, from onDataSynEvent,
     * when an OrderEvent with the detail arrives.
     */
    private void refresh() {
        getService().getResourceManager().orderDetail(orderNo);
    }

    /**
     * EventBus delivers this on the main thread for every OrderEvent; events that arrive while
     * isActive is false are dropped, and event kinds other than the two below do nothing after
     * finishRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(OrderEvent event) {
        if (isActive) {
            // Stops the refresh indicator for success and failure alike.
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_DETAIL_SUCCESS:
                    initData(event.getOrderDetail());
                    break;
                case FETCH_DETAIL_FAILED:
                    // On failure the event's message is shown and the list is left as it was.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.bind creates a new binding for this activity and unbind clears it at once,
        // setting every bound view field to null after super.onDestroy.
        ButterKnife.bind(this).unbind();
    }

    /**
     * Appends sections to adapters in display order and installs them with one setAdapters call at
     * the end. The order section is always added. The product section is added only when there are
     * order items, and the receiver section only then and when the first item's entityVirtual is
     * not 2. Example: two items, the first with entityVirtual 1, plus three sign-ups, give Order,
     * Product (2 rows), User, Form, Form, Form.
     */
    private void initData(OrderDetail orderDetail) {
        createData(adapters, Order, orderDetail);//订单属性
        if (!CollectionUtil.isEmpty(orderDetail.getOrderItems())) {
            createData(adapters, Product, orderDetail);//商品列表
            // entityVirtual 2: no receiver section
            if (orderDetail.getOrderItems().get(0).getEntityVirtual() != 2) {
                createData(adapters, User, orderDetail);//收货人信息
            }
        }
        // Form rows need a non-null product member with non-empty infoDetail. That text is parsed
        // as a JSON list of SignUp, and each entry becomes its own one-row section, passing its
        // index so the row can pick its corner style.
        if (orderDetail.getProductMember() != null && !TextUtils.isEmpty(orderDetail.getProductMember().getInfoDetail())) {
            signUps = JsonUtil.jsonToList(orderDetail.getProductMember().getInfoDetail(), SignUp.class);
            if (!CollectionUtil.isEmpty(signUps)) {
                for (int i = 0; i < signUps.size(); i++) {
                    createData(adapters, Form, signUps.get(i),i);//表单信息
                }
            }
        }

        // Replaces delegateAdapter's sub-adapters with the accumulated list, which makes the
        // RecyclerView show the new sections.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Adds one section for the order, product or receiver data and returns its layout helper. Only
     * the Product section has more than one row: a three-item order gives GridLayoutHelper(1, 3)
     * and a SubAdapter counting 3, one column of three rows. Every other section has one row. The
     * adapter reads the captured orderDetail each time a row is bound.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> adapters, final int dataType, final OrderDetail orderDetail) {
        int size = 1;
        if (dataType == Product && !CollectionUtil.isEmpty(orderDetail.getOrderItems())) {
            size = orderDetail.getOrderItems().size();
        }
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, size);
        adapters.add(new SubAdapter(this, gridLayoutHelper, size) {

            @Override
            public int getItemViewType(int position) {
                // Returning the section constant makes onCreateViewHolder inflate this section's
                // layout for every row.
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                // The base call resets the row's layout params. The data is bound in
                // onBindViewHolderWithOffset, which the delegate adapter calls with the position
                // counted within this section.
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, final int position, int offsetTotal) {
                // In the Product case, position indexes this list directly; that works because the
                // section's row count equals the list's size.
                final List<OrderDetail.OrderItemsBean> list = orderDetail.getOrderItems();
                switch (dataType) {
                    case Order:
                        ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(orderDetail.getOrderStatusStr());
                        ((TextView) holder.itemView.findViewById(R.id.tv_customer)).setText(orderDetail.getWxName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_order_remark)).setText(orderDetail.getRemark());
                        ((TextView) holder.itemView.findViewById(R.id.tv_shareman)).setText(orderDetail.getSharerName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_source)).setText(orderDetail.getUserEnterBy());
                        ((TextView) holder.itemView.findViewById(R.id.tv_express_no)).setText(orderDetail.getExpressNo());
                        ((TextView) holder.itemView.findViewById(R.id.tv_express_name)).setText(orderDetail.getExpressName());
                        // Delivery number and company are hidden while the order status is below 2
                        // and shown from 2 up; the check below can hide them again.
                        if (orderDetail.getOrderStatus() < 2) {
                            holder.itemView.findViewById(R.id.ll_deliver_no).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.ll_deliver_name).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.ll_deliver_no).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.ll_deliver_name).setVisibility(View.VISIBLE);
                        }
                        // An order made of exactly one item with entityVirtual 2 never shows the
                        // delivery number and company, whatever its status.
                        if (list != null && list.size()==1&&list.get(0).getEntityVirtual() == 2) {
                            holder.itemView.findViewById(R.id.ll_deliver_no).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.ll_deliver_name).setVisibility(View.GONE);
                        }
                        // The commission rows are made visible only for a positive amount, and a
                        // zero or negative amount leaves the row as it is. The amount goes through
                        // Utils.cent2Y and is placed in the "¥ %s " pattern.
                        if (orderDetail.getEmployeeBrokerage() > 0) {
                            holder.itemView.findViewById(R.id.ll_my_pay).setVisibility(View.VISIBLE);
                            String orignStr = "¥ %s ";
                            String amountStr = String.format(orignStr, Utils.cent2Y(orderDetail.getEmployeeBrokerage()));
                            ((TextView) holder.itemView.findViewById(R.id.tv_my_pay)).setText(amountStr);
                        }

                        if (orderDetail.getSharerBrokerage() > 0) {
                            holder.itemView.findViewById(R.id.ll_share_pay).setVisibility(View.VISIBLE);
                            String orignStr = "¥ %s ";
                            String amountStr = String.format(orignStr, Utils.cent2Y(orderDetail.getSharerBrokerage()));
                            ((TextView) holder.itemView.findViewById(R.id.tv_share_pay)).setText(amountStr);
                        }

                        // The sharer and source rows are shown only when their text is non-empty;
                        // otherwise they keep their current visibility.
                        if (!TextUtils.isEmpty(orderDetail.getSharerName()))
                            holder.itemView.findViewById(R.id.ll_share_user).setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(orderDetail.getUserEnterBy()))
                            holder.itemView.findViewById(R.id.ll_source).setVisibility(View.VISIBLE);
                        break;
                    case Product:
                        // A single item gets one row with the fully white background and no totals
                        // block. With several items, row styles follow position. Example with
                        // three items: row 0 has rounded top corners, row 1 is plain white, and
                        // row 2 has rounded bottom corners and shows the totals block. Totals are
                        // written on every row but appear only on the last.
                        if (orderDetail.getOrderItems().size() == 1) {
                            holder.itemView.findViewById(R.id.ll_product_all).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.shape_bg_white);
                        } else {
                            if (position == 0) {
                                holder.itemView.findViewById(R.id.ll_product_all).setVisibility(View.GONE);
                                holder.itemView.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.shape_corner_white_top);
                            } else if (position >= (orderDetail.getOrderItems().size() - 1)) {
                                holder.itemView.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.shape_corner_white_bottom);
                                holder.itemView.findViewById(R.id.ll_product_all).setVisibility(View.VISIBLE);
                            } else {
                                holder.itemView.findViewById(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.white));
                                holder.itemView.findViewById(R.id.ll_product_all).setVisibility(View.GONE);
                            }
                        }

                        ((TextView) holder.itemView.findViewById(R.id.tv_product_name)).setText(list.get(position).getProductName());
                        // This item's sale price and commission, each cast to long and passed
                        // through Utils.cent2Y, are formatted into one line.
                        String orignStr = "售价 %s | 佣金 %s ";
                        String amountStr = String.format(orignStr, Utils.cent2Y((long) list.get(position).getProductSalePrice()), Utils.cent2Y((long) list.get(position).getCommissionMoney()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_one_price)).setText(amountStr);
                        // With a specification, the line shows the spec label, the spec, then x
                        // and the quantity. Without one, it shows only x and the quantity, such as
                        // x2.
                        if (!TextUtils.isEmpty(list.get(position).getProductSpecification())) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_product_count)).setText("规格 " + list.get(position).getProductSpecification() + "  x" + String.valueOf(list.get(position).getProductQuantity()));
                        } else {
                            ((TextView) holder.itemView.findViewById(R.id.tv_product_count)).setText("x" + String.valueOf(list.get(position).getProductQuantity()));
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_one_favor)).setText("优惠金额: ¥ " + Utils.cent2Y((long) list.get(position).getReduceMoney()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_procuct_money)).setText(Utils.cent2Y(orderDetail.getTotalFee()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_discount_money)).setText(Utils.cent2Y(orderDetail.getDiscount()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_express_fee)).setText(Utils.cent2Y(orderDetail.getExpressFee()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setText(Utils.cent2Y(orderDetail.getCouponTotalFee()));
                        ((TextView) holder.itemView.findViewById(R.id.tv_order_money)).setText(Utils.cent2Y(orderDetail.getActualFee()));
                        // The item image is loaded into iv_pic through Glide with the
                        // rounded-corner transformation on every bind.
                        Glide.with(mContext).load(list.get(position)
                                .getProductImage())
                                .transform(new GlideRoundTransformation(mContext, 4)).into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        // The first item's entityVirtual decides for every product row: 2 hides
                        // the price and commission line, and any other value shows it.
                        if (orderDetail.getOrderItems().get(0).getEntityVirtual() == 2) {
                            holder.itemView.findViewById(R.id.tv_one_price).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.tv_one_price).setVisibility(View.VISIBLE);
                        }
                        break;
                    case User:
                        ((TextView) holder.itemView.findViewById(R.id.tv_receiver)).setText(orderDetail.getReceiver());
                        ((TextView) holder.itemView.findViewById(R.id.tv_receiver_mobile)).setText(orderDetail.getMobile());
                        ((TextView) holder.itemView.findViewById(R.id.tv_receiver_address)).setText(orderDetail.getAddress());
                        ((TextView) holder.itemView.findViewById(R.id.tv_order_no)).setText(orderDetail.getOrderNo());
                        ((TextView) holder.itemView.findViewById(R.id.tv_order_time)).setText(orderDetail.getGmt_create());
                        ((TextView) holder.itemView.findViewById(R.id.tv_pay_time)).setText(orderDetail.getPayment_time());
                        ((TextView) holder.itemView.findViewById(R.id.tv_deliver_time)).setText(orderDetail.getDeliver_time());
                        ((TextView) holder.itemView.findViewById(R.id.tv_done_time)).setText(orderDetail.getFinished_time());
                        // Timeline rows by status: below 2 hides both the deliver and done times;
                        // exactly 2 hides only the done time and leaves the deliver row as it is;
                        // 3 and up shows both.
                        if (orderDetail.getOrderStatus() < 2) {
                            holder.itemView.findViewById(R.id.ll_deliver_time).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.ll_done_time).setVisibility(View.GONE);
                        } else if (orderDetail.getOrderStatus() < 3) {
                            holder.itemView.findViewById(R.id.ll_done_time).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.ll_deliver_time).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.ll_done_time).setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        return gridLayoutHelper;
    }

    /**
     * Adds a one-row section for a single Form entry. Here orderDetail carries a SignUp, not an
     * OrderDetail, and index is its position in signUps, which picks the top, middle or bottom
     * style.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> adapters, final int dataType, final Object orderDetail,final int index) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(mContext, gridLayoutHelper, 1) {

            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                // After the base call, the row's params are set again to full width and wrapped
                // height.
                super.onBindViewHolder(holder, position);
                Utils.getDisplayWidth(mContext);
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, final int position, int offsetTotal) {
                if (dataType == Form){
                    // Example with three sign-ups: index 0 gets the top-rounded background and the
                    // top spacer view, index 2 (size - 1) gets the bottom-rounded one, and index 1
                    // is plain white. A single sign-up takes the first branch.
                    if (index==0){
                        holder.itemView.findViewById(R.id.view_top).setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.shape_corner_white_top);
                    }else if (index>=(signUps.size() - 1)) {
                        holder.itemView.findViewById(R.id.view_top).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.shape_corner_white_bottom);
                    } else {
                        holder.itemView.findViewById(R.id.view_top).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    // The cast holds because initData is the only caller of this overload, and it
                    // passes entries of signUps.
                    SignUp signUp = (SignUp) orderDetail;
                    ((TextView)holder.itemView.findViewById(R.id.tv_title)).setText(signUp.getName());
                    ((TextView)holder.itemView.findViewById(R.id.tv_content)).setText(signUp.getValue());

                }

            }
        });
        return gridLayoutHelper;

    }

    /**
     * A plain holder; the bind code looks up child views with findViewById on each bind rather
     * than caching them.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One vlayout section, holding the layout helper that positions its rows, the row count and
     * the layout params each row view gets. Subclasses choose the view type and bind the data;
     * this class only inflates the layout for that type and applies the params.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

        private LayoutHelper mLayoutHelper;
        private int mCount = 0;
        private Context mContext;
        private VirtualLayoutManager.LayoutParams mLayoutParams;

        /**
         * Each row defaults to full width and wrapped height.
         */
        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mCount = count;
            this.mLayoutParams = layoutParams;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // vlayout asks for this helper to lay out the section's rows, so each section keeps
            // the one it was built with.
            return mLayoutHelper;
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MainViewHolder holder = null;
            // The layout comes from the section constant returned by getItemViewType. It is
            // inflated without attaching so RecyclerView can add it itself.
            switch (viewType) {
                case Order:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, parent, false));
                    break;

                case Product:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_product, parent, false));
                    break;

                case User:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_customer, parent, false));
                    break;
                case Form:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_form, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, final int position) {
            // Each row gets its own copy of the params, so row views never share one instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        @Override
        public int getItemCount() {
            // The count is fixed when the adapter is created, so new data needs new sub-adapters
            // rather than a changed count.
            return mCount;
        }
    }
}
