/*
 * Shows the user's wallet: a header with two amounts and a withdraw link, above a list of monthly
 * entries. onCreate builds the list and header through initView, then refresh asks the user
 * manager for wallet data. The answer comes back as a WalletEvent to onDataSynEvent on the main
 * thread, which stops the pull-to-refresh spinner and, on success, fills the header and replaces
 * the whole list. Pulling down sends the same request again, and the title bar's right action
 * opens the item list screen by route.
 */
package com.dordaria.app.ui.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.dordaria.app.util.RouterUrl;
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

@Route(path = "/activity/myWalletA")
public class WalletActivity extends BaseActivity {

    private final static int PAY_CHARGE_CODE = 0x11;

    private BaseQuickAdapter mAdapter;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String withdrawMax;
    private TextView tv_commision;
    private TextView tv_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的钱包");
        onNext(llRight,tvRightText,R.string.account_unbill);
        onBack(llLeft);
        initView();

        // initView must run first, because the adapter and header TextViews it creates are used as
        // soon as the wallet reply arrives.
        refresh();
    }


    @Override
    public void onclickNext() {
        super.onclickNext();
        // Navigates by route path to WalletItemActivity, whose @Route declares this same path.
        ARouter.getInstance()
                .build("/activity/walletItemA")
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final WalletEvent event) {
        switch (event.getEvent()) {
            case GET_INFO_SUCCESS:
                // The spinner is stopped for both outcomes, so a failed request does not leave it
                // running.
                refreshLayout.finishRefresh();
                initHeader(event.getWallet());
                // isRefresh is always true here, so the monthly list is replaced, never appended;
                // this screen has no paging.
                setData(true, event.getWallet().getMonthly());
                break;
            case GET_INFO_FAILED:
                refreshLayout.finishRefresh();
                showToast(event.getMsg());
                break;
        }
    }

    private void initHeader(Wallet wallet) {
        tv_commision.setText(Utils.cent2Y(wallet.getTotalBrokerage()));
        // Only this amount gets the currency sign; the brokerage total on the line above is shown
        // bare.
        tv_total.setText("¥ "+ Utils.cent2Y(wallet.getNotInAccount()));
    }

    private void initView() {

        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Inflated with the RecyclerView's parent for layout params but not attached (false),
        // because addHeaderView below adds it to the adapter as its first row.
        View header=getLayoutInflater().inflate(R.layout.my_wallet_header,(ViewGroup)rvList.getParent(),false);

        // The header views are kept in fields because initHeader rewrites them on each successful
        // reply.
        tv_commision= (TextView)header.findViewById(R.id.tv_commision);
        tv_total= (TextView)header.findViewById(R.id.tv_total);
        // The withdrawal screen, which nothing else opens, is reached from the brokerage in all.
        header.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(RouterUrl.withdrawA).navigation();
            }
        });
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
     * With isRefresh the adapter's data is replaced, even by null or an empty list. Otherwise only
     * a non-empty list is appended, which is what count guards.
     */
    private void setData(boolean isRefresh, List data) {
        int count = data == null ? 0 : data.size();
        if (isRefresh){
            mAdapter.setNewData(data);
        }else {
            if (count > 0) {
                mAdapter.addData(data);
            }
        }
    }

    class MessageAdapter extends BaseQuickAdapter<Wallet.MonthlyBean, BaseViewHolder> {
        public MessageAdapter() {
            // Starts with null data; rows arrive later through setNewData.
            super(R.layout.item_wallet_monthly, null);
        }

        /**
         * Builds the title with integer division and remainder by 100, so the month prints without
         * a leading zero (5, not 05).
         */
        @Override
        protected void convert(BaseViewHolder helper, Wallet.MonthlyBean item) {
            String commision=Utils.cent2Y(item.getBrokerage());
            // A zero amount counts as a gain and gets the "+ " prefix.
            if (item.getBrokerage()>=0){
                helper.setText(R.id.tv_money,"+ "+commision);
            }else{
                helper.setText(R.id.tv_money,"- "+commision);

            }
            // broMonth is encoded as yyyyMM
            helper.setText(R.id.tv_title,item.getBroMonth()/100+"年"+(item.getBroMonth()%100)+"月");
            helper.setText(R.id.tv_desc,"可发放收入");
        }
    }
}
