/*
 * Shows a daily news digest next to a card for the current user, with a phone-number toggle and a
 * QR image. onCreate binds the views, injects the id extra and sets up the title bar, then refresh
 * opens a progress dialog and asks the news manager to fetch. The result comes back as a
 * DailyEvent on the main thread, which fills the title, one inflated row per news item, the user
 * card and the QR image. The inherited flags showMobile and showMiniApp drive the phone toggle,
 * and a UserSettingEvent rewrites them and redraws it.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.util.Logger;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.task.Daily;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.event.task.DailyEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDailyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sl_content)
    ScrollView slContent;

    long id;

    private Daily daily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdaily_detail);
        // Binding must follow setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "早晚报");
        onBack(llLeft);
        onNext(llRight, tvRight, R.string.line_chart);
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();

        // Opens another route with an int "type" of 22 and passes no daily data along.
        ARouter.getInstance().build("/activity/BrowseDetailA")
                .withInt("type",22)
                .navigation();
    }

    public void refresh() {
        // The dialog stays up until a DailyEvent arrives; the handler dismisses it on success and
        // on failure alike.
        showProgressDialog(mContext, "", true, null);
        getService().getNewsManager().newsDaily();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DailyEvent event) {
        // Dismissed before the isActive check, so the dialog closes even when the rest of the
        // event is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // A null daily leaves the title and rows as they were, but the user card below is
                // still filled.
                if (event.getDaily() != null) {
                    daily = event.getDaily();
                    tvNewsTitle.setText(daily.getTitle());
                    // With an empty or null list initContent is skipped, so rows from an earlier
                    // fetch stay on screen.
                    if (!CollectionUtil.isEmpty(event.getDaily().getNewsForms())) {
                        initContent(event.getDaily().getNewsForms());
                    }
                }
                if (user != null) {
                    initQrcodeSetting();
                    tvName.setText(AppUtil.getShowName(user));
                    tvCompany.setText(user.getCompany_name());
                    // Skips the avatar load once the activity is finishing; this relies on
                    // mContext being an Activity.
                    if (!((Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(user.getLogo())
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_my_avatar)
                                .into(ivAvatar);
                    }
                }
                if (event.getDaily() != null) {
                    Glide.with(mContext)
                            .load(event.getDaily().getMiniQrcode())
                            .into(ivQrcode);
                }

                break;
            case FETCH_DATA_FAILED:
                // On failure only the event's message is shown; daily and the views are left
                // unchanged.
                showToast(event.getMsg());
                break;
        }
    }

    private void initContent(List<Daily.NewsFormsBean> newsForms) {
        // Clearing first keeps repeated fetches from stacking rows; three news forms give exactly
        // three rows, in list order.
        llContent.removeAllViews();
        for (int i = 0; i < newsForms.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_daily_item, null);
            TextView tvTitle = view.findViewById(R.id.tv_item_title);
            TextView tvText = view.findViewById(R.id.tv_item_text);
            tvTitle.setText(newsForms.get(i).getName());
            tvText.setText(newsForms.get(i).getArticle());
            // The text view carries its source bean as a tag, for code that reads the row later.
            tvText.setTag(newsForms.get(i));
            llContent.addView(view);
        }
    }

    /**
     * The label shows the choice a tap will make: with showMobile true it reads "[不展示]" and the
     * real phone appears; otherwise it reads "[展示]" and the number is masked.
     */
    public void initQrcodeSetting() {
        if (showMobile) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        // A fresh listener replaces the old one on each call. A tap only sends the setting; the
        // label changes once initQrcodeSetting runs again from the UserSettingEvent handler.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("[展示]".equals(tvShow.getText().toString())) {
                    // The first argument keeps the current mini-app flag as 1 or 0, so only the
                    // phone choice changes: "[展示]" sends 1 and any other label sends 0.
                    setQrcodeSetting(showMiniApp ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(showMiniApp ? 1 : 0, 0);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Both flags are replaced before the redraw, so the label and the number always
                // match the returned setting; a failure only logs.
                if (event.getUserSetting() != null) {
                    showMiniApp = event.getUserSetting().isShowMiniApp();
                    showMobile = event.getUserSetting().isShowMobile();
                    initQrcodeSetting();
                }
                break;
            case FETCH_DATA_FAILED:
                Logger.getLogger(TAG).e("getUserSetting 获取失败");
                break;
        }
    }

    @OnClick({R.id.ll_share, R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                ARouter.getInstance().build("/activity/NewsDailyPreviewA")
                        .withObject("daily", daily)
                        .navigation();
                break;
            case R.id.ll_edit:
                ARouter.getInstance().build("/activity/NewsDailyEditA")
                        .withObject("daily", daily)
                        .navigation();
                break;
        }
    }
}
