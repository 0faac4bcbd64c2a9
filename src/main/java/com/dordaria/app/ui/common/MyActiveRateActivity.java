/*
 * Shows a breakdown of the user's activity-rate counts. onCreate binds the views, colours the wave
 * view and asks the service's Tianyan manager for the figures. The result comes back later as a
 * TianyanEvent on the main thread. That event ends any pull-to-refresh and then either fills the
 * counters or shows the failure message. Pull-to-refresh sends the same request again, so data
 * always takes one path: request, event, initData.
 */
package com.dordaria.app.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.tianyan.ActiveRate;
import com.sdk.event.tianyan.TianyanEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.WaveLoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this path so the router can open the screen by path instead of by class.
 */
@Route(path = "/activity/MyActiveRateA")
public class MyActiveRateActivity extends BaseActivity {

    private Handler handler = new Handler();

    private int temp;

    /**
     * The bound fields below are filled by ButterKnife.bind in onCreate and must not be read
     * before it. Each id must exist in activity_my_activerate, or binding throws.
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
    @BindView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_fire)
    IconFontTextView tvFire;
    @BindView(R.id.iv_login)
    IconFontTextView ivLogin;
    @BindView(R.id.tv_login_value)
    TextView tvLoginValue;
    @BindView(R.id.iv_qrcode)
    IconFontTextView ivQrcode;
    @BindView(R.id.tv_forward_mall)
    TextView tvForwardMall;
    @BindView(R.id.iv_product)
    IconFontTextView ivProduct;
    @BindView(R.id.tv_forward_product)
    TextView tvForwardProduct;
    @BindView(R.id.iv_text)
    IconFontTextView ivText;
    @BindView(R.id.tv_forward_imageText)
    TextView tvForwardImageText;
    @BindView(R.id.iv_poster)
    IconFontTextView ivPoster;
    @BindView(R.id.tv_forward_poster)
    TextView tvForwardPoster;
    @BindView(R.id.iv_activity)
    IconFontTextView ivActivity;
    @BindView(R.id.tv_forward_activity)
    TextView tvForwardActivity;
    @BindView(R.id.iv_link)
    IconFontTextView ivLink;
    @BindView(R.id.tv_forward_link)
    TextView tvForwardLink;
    @BindView(R.id.iv_trace)
    IconFontTextView ivTrace;
    @BindView(R.id.tv_trace_value)
    TextView tvTraceValue;
    @BindView(R.id.iv_send_msg)
    IconFontTextView ivSendMsg;
    @BindView(R.id.tv_msg_value)
    TextView tvMsgValue;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_activerate)
    TextView tvActiverate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activerate);
        // Must come after setContentView, because binding looks up views in the content just set,
        // and every later line uses these fields.
        ButterKnife.bind(this);
        setTitle(tvTitle, "活跃度");
        onBack(llLeft);
        initWaveView();

        // The first load starts at once. The listener below only covers later pull-downs, and both
        // go through refresh so their results arrive the same way.
        refresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    private void initWaveView() {
        waveLoadingView.setWaveBgColor(getResources().getColor(R.color.main_color));
    }

    private void refresh() {
        // Nothing is returned here; the outcome arrives asynchronously as a TianyanEvent handled
        // in onDataSynEvent.
        getService().getTianyanManager().activeRate();
    }

    /**
     * Runs on the main thread because it writes to views. It receives every TianyanEvent, so event
     * types other than the two active-rate results fall through the switch, yet still reach the
     * finishRefresh step above it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        // Finishes the refresh animation only while isActive is set, a flag kept outside this
        // class.
        if (isActive) {
            refreshLayout.finishRefresh();
        }
        switch (event.getEvent()) {
            case FETCH_ACTIVERATE_SUCCESS:
                initData(event.getActiveRate());
                break;
            case FETCH_ACTIVERATE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Writes each count as decimal text through String.valueOf, so a total of 42 shows as "42".
     * The link field shows getAddResource and the trace field shows getAddFollowUp. A null
     * activeRate throws on the first getter.
     */
    private void initData(ActiveRate activeRate) {
        tvActiverate.setText(String.valueOf(activeRate.getTotalActivity()));
        tvLoginValue.setText(String.valueOf(activeRate.getLogin()));
        tvForwardMall.setText(String.valueOf(activeRate.getShareShop()));
        tvForwardProduct.setText(String.valueOf(activeRate.getShareProduct()));
        tvForwardImageText.setText(String.valueOf(activeRate.getShareImageText()));
        tvForwardPoster.setText(String.valueOf(activeRate.getSharePoster()));
        tvForwardActivity.setText(String.valueOf(activeRate.getShareActivity()));
        tvForwardLink.setText(String.valueOf(activeRate.getAddResource()));
        tvTraceValue.setText(String.valueOf(activeRate.getAddFollowUp()));
        tvMsgValue.setText(String.valueOf(activeRate.getSendMessage()));

    }
}
