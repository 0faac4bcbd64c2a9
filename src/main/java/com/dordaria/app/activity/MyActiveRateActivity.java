/*
 * Shows the signed-in user's activity figures on one screen with a wave-style header and
 * pull-to-refresh. The activity asks the service layer for the data when it is created and on each
 * pull-down. It never receives a return value; it waits for a TianyanEvent delivered through
 * EventBus. A success event copies each count into its text view, and a failure event shows the
 * event's message as a toast. In both cases the refresh spinner is stopped first.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MyActiveRateActivity extends BaseActivity {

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

    private Handler handler=new Handler();
    private int temp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activerate);
        // Binding must come after setContentView, because the views are looked up in the window
        // content that call has just inflated; binding earlier would fail on the first required
        // view.
        ButterKnife.bind(this);
        setTitle(tvTitle, "活跃度");
        onBack(llLeft);
        initWaveView();
        // Starts the first load right away, so the figures appear without a pull-down. The
        // listener registered next sends every later pull-down through the same request.
        refresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void initWaveView() {
        waveLoadingView.setWaveBgColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Fires the request and returns at once. The outcome arrives later as a TianyanEvent in
     * onDataSynEvent, so a success or a failure is only visible there.
     */
    private void refresh() {
        getService().getTianyanManager().activeRate();
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly.
     * finishRefresh is called only while isActive holds, but the switch below runs either way.
     * Events other than the two active-rate results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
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
            default:
                break;
        }
    }

    /**
     * Writes every count with String.valueOf so the int reaches setText as text and is not taken
     * as a string resource id. Note the pairings as coded: the link row shows getAddResource and
     * the trace row shows getAddFollowUp.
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
