/*
 * Shows one promotion's details, found by an id taken from the launching intent, and lets the user
 * share it or open its participant list. onCreate binds the views, injects the id and requests the
 * detail. The PromotionEvent handler stores the result in detail, fills the page, requests view
 * data with an action that depends on the promotion's type, and sets up the user's card. The
 * ViewDetailEvent handler then fills in the participant count and up to five avatars. The
 * showMiniApp and showMobile flags drive the card; the UserSettingEvent handler reloads them, and
 * clicks on the card send new settings.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.resource.Promotion;
import com.sdk.bean.task.StatItem;
import com.sdk.event.resource.PromotionEvent;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.resource.ViewDetailEvent;
import com.sdk.event.user.ErrorEvent;
import com.sdk.type.Browse;
import com.sdk.type.BrowseAction;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/PromotionDetailA")
public class PromotionDetailActivity extends BaseActivity {

    private static final String[] contextMenu = {
            "浏览数据",
            "推荐到小程序",
    };

    private static final int[] contextMenures = {
            R.string.line_chart,
            R.string.recommend,
    };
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
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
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
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cb_miniapp)
    CheckBox cbMiniapp;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    /**
     * Created in initView, and setData dereferences it, so setData must not run before onCreate
     * has called initView.
     */
    private PicAdapter picAdapter;

    /**
     * ARouter.inject fills this from the "id" extra and keeps 0 if the extra is absent. It feeds
     * the detail and view-data requests and all three navigations.
     */
    @Autowired(name = "id")
    long id;
    /**
     * Stays null until a FETCH_PRAISE_DETAIL_SUCCESS event carries a promotion. The
     * participant-list navigations check it because they read proType from it.
     */
    private Promotion detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        // Views must be bound before setTitle, onBack and initView touch them, and the id must be
        // injected before refresh() sends it.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "活动详情");
        onBack(llLeft);
        onNext(llRight, tvRight, R.string.ellipsis);
        // The checkbox starts unchecked; initQrcodeSetting later brings it in line with
        // showMiniApp.
        cbMiniapp.setChecked(false);
        // Settings are requested only when user is set; the PromotionEvent handler likewise skips
        // the card when user is null.
        if (user != null) {
            getQrcodeSetting();
        }
        initView();
        refresh();
    }

    /**
     * Vertical image gallery with one row per URL, filled by setData.
     */
    private void initView() {
        picAdapter = new PicAdapter();
        picAdapter.openLoadAnimation(1);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(picAdapter);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Does nothing until the detail has loaded, because the participant list needs proType from
     * detail. It uses the same route and extras as the ll_sign_up click.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
        if (detail != null) {
            ARouter.getInstance()
                    .build("/activity/BrowseDetailA")
                    .withInt("type", 11)
                    .withLong("id", id)
                    .withInt("proType", detail.getType())
                    .navigation();
        }
    }

    /**
     * Only starts the request. The page is filled when a PromotionEvent with
     * FETCH_PRAISE_DETAIL_SUCCESS arrives.
     */
    public void refresh() {
        getService().getPromotionManager().marketActivityDetail(id);
    }

    /**
     * A refresh always passes data to setNewData, including null or empty data; otherwise only a
     * non-empty page is appended. For example, a refresh with [a, b] shows two rows, and a later
     * append of [] leaves those two rows.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            picAdapter.setNewData(data);
        } else {
            if (size > 0) {
                picAdapter.addData(data);
            }
        }
    }

    /**
     * Each item is an image URL string, loaded into the row's iv_pic with a loading placeholder.
     * The adapter starts with no data.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_pic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.drawable.ic_pic_loading)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }
    }

    /**
     * viewDetail is requested only after detail is assigned in the PromotionEvent handler, and
     * this handler reads detail's type to choose the count template.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ViewDetailEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                String signText;
                // Type 1 uses the second template and every other type uses the first; both take a
                // single %d.
                if (detail.getType() != 1) {
                    signText = "已有%d人参与";
                } else {
                    signText = "已有%d人点赞";
                }
                // Shows 0 first, so an absent or empty list leaves a zero count rather than the
                // layout's text.
                tvSignup.setText(String.format(signText, 0));
                if (event.getViewData() != null && !CollectionUtil.isEmpty(event.getViewData().getPageResponseVo().getList())) {
                    // The count is the page's totalCount, not the list size: a page of 5 items
                    // with totalCount 37 shows 37.
                    tvSignup.setText(String.format(signText, event.getViewData().getPageResponseVo().getTotalCount()));
                    // Avatars fill from the right: item 0 goes to ivSign5 and item 4 to ivSign1,
                    // and items past 4 are ignored. With size 3, ivSign5, ivSign4 and ivSign3 are
                    // loaded, and ivSign2 and ivSign1 are left untouched.
                    int size = event.getViewData().getPageResponseVo().getList().size();
                    if (size > 0) {
                        Glide.with(mContext)
                                .load(((StatItem) event.getViewData().getPageResponseVo().getList().get(0)).getHeadImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivSign5);
                    }
                    if (size > 1) {
                        Glide.with(mContext)
                                .load(((StatItem) event.getViewData().getPageResponseVo().getList().get(1)).getHeadImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivSign4);
                    }
                    if (size > 2) {
                        Glide.with(mContext)
                                .load(((StatItem) event.getViewData().getPageResponseVo().getList().get(2)).getHeadImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivSign3);
                    }
                    if (size > 3) {
                        Glide.with(mContext)
                                .load(((StatItem) event.getViewData().getPageResponseVo().getList().get(3)).getHeadImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivSign2);
                    }
                    if (size > 4) {
                        Glide.with(mContext)
                                .load(((StatItem) event.getViewData().getPageResponseVo().getList().get(4)).getHeadImage())
                                .transform(new GlideCircleTransform(mContext))
                                .into(ivSign1);
                    }
                }
                break;
            // On failure the event's message is shown and the count and avatars are not touched.
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PromotionEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_PRAISE_DETAIL_SUCCESS:
                // A success with no promotion leaves the page as it is, but the card below is
                // still refreshed.
                if (event.getPromotion() != null) {
                    detail = event.getPromotion();
                    // The action sent with viewDetail depends on the type: 1 gives PRAISE, 2 gives
                    // PARTICIPATE, and any other type gives VIEW.
                    int action = BrowseAction.VIEW.getId();
                    switch (detail.getType()) {
                        case 1:
                            action = BrowseAction.PRAISE.getId();
                            break;
                        case 2:
                            action = BrowseAction.PARTICIPATE.getId();
                            break;
                        default:
                            break;
                    }
                    // Requests view data for this promotion with the chosen action; the
                    // ViewDetailEvent handler fills the count and avatars.
                    getService().getResourceManager().viewDetail(id, 1,
                            Browse.PROMOTION.getId(), action);
                    tvContent.setText(detail.getContent());
                    // mContext is cast to Activity here, so it must be one. The cover is not
                    // loaded once the activity is finishing.
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(event.getPromotion().getCoverImage())
                                .into(ivPic);
                    }
                    tvSubject.setText(event.getPromotion().getName());
                    String time = "活动时间: " + DateUtil.dateToString(event.getPromotion().getBeginTime(),
                            DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 " +
                            DateUtil.dateToString(event.getPromotion().getEndTime(),
                                    DateUtil.DatePattern.ONLY_DAY_DOT);
                    tvTime.setText(time);

                    // The gallery shows one row per comma-separated URL. For example, "a.jpg,b.jpg"
                    // gives two rows and "a.jpg" one, and split drops trailing empty parts.
                    if (!TextUtils.isEmpty(detail.getImages())) {
                        String images = detail.getImages();
                        String[] array = images.split(",");
                        // Covers the case where every part is empty: "," splits into a zero-length
                        // array, so setData is not called and the gallery keeps its rows.
                        if (array.length > 0) {
                            List picList = Arrays.asList(array);
                            setData(true, picList);
                        }
                    }
                }
                // Runs on every success, whether or not a promotion came back, and reapplies the
                // current showMiniApp and showMobile before filling the name, avatar and QR code.
                if (user != null) {
                    initQrcodeSetting();
                    tvName.setText(AppUtil.getShowName(user));
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(user.getLogo())
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_my_avatar)
                                .into(ivAvatar);
                        Glide.with(mContext)
                                .load(user.getQrcodeUrl())
                                .placeholder(R.drawable.default_img)
                                .into(ivQrcode);
                    }
                }
                break;
            // On failure only the message is shown; detail keeps its previous value.
            case FETCH_PRAISE_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Error code 303 shows its message and closes the screen. Unlike the handlers above, it does
     * not check isActive.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ErrorEvent event) {
        switch (event.getEvent()) {
            case ERROR_CODE_303:
                showToast(event.getMsg());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Brings the checkbox, card visibility and phone line in line with showMiniApp and showMobile,
     * then installs both click listeners, replacing any set by an earlier call. The listeners do
     * not change the two flags themselves; the UserSettingEvent handler assigns them and calls
     * this method again.
     */
    public void initQrcodeSetting() {
        if (showMiniApp) {
            cbMiniapp.setChecked(true);
            rlCard.setVisibility(View.VISIBLE);
        } else {
            cbMiniapp.setChecked(false);
            rlCard.setVisibility(View.GONE);
        }
        // When showMobile is true the phone is shown and the label offers hiding it; otherwise the
        // number is masked and the label offers showing it.
        if (showMobile) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reflects the current state: "[展示]" means the number is hidden, so this
                // asks to show it (second argument 1). The first argument keeps the mini-program
                // choice unchanged.
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 0);
                }
            }
        });

        cbMiniapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the CheckBox has already toggled, so isChecked() below
                // is the new choice. Without a QR code URL the toggle is undone and nothing is
                // sent.
                if (user == null || TextUtils.isEmpty(user.getQrcodeUrl())) {
                    showToast("您公司的小程序未通过审核,暂时无法使用。");
                    cbMiniapp.setChecked(false);
                } else {
                    // The second argument keeps the phone setting as it is; only the mini-program
                    // choice changes.
                    showProgressDialog(mContext, "", true, null);
                    setQrcodeSetting(cbMiniapp.isChecked() ? 1 : 0, showMobile ? 1 : 0);
                }
            }
        });
    }

    /**
     * The dialog is dismissed before the switch, so it also closes on failure. A success with no
     * setting object leaves the flags and the card unchanged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                // A failure is only logged, and the card keeps its last state.
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
            default:
                break;
        }
    }

    /**
     * btn_ok opens the poster preview for this promotion with postType 6 and resourceId id.
     * ll_sign_up opens the participant list, but only once detail is loaded.
     */
    @OnClick({R.id.btn_ok, R.id.ll_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                ARouter.getInstance()
                        .build("/activity/PosterPreviewA")
                        .withInt("postType", 6)
                        .withLong("resourceId", id)
                        .navigation();
                break;
            case R.id.ll_sign_up:
                if (detail != null) {
                    ARouter.getInstance()
                            .build("/activity/BrowseDetailA")
                            .withInt("type", 11)
                            .withLong("id", id)
                            .withInt("proType", detail.getType())
                            .navigation();
                }
                break;
        }
    }
}
