/*
 * Shows a Pintuan detail screen: a header with the product image, name, price, commission, status
 * and countdown, above a list of members. In onCreate, ARouter fills in id, ButterKnife binds the
 * views and initView builds the adapter and header. refresh then asks the resource manager for the
 * detail of id. Results arrive on the main thread as PintuanEvent in onDataSynEvent. A detail
 * success fills the header and then requests the members, and a members success replaces the list.
 * Pull-to-refresh and the end of the countdown both call refresh, which starts the same two-step
 * chain again.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CountdownClock;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.PintuanDetail;
import com.sdk.bean.user.PintuanMember;
import com.sdk.event.user.PintuanEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团详情
 */
@Route(path = "/activity/PintuanDetailA")
public class PintuanDetailActivity extends BaseActivity {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    private BaseQuickAdapter mAdapter;

    /**
     * Package-private, so the injector in the same package can write it. It stays 0 if no "id"
     * extra is passed, and every detail and member request sends this value.
     */
    long id;

    private PintuanDetail pintuanDetail;

    /**
     * These header views are looked up in initView and are null before it runs. initHeader relies
     * on that order.
     */
    private ImageView iv_pic;
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_commision;
    private TextView tv_deal;
    private CountdownClock deal_time;
    private TextView tv_members_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pintuan_detail);
        // Must run before refresh() below, or the first request would go out with id 0.
        ARouter.getInstance().inject(this);
        // Has to come before initView, which uses rvList and refreshLayout.
        ButterKnife.bind(this);

        initView();

        setTitle(tvTitle, "拼团详情");
        onBack(llLeft);

        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding afresh and unbinding at once sets the bound view fields to null. That is why
        // onDataSynEvent checks refreshLayout for null when an event arrives after this.
        ButterKnife.bind(this).unbind();
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(1);

        // The divider between rows is 0.5dp, converted to pixels for the current screen density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 0.5f)));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // The header is inflated against rvList's parent only for its layout params and is not
        // attached (false). The adapter then places it at position 0, above the members.
        View header = getLayoutInflater().inflate(R.layout.item_pintuan_detail_header,
                (ViewGroup) rvList.getParent(), false);
        iv_pic = header.findViewById(R.id.iv_pic);
        tv_title = header.findViewById(R.id.tv_title);
        tv_price = header.findViewById(R.id.tv_price);
        tv_commision = header.findViewById(R.id.tv_commision);
        tv_deal = header.findViewById(R.id.tv_deal);
        deal_time = header.findViewById(R.id.deal_time);
        tv_members_count = header.findViewById(R.id.tv_members_count);
        mAdapter.addHeaderView(header);

        // A pull-to-refresh restarts the whole detail-then-members request chain.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Only sends the request. The answer comes back later as a PintuanEvent, not as a return
        // value.
        getService().getResourceManager().productGroupDetail(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PintuanEvent event) {
        // Called for every event type, failures included, so the refresh spinner stops whatever
        // the outcome.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        switch (event.getEvent()) {

            case FETCH_MEMBERS_SUCCESS:
                setData(true, event.getPintuanMembers());
                break;

            case FETCH_MEMBERS_FAILED:
                showToast(event.getMsg());
                break;

            case FETCH_DETAIL_SUCCESS:
                // A null detail leaves the header unchanged, but the members are still requested
                // below.
                if (event.getPintuanDetail() != null) {
                    pintuanDetail = event.getPintuanDetail();
                    initHeader(event.getPintuanDetail());
                }
                // Members are requested only after a detail success, so a detail failure leaves
                // the member list as it was.
                getService().getResourceManager().productGroupMembers(id);
                break;

            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    private void initHeader(PintuanDetail detail) {
        tv_title.setText(detail.getProductName());
        tv_price.setText(Utils.cent2Y(Double.valueOf(detail.getActivityPrice())));
        tv_commision.setText(detail.getCommission());

        //判断倒计时
        deal_time.initTime((detail.getInvalidTime() - System.currentTimeMillis()) / 1000);
        deal_time.setType(1);
        deal_time.reStart();
        // Each call sets a new listener. When the countdown finishes, the detail is fetched again
        // so the new status shows up.
        deal_time.setOnTimeCompleteListener(new CountdownClock.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                refresh();
            }
        });

        // Status 2 shows the countdown. Status 3 or 4 shows the success text, and any other value
        // shows the failure text. The clock is restarted above even when it ends up hidden.
        if (detail.getStatus() == 2) {
            tv_deal.setText("剩余时间:");
            deal_time.setVisibility(View.VISIBLE);
        } else if (detail.getStatus() == 3 || detail.getStatus() == 4) {
            tv_deal.setText("拼团成功");
            deal_time.setVisibility(View.GONE);
        } else {
            tv_deal.setText("拼团失败");
            deal_time.setVisibility(View.GONE);
        }
        // For example, complementNum 2 and totalNum 5 produce "成员(2/5)".
        tv_members_count.setText(String.format("成员(%d/%d)", detail.getComplementNum(), detail.getTotalNum()));

        // Assumes mContext is this activity. The image is not loaded once the activity is
        // finishing.
        if (!((Activity) mContext).isFinishing()) {
            Glide.with(mContext).load(detail.getProductImage()).transform(new GlideRoundTransformation(mContext, 4)).
                    placeholder(R.drawable.default_img).into(iv_pic);
        }
    }

    /**
     * With isRefresh, the whole member list is replaced by data. Otherwise non-empty data is
     * appended, and empty or null data changes nothing.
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
    }

    class MessageAdapter extends BaseQuickAdapter<PintuanMember, BaseViewHolder> {
        public MessageAdapter() {
            // Starts with no rows. Members arrive only through setData.
            super(R.layout.item_pintuan_member, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PintuanMember item) {
            helper.setText(R.id.tv_name, item.getNickName());
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadImageUrl()).
                        transform(new GlideCircleTransform(mContext)).
                        placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_pic));
            }
            // leadType 1 shows the leader block, and any other value hides it. Both branches
            // format createOn as epoch milliseconds and differ only in the suffix.
            if (item.getLeadType() == 1) {//团长
                helper.getView(R.id.ll_leader).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE) + "  开团");
            } else {//参团
                helper.getView(R.id.ll_leader).setVisibility(View.GONE);
                helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE) + "  参团");
            }
            // Both the position and getItemCount include the header, so only the last member row
            // shows view_bottom. For example, a header plus 3 members gives a count of 4, and the
            // last member at position 3 passes 3 >= 3.
            if (helper.getPosition() >= mAdapter.getItemCount() - 1) {
                helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_bottom).setVisibility(View.GONE);
            }
        }
    }
}
