/*
 * Shows one daily news item as a card: the title, one title-and-text row per section, a mini QR
 * code, and the signed-in user's name, company, avatar and phone line. The host must call setDaily
 * before the activity-created callback, because initView reads daily only once, after ButterKnife
 * has bound the views in onCreateView. A UserSettingEvent re-runs the phone-display setup, and the
 * edit and share buttons open the edit and preview screens with the same NewsDaily object.
 */
package com.dordaria.app.ui.daily;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.AppUtil;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.event.resource.UserSettingEvent;
import com.sdk.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDailyDetailFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so bound
     * views must not be touched after that.
     */
    private Unbinder unbinder;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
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
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Set through setDaily; stays null if the host never calls it, in which case only the user
     * card is filled.
     */
    private NewsDaily daily;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_newsdaily_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView so the host activity is attached for the Activity
        // cast and the Glide calls in initView.
        initView();
    }

    private void initView() {

        if (user != null) {
            initQrcodeSetting();
            tvName.setText(AppUtil.getShowName(user));
            tvCompany.setText(user.getCompany_name());
            // mContext is cast to Activity, so it must be one; the avatar load is skipped while
            // that activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(user.getLogo()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
            }
        }

        if (daily != null) {
            tvNewsTitle.setText(daily.title);
            // Sections are drawn only when the list is non-empty; otherwise llContent keeps
            // whatever the layout inflated.
            if (!CollectionUtil.isEmpty(daily.newsForms)) {
                initContent(daily.newsForms);
            }
            Glide.with(mContext).load(daily.miniQrcode).into(ivQrcode);
        }
    }

    public void setDaily(NewsDaily bean) {
        this.daily = bean;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void refresh() {
        // Shows a cancellable progress dialog, then asks the news manager for the daily data; the
        // only event this class handles is UserSettingEvent.
        showProgressDialog(mContext, "", true, null);
        getService().getNewsManager().newsDaily2();
    }

    private void initContent(List<NewsDaily.NewsFormsBean> datas) {
        // Clears earlier rows first so a second call replaces the sections instead of appending,
        // e.g. three sections give exactly three child rows.
        llContent.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_daily_item, null);
            TextView tvTitle = view.findViewById(R.id.tv_item_title);
            TextView tvText = view.findViewById(R.id.tv_item_text);
            tvTitle.setText(datas.get(i).name);
            tvText.setText(datas.get(i).article);
            // The section bean is kept as the text view's tag; nothing in this class reads it
            // back.
            tvText.setTag(datas.get(i));
            llContent.addView(view);
        }
    }

    public void initQrcodeSetting() {
        //是否显示名片二维码已经手机号
        if (App.getInstance().isShowMobile()) {
            tvShow.setText("[不展示]");
            tvMobile.setText(user.getCard_show_phone());
        } else {
            tvShow.setText("[展示]");
            tvMobile.setText("***********");
        }
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The tapped label text decides the request, so it must match the strings set
                // above exactly; the first argument repeats the current mini-app flag, and the
                // second is 1 to show the phone, 0 to hide it.
                if ("[展示]".equals(tvShow.getText().toString())) {
                    setQrcodeSetting(App.getInstance().isShowMiniApp() ? 1 : 0, 1);
                } else {
                    setQrcodeSetting(App.getInstance().isShowMiniApp() ? 1 : 0, 0);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        // The dialog is dismissed for every event kind, including failures.
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getUserSetting() != null) {
                    // Both flags are stored on the App instance before initQrcodeSetting re-reads
                    // them, so the label and phone line reflect the new setting.
                    App.getInstance().setShowMiniApp(event.getUserSetting().showMiniApp);
                    App.getInstance().setShowMobile(event.getUserSetting().showMobile);
                    initQrcodeSetting();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_edit, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                // Both buttons pass the current daily, which is null if setDaily was never called.
                ARouter.getInstance().build("/activity/NewsDailyEditA").withObject("daily", daily).navigation();
                break;
            case R.id.ll_share:
                ARouter.getInstance().build("/activity/NewsDailyPreviewA").withObject("daily", daily).navigation();
                break;
        }
    }
}
