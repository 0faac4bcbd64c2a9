/*
 * Shows the wallet: a header with two totals above a list of monthly income rows, reloaded by
 * pull-to-refresh. onCreate binds views, sets up the title bar, builds the list and header in
 * initView, then calls refresh to ask the user manager for wallet data. Results arrive as a
 * WalletEvent on the main thread. Success fills the header and replaces the month list, failure
 * shows the message, and both end the refresh animation. The right title-bar action opens another
 * screen through ARouter.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.WalletEvent;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity {
    private static final int PAY_CHARGE_CODE = 17;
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private TextView tv_total;
    private TextView tv_commision;
    private String withdrawMax;
    private BaseQuickAdapter mAdapter;

    /**
     * Renders one Wallet.MonthlyBean per row; starts with no data, and rows come through
     * setNewData.
     */
    class MessageAdapter extends BaseQuickAdapter<Wallet.MonthlyBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_wallet_monthly,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Wallet.MonthlyBean item) {
            String money = Utils.cent2Y(item.getBrokerage());
            // The sign picks the prefix: zero and positive amounts show "+ " and negative ones "-
            // ", in front of the text from Utils.cent2Y.
            if (item.getBrokerage()>=0){
                helper.setText(R.id.tv_money,"+ "+money);
            }else {
                helper.setText(R.id.tv_money,"- "+money);
            }
            // broMonth packs year and month as yyyymm. For example, 202403/100 gives 2024 and
            // 202403%100 gives 3, which are shown with the year and month characters.
            helper.setText(R.id.tv_title,item.getBroMonth()/100+"年"+item.getBroMonth()%100+"月");
            helper.setText(R.id.tv_desc,"可发放收入");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        // Binding must follow setContentView so the views exist. initView must run before refresh
        // so the header TextViews are set when a result arrives.
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的钱包");
        onNext(llRight, tvRightText, R.string.account_unbill);
        onBack(llLeft);
        initView();
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        ARouter.getInstance().build("/activity/walletItemA")
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WalletEvent event) {
        // Only GET_INFO_SUCCESS and GET_INFO_FAILED are handled; other WalletEvent kinds pass
        // through the switch without changing the screen.
        switch (event.getEvent()) {
            case GET_INFO_SUCCESS:
                initHeader(event.getWallet());
                // Always a full replacement, so the list shows exactly the months in the latest
                // response.
                setData(true,event.getWallet().getMonthly());
                refreshLayout.finishRefresh();
                break;
            case GET_INFO_FAILED:
                showToast(event.getMsg());
                refreshLayout.finishRefresh();
                break;
        }
    }

    private void initHeader(Wallet resp) {
        tv_commision.setText(Utils.cent2Y(resp.getTotalBrokerage()));
        tv_total.setText("¥ "+Utils.cent2Y(resp.getNotInAccount()));
    }

    private void initView() {
        mAdapter=new MessageAdapter();

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Inflating against rvList's parent gives the header layout params, while attachToRoot
        // false leaves adding it to addHeaderView.
        View header = getLayoutInflater().inflate(R.layout.my_wallet_header, (ViewGroup) rvList.getParent(), false);
        tv_commision = (TextView) header.findViewById(R.id.tv_commision);
        tv_total = (TextView) header.findViewById(R.id.tv_total);
        mAdapter.addHeaderView(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    private void refresh() {
        getService().getUserManager().wallet();
    }
    /**
     * With isRefresh the data, even null, replaces the adapter contents. Otherwise non-empty data
     * is appended, and an empty or null list changes nothing.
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

}
