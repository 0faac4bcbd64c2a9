/*
 * Shows one promotion activity's detail screen for the id passed in the route: poster or video,
 * name, dates, address, an optional web page, sign-up avatars and the user's card with QR code.
 * onCreate binds views, injects id, then fires the detail and sign-up requests. The results arrive
 * as EventBus events handled on the main thread, and each handler fills its part of the layout.
 * The title-bar menu opens data browsing or toggles the recommendation, and isRecommend, flipped
 * by ResourceEvent results, decides that menu's label and size.
 */
package com.dordaria.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseDetailActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.liangddyy.ripple.RippleView;
import com.lk.playvideolibrary.NiceVideoPlayer;
import com.lk.playvideolibrary.NiceVideoPlayerManager;
import com.lk.playvideolibrary.TxVideoPlayerController;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.resource.Activity;
import com.sdk.event.resource.ActivityEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.SignUpEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ActivityDetailA")
public class ActivityDetailActivity extends BaseDetailActivity {
    /**
     * Labels of the two title-bar menu entries; showContextMenu uses the first as is and swaps the
     * second for a cancel label while the activity is recommended.
     */
    private static final String[] contextMenu = {"浏览数据", "推荐到小程序"};
    private static final int[] contextMenures = {R.string.line_chart, R.string.recommend};
    /**
     * Set by ARouter injection from the intent extra "id"; it keys every request and every
     * navigation from this screen.
     */
    @Autowired(name = "id")
    long id;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_sign1)
    ImageView ivSign1;
    @BindView(R.id.iv_sign2)
    ImageView ivSign2;
    @BindView(R.id.iv_sign3)
    ImageView ivSign3;
    @BindView(R.id.iv_sign4)
    ImageView ivSign4;
    @BindView(R.id.iv_sign5)
    ImageView ivSign5;
    @BindView(R.id.tv_signup)
    TextView tvSignup;

    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Recommendation text from the last fetched detail; it replaces tvRecommend's text only when
     * non-empty.
     */
    private String recommendTxt; //推荐文本

    /**
     * Last successfully fetched detail; stays null until the first FETCH_DETAIL_SUCCESS with a
     * non-null body.
     */
    private Activity detail;
    /**
     * Seeded from the detail and inverted on each recommend or cancel success, so the menu offers
     * the opposite action next time.
     */
    private boolean isRecommend;
    /**
     * Headers for the web page load; the token entry is added only when a token exists.
     */
    Map<String, String> extraHeaders = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before injection and refresh, because the event handlers write into
        // them.
        setContentView(R.layout.activity_activity_detail);
        ButterKnife.bind(this);
        // Injection must run before refresh(), which sends id with both requests.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "活动详情");
        onBack(llLeft);
        onNext(llRight, tvRight, R.string.ellipsis);
        cbMiniapp.setChecked(false);
        // The card settings are requested only for a logged-in user, matching the user check in
        // the detail handler.
        if (user != null) {
            getQrcodeSetting();
        }
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        showContextMenu(contextMenu, contextMenures);
    }

    /**
     * Sends two independent requests for the same id, the activity detail and the sign-up info;
     * their results are rendered by the ActivityEvent and SignUpEvent subscribers.
     */
    public void refresh() {
        getService().getPromotionManager().activityDetail(id);
        getService().getPromotionManager().signUpInfo(id, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ActivityEvent event) {
        // Events that arrive while the screen is inactive are dropped without any update.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                if (event.getDetail() != null) {
                    detail = event.getDetail();
                    // The player or poster is set up before the text fields, straight from the
                    // fresh detail.
                    initPlayer(detail);
                    isRecommend = detail.isRecommended();
                    recommendTxt = detail.getRecommendTxt();
                    if (!TextUtils.isEmpty(recommendTxt)) {
                        tvRecommend.setText(recommendTxt);
                    }
                    tvSubject.setText(event.getDetail().getName());
                    String time = "活动时间: "
                            + DateUtil.dateToString(event.getDetail().getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT)
                            + " 至 "
                            + DateUtil.dateToString(event.getDetail().getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT);
                    tvTime.setText(time);
                    tvAddress.setText("活动地点: " + event.getDetail().getAddress());
                    // The web view stays in its layout state unless the detail carries a page URL.
                    if (!TextUtils.isEmpty(event.getDetail().getDetailUrl())) {
                        webView.setVisibility(View.VISIBLE);
                        initWeb(event.getDetail().getDetailUrl());
                    }
                }
                // Runs even when the event carried no detail, so the user card is filled on any
                // detail success.
                if (user != null) {
                    initQrcodeSetting();
                    tvName.setText(AppUtil.getShowName(user));
                    // Glide image loads are skipped once the activity is finishing.
                    if (!((android.app.Activity) mContext).isFinishing()) {
                        Glide.with(mContext).load(user.getLogo())
                                .transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
                        Glide.with(mContext).load(user.getQrcodeUrl())
                                .placeholder(R.drawable.default_img).into(ivQrcode);
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Picks one of two layouts: with no video URL the poster goes into ivPic and the video area is
     * hidden; otherwise the player is set up with the URL and a controller that shows the poster
     * and a blank title.
     */
    private void initPlayer(Activity activity) {
        if (TextUtils.isEmpty(activity.getVideoUrl())) {
            if (!((android.app.Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(activity.getPosterImage())
                        .into(ivPic);
            }
            llVideo.setVisibility(View.GONE);
        } else {
            llVideo.setVisibility(View.VISIBLE);
            niceVideoPlayer.setPlayerType(111);
            niceVideoPlayer.setUp(activity.getVideoUrl(), null);
            TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setVisibleLength(false);
            controller.setTitle(" ");
            Glide.with(mContext).load(activity.getPosterImage())
                    .placeholder(R.drawable.default_img).into(controller.imageView());
            niceVideoPlayer.setController(controller);
        }
    }

    /**
     * Unlike the other handlers this one has no isActive check, so a 303 error shows its message
     * and closes the screen whenever it is received.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            case ERROR_CODE_303:
                showToast(event.getMsg());
                finish();
                break;
        }
    }

    /**
     * Configures the web view, then loads the page, sending the token as a "token" header only
     * when one is present.
     */
    private void initWeb(String url) {
        setWebView(null, webView);
        initWebViewConfig(webView);
        if (!TextUtils.isEmpty(token)) {
            extraHeaders.put("token", token);
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 设置二维码
     */
    public void initQrcodeSetting() {
        // showMiniApp and showMobile come from the base class; this method mirrors them into the
        // checkbox, the card visibility and the phone text.
        if (showMiniApp) {
            cbMiniapp.setChecked(true);
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }
        // When the phone is shown, the label offers hiding it ("[不展示]"); otherwise the number is
        // masked and the label offers showing it.
        if (showMobile) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        // The label text encodes the current state: "[展示]" means hidden, so tapping it asks for
        // mobile display 1, and the other label asks for 0, keeping the current mini-app flag.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 0);
                }
            }
        });

        // Listeners are registered again on every call, replacing the previous ones.
        cbMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null && !TextUtils.isEmpty(user.getQrcodeUrl())) {
                    showProgressDialog(mContext, "", true, null);
                    // A CheckBox has already toggled by the time onClick runs, so isChecked() is
                    // the newly requested mini-app state.
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, showMobile ? 1 : 0);
                } else {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    // Without a QR code URL the toggle is undone, leaving the box unchecked.
                    cbMiniapp.setChecked(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataSynEvent(UserSettingEvent event) {
        // Closes the progress dialog that the mini-app checkbox opens before its settings request,
        // on success and on failure alike.
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:   //请求成功
                if (event.getUserSetting() != null) {
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                    // New flags redraw the card; a null setting leaves the current state
                    // untouched.
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            // Both success cases just invert the local flag instead of refetching, so it stays
            // correct only while every request gets one result.
            case RECOMMEND_SUCCESS:  //添加推荐
            case RECOMMEND_CANCEL_SUCCESS:  //删除推荐
                isRecommend = !isRecommend;
                showToast("操作成功");
                break;
            case RECOMMEND_FAILED:
                // Add failures use the long toast, cancel failures the short one.
                showToastLong(event.getMsg());
                break;
            case RECOMMEND_CANCEL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SignUpEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Nothing changes for a null or empty list, so an activity with no sign-ups keeps
                // the layout's default text and images.
                if (event.getSignUpList() != null && !CollectionUtil.isEmpty(event.getSignUpList().getList())) {
                    // The count shown is the server total, not the list size: a total of 12 with 5
                    // listed entries reads "已有12人报名" beside five avatars.
                    tvSignup.setText(String.format("已有%d人报名", event.getSignUpList().getTotalCount()));
                    int count = event.getSignUpList().getList().size();
                    // Avatars fill from the right: entry 0 goes to ivSign5 and entry 4 to ivSign1,
                    // so with 3 entries ivSign5, ivSign4 and ivSign3 are filled and ivSign2 and
                    // ivSign1 keep their old images.
                    if (count > 0) {
                        Glide.with(mContext).load(event.getSignUpList().getList().get(0).getWxUserInfo().getHeadimgurl())
                                .transform(new GlideCircleTransform(mContext)).into(ivSign5);
                    }
                    if (count > 1) {
                        Glide.with(mContext).load(event.getSignUpList().getList().get(1).getWxUserInfo().getHeadimgurl())
                                .transform(new GlideCircleTransform(mContext)).into(ivSign4);
                    }
                    if (count > 2) {
                        Glide.with(mContext).load(event.getSignUpList().getList().get(2).getWxUserInfo().getHeadimgurl())
                                .transform(new GlideCircleTransform(mContext)).into(ivSign3);
                    }
                    if (count > 3) {
                        Glide.with(mContext).load(event.getSignUpList().getList().get(3).getWxUserInfo().getHeadimgurl())
                                .transform(new GlideCircleTransform(mContext)).into(ivSign2);
                    }
                    if (count > 4) {
                        Glide.with(mContext).load(event.getSignUpList().getList().get(4).getWxUserInfo().getHeadimgurl())
                                .transform(new GlideCircleTransform(mContext)).into(ivSign1);
                    }
                }
                break;
        }
    }



    /**
     * Both targets open another route keyed by this activity's id: btn_ok the poster preview with
     * postType 4, the sign-up row the sign-up list.
     */
    @OnClick({R.id.btn_ok, R.id.ll_sign_up})
    public void onViewClicked(View view) {
        if (detail != null) {
            //获取分享的相关信息
            detail.getShareInfo();
        }
        ShareUtil shareUtil = new ShareUtil(this);
        switch (view.getId()) {
            case R.id.btn_ok:
                ARouter.getInstance().build("/activity/PosterPreviewA")
                        .withInt("postType", 4)
                        .withLong("resourceId", id)
                        .navigation();
                break;
            case R.id.ll_sign_up:
                ARouter.getInstance().build("/activity/SignUpA")
                        .withLong("id", id)
                        .navigation();
                break;
        }
    }
    /**
     * 显示弹出菜单
     *
     * @param context  菜单项
     * @param stringId 菜单图标
     */
    public void showContextMenu(CharSequence[] context, int[] stringId) {
        // Builds the title-bar popup; the labels come from the contextMenu field, and the height
        // is sized from the length of the passed array.
        final PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);

        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        };
        dialog.setOnDismissListener(onDismissListener);

        DialogInterface.OnShowListener onShowListener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        };
        dialog.setOnShowListener(onShowListener);

        dialog.setItemsWithoutChk(new String[] {contextMenu[0], isRecommend ? "取消推荐" : contextMenu[1]}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:   //浏览数据
                        //界面跳转
                        ARouter.getInstance().build("/activity/BrowseDetailA")
                                .withInt("type", 10)
                                .withLong("id", ActivityDetailActivity.this.id)
                                .navigation();
                        break;
                    case 1: //推荐到小程序或取消推荐

                        // Either branch asks for confirmation first; the request is sent only on
                        // the confirm button, and its result comes back as a ResourceEvent that
                        // flips isRecommend.
                        if (isRecommend) {    //由推荐变成取消推荐
                            alertContentDialog(ActivityDetailActivity.this,
                                    0, "提示", "确定取消推荐?", "确定", "取消",
                                    new CommonAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                                            getService().getResourceManager().recommendCancel(ActivityDetailActivity.this.id, 3);
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    });
                        } else {
                            alertContentDialog(ActivityDetailActivity.this,
                                    0, "提示", "确定推荐到小程序?", "确定", "取消",
                                    new CommonAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CommonAlertDialog sweetAlertDialog) {
                                            getService().getResourceManager().recommendAdd(ActivityDetailActivity.this.id, 3);
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    });
                        }
                        break;
                    default:
                        break;
                }
            }}, isRecommend ? new int[] {R.string.line_chart, R.string.recommend} : new int[] {R.string.line_chart, R.string.recommend_cancel});
        // The popup is pinned to the top-right corner, 15dp in from the right edge and 40dp down.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        wl.x = Utils.dip2px(mContext, 15);
        wl.y = Utils.dip2px(mContext, 40);
        // The narrower 110dp width is used while the shorter cancel label is shown, 140dp
        // otherwise.
        if (isRecommend) {
            wl.width = Utils.dip2px(mContext, 110);
        } else {
            wl.width = Utils.dip2px(mContext, 140);
        }
        // 44dp per item: two entries give an 88dp tall popup.
        wl.height = Utils.dip2px(mContext, context.length * 44);
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    protected void onStop() {
        // The shared player is released whenever the screen stops, so playback ends when the user
        // leaves; the base class's onStop runs afterwards.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }
}
