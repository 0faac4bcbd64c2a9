/*
 * Builds the signed-in user's profile page and keeps it current: header details, avatar,
 * profile-completion bar, the radar and board entry, and small badge images on menu rows.
 * onCreateView inflates and binds the layout. onActivityCreated rebroadcasts the stored counters
 * and fills the header from the cached user. Each onResume asks the card manager for fresh card
 * detail and completion; the answers come back as CardEvents and overwrite the header.
 * CounterEvents redraw the badges, and tapping a badged row resets that row's counter key before
 * routing to the next screen.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.event.user.LoginEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的模块
 *
 */
public class MyFragment extends BaseFragment {


    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_gender)
    IconFontTextView tvGender;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.tv_pintuan)
    IconFontTextView tvPintuan;
    @BindView(R.id.rl_pintuan)
    RelativeLayout rlPintuan;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_publish)
    RelativeLayout rlPublish;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rlAboutus;
    @BindView(R.id.tv_aboutus)
    IconFontTextView tvAboutus;
    @BindView(R.id.tv_board)
    TextView tvBoard;

    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.view_radar)
    View viewRadar;
    @BindView(R.id.my_avatar)
    ImageView ivAvartar;
    @BindView(R.id.my_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_store_setting)
    RelativeLayout rlStoreSetting;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rl_board)
    RelativeLayout rlBoard;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;


    /**
     * Latest card from a FETCH_DATA_SUCCESS event; it stays null until one arrives, and the
     * QR-code click checks it.
     */
    private Card card;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.publish_number)
    TextView publishNumber;
    @BindView(R.id.my_custom_name)
    TextView myCustomName;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.iv_my_wallet)
    ImageView ivMyWallet;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.iv_my_release)
    ImageView ivMyRelease;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_pintuan_title)
    TextView tvPintuanTitle;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_arrow)
    IconFontTextView ivArrow;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_boss)
    ImageView ivBoss;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.iv_order_counter)
    ImageView ivOrderCounter;
    @BindView(R.id.iv_myactivity_counter)
    ImageView ivMyactivityCounter;
    @BindView(R.id.iv_task_counter)
    ImageView ivTaskCounter;
    @BindView(R.id.iv_group_order_counter)
    ImageView ivGroupOrderCounter;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_complete)
    ProgressBar pbComplete;
    @BindView(R.id.ll_edit_level)
    LinearLayout llEditLevel;

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.rl_my_activity)
    RelativeLayout rlMyActivity;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.rl_my_name)
    LinearLayout rlMyName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mine,
                container, false);
        // Every @BindView field stays unset until this call, so no view can be touched before
        // onCreateView runs.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reposts the counter manager's current counters as COUNTER_CHANGE, so
        // onDataSynEvent(CounterEvent) can redraw badges from stored values instead of waiting for
        // the next change.
        EventBus.getDefault().post(new CounterEvent(
                CounterEvent.EventType.COUNTER_CHANGE, null, getService().getCounterManager().getCounters()
        ));
        // Gives the header the cached user's details before any card detail request has returned.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only with a logged-in user and repeats on every resume, so edits made on other
        // screens show on return. Both requests answer later as CardEvents handled below.
        if (loginUser != null) {
            tvMobile.setText(loginUser.getMobile());
            getService().getCardManager().getCardDetail();
            getService().getCardManager().getCompleteDegree();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view tree is gone; bound fields must not be used after
        // this.
        unbinder.unbind();
    }

    /**
     * Posts a LOGIN event whose remaining arguments are 0 and an empty string.
     */
    public void sendEvent() {
        LoginEvent event = new LoginEvent(LoginEvent.EventType.LOGIN, 0, "");
        EventBus.getDefault().post(event);
    }

    /**
     * Receives card results on the main thread, because every branch writes to views.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Ignored unless isActive is set, so results that arrive at other times touch no views.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_COMPLETE_DATA_SUCCESS:
                    // Completion of 100 or more hides the whole block; for example comp 65 shows
                    // "65%" and a bar at 65 of 100. setMax comes after setProgress, which works
                    // for values up to 100 because a ProgressBar's default maximum is already 100.
                    int comp = event.getCompletion();
                    if (comp >= 100) {
                        llEditLevel.setVisibility(View.GONE);
                    } else {
                        llEditLevel.setVisibility(View.VISIBLE);
                        tvProgress.setText(comp + "%");
                        pbComplete.setProgress(comp);
                        pbComplete.setMax(100);
                    }
                    // Both event kinds end by resetting the fixed row visibility in initView.
                    initView();
                    break;
                case FETCH_DATA_SUCCESS:
                    // Replaced even when null, so the QR-code check afterwards sees the newest
                    // result.
                    card = event.getCard();
                    if (card != null && card.getCardDetail() != null) {
                        tvUserName.setText(card.getCardDetail().getName());
                        // A custom name "Shop" shows as "(Shop)"; an empty one clears the field so
                        // an earlier value does not remain.
                        if (!TextUtils.isEmpty(card.getCardDetail().getCustomName())) {
                            myCustomName.setText("(" + card.getCardDetail().getCustomName() + ")");
                        } else {
                            myCustomName.setText("");
                        }
                        // Sex 1 selects the man label; any other value selects the woman label.
                        if (card.getCardDetail().getSex() == 1) {
                            tvGender.setText(R.string.man);
                        } else {
                            tvGender.setText(R.string.woman);
                        }
                        // mContext is cast to Activity; the avatar load is skipped while that
                        // activity is finishing, so no image request starts for a closing screen.
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext).load(card.getCardDetail().getLogo()).transform(new GlideCircleTransform(mContext)).skipMemoryCache(false).dontAnimate().into(ivAvartar);
                        }
                    }
                    // Radar status 1 shows both the radar view and the board row; any other
                    // status, a null card or a null status hides both.
                    if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                        viewRadar.setVisibility(View.VISIBLE);
                        rlBoard.setVisibility(View.VISIBLE);
                    } else {
                        rlBoard.setVisibility(View.GONE);
                        viewRadar.setVisibility(View.GONE);
                    }
                    initView();
                    break;
            }
        }

    }




    /**
     * 初始化视图
     **/
    private void initView() {
        // Applies a fixed layout whatever the data: the order list, group-buy row and task row
        // hidden; activity, publish, store setting and completion rows shown.
        llOrder.setVisibility(View.GONE);
        rlMyActivity.setVisibility(View.VISIBLE);
        rlPintuan.setVisibility(View.GONE);
        rlPublish.setVisibility(View.VISIBLE);
        rlMyActivity.setVisibility(View.VISIBLE);
        rlStoreSetting.setVisibility(View.VISIBLE);
        llComplete.setVisibility(View.VISIBLE);
        rlTask.setVisibility(View.GONE);
    }

    /**
     * 用登录用户信息填充视图
     **/
    private void initData() {
        // Reads the base fragment's user field; nothing changes while it is null. Unlike the card
        // path, the avatar load shows a default placeholder while it loads.
        if (user != null) {
            tvUserName.setText(user.getName());
            if (!TextUtils.isEmpty(user.getCustomName())) {
                myCustomName.setText("(" + user.getCustomName() + ")");
            } else {
                myCustomName.setText("");
            }
            // Same gender rule as the card path: 1 means man, anything else woman.
            if (user.getSex() == 1L) {
                tvGender.setText(R.string.man);
            } else {
                tvGender.setText(R.string.woman);
            }
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvartar);
            }
        }
    }


    @OnClick({
            R.id.rl_store_setting, R.id.iv_setting, R.id.rl_qrcode, R.id.rl_report, R.id.rl_aboutus,
            R.id.rl_pintuan, R.id.rl_publish, R.id.rl_feedback, R.id.rl_board, R.id.my_avatar, R.id.rl_my_wallet,
            R.id.rl_my_order, R.id.rl_task, R.id.rl_my_name,R.id.rl_my_activity
    })
    public void onViewClicked(View view) {
        // Each case routes by ARouter path; three of them also reset a counter key first.
        switch (view.getId()) {
            case R.id.rl_store_setting:
                ARouter.getInstance().build("/activity/MyStoreA")
                        .navigation();
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/activity/settingA")
                        .navigation();
                break;
            case R.id.rl_qrcode:
                // The preview opens only when a card has loaded with a non-empty QR URL; otherwise
                // a toast says the company's mini program has not passed review. Before the first
                // FETCH_DATA_SUCCESS, card is null, so the toast always shows.
                if (card == null || card.getCardDetail() == null || TextUtils.isEmpty(card.getCardDetail().getQrcodeUrl())) {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                } else {
                    ARouter.getInstance().build("/activity/MyQrcodePreviewA")
                            .navigation();
                }

                break;
            case R.id.rl_report:
                ARouter.getInstance().build("/activity/myAIBoardA").navigation();
                break;
            case R.id.rl_aboutus:
                WebUrlActivity.invoke(mContext, AppConstants.PROMPT, "了解探客");
                break;
            case R.id.rl_pintuan:
                // Resets "last_group_order_time", the key that the counter handler passes to
                // showNew for ivGroupOrderCounter.
                getService().getCounterManager().resetCounter("last_group_order_time");
                ARouter.getInstance().build("/activity/PintuanA").navigation();
                break;
            case R.id.rl_publish:
                ARouter.getInstance().build("/activity/MyReleaseA")
                        .navigation();
                break;
            case R.id.rl_feedback:
                ARouter.getInstance().build("/activity/FeedbackA")
                        .navigation();
                break;
            case R.id.rl_board:
                ARouter.getInstance().build("/activity/BossBoardA")
                        .navigation();
                break;
            // Tapping the avatar or the name row opens the same base-info editor.
            case R.id.my_avatar:
            case R.id.rl_my_name:
                ARouter.getInstance().build("/activity/editStoreBaseA")
                        .navigation();
                break;
            case R.id.rl_my_wallet:
                ARouter.getInstance().build("/activity/myWalletA")
                        .navigation();
                break;
            case R.id.rl_my_order:
                // Resets "last_order_time", the key paired with ivOrderCounter in the counter
                // handler.
                getService().getCounterManager().resetCounter("last_order_time");
                ARouter.getInstance().build("/activity/myOrder")
                        .navigation();
                break;
            case R.id.rl_task:
                ARouter.getInstance().build("/activity/TaskA")
                        .navigation();
                break;
            case R.id.rl_my_activity:
                // Resets "last_activity_time", the key paired with ivMyactivityCounter in the
                // counter handler.
                getService().getCounterManager().resetCounter("last_activity_time");
                ARouter.getInstance().build("/activity/MyActivityA")
                        .navigation();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        // Only COUNTER_CHANGE is handled; any other event type changes nothing.
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                // An empty counter collection leaves the badges as they were; otherwise each of
                // the three badge images is passed to showNew with its counter key.
                if (!CollectionUtil.isEmpty(event.getCounters())) {
                    showNew(ivGroupOrderCounter, "last_group_order_time");
                    showNew(ivMyactivityCounter, "last_activity_time");
                    showNew(ivOrderCounter, "last_order_time");
                }
                break;
        }
    }

}
