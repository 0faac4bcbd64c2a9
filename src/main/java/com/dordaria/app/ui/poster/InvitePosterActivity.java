/*
 * Shows a recruitment poster preview and lets the user share it to WeChat or Moments, or save it.
 * onCreate starts a mini-program QR code request, shows a progress dialog and mounts the preview
 * fragment. The calls then chain through EventBus: a QR result, success or failure, triggers a
 * user-setting fetch, and the setting result closes the dialog and passes the setting and the QR
 * URL to the fragment. The share and save buttons call straight into that fragment.
 */
package com.dordaria.app.ui.poster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.mall.InvitePostePreviewFragment;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.user.UserSetting;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.system.UserSettingEvent;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/InvitePosterA")
public class InvitePosterActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;


    private InvitePostePreviewFragment curFragment;
    /**
     * Stays empty until a successful QR event. If the QR request fails, the fragment is given an
     * empty URL.
     */
    private String qrcodeUrl = "";
    private String page = "pages/distribution/invite-home";
    /**
     * Filled in with String.format from the user's id and name. For example, id 42 and name Ann
     * give "card_id=42&send_name=Ann". The id must be an integer type for %d to accept it.
     */
    private String scene = "card_id=%d&send_name=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_preview2);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "招募海报");
        onBack(llLeft);

        // The QR request is sent before the fragment is mounted. Its answer comes back through
        // onDataSynEvent(QrcodeEvent).
        getService().getResourceManager().qrcodeGen(page, String.format(scene, user.getId(), user.getName()));
        showProgressDialog(mContext, "", true, null);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keeps the fragment in curFragment so the click and event handlers can call it without a
        // lookup.
        transaction.replace(R.id.fl_content, curFragment = new InvitePostePreviewFragment());
        transaction.commit();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                curFragment.shareImage(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_circle:
                curFragment.shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_save:
                curFragment.saveImage();
                break;
        }
    }

    /**
     * EventBus 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(QrcodeEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                case GET_QRCODE_MINI_SUCCESS:
                    // Only a non-empty URL is stored, and only then is the user-setting fetch
                    // sent.
                    if (!TextUtils.isEmpty(event.getQrcodeUrl())) {
                        this.qrcodeUrl = event.getQrcodeUrl();
                        getService().getDataManager().userSetting();
                    }
                    break;
                case GET_QRCODE_FAILED:
                    showToast(event.getMsg());
                    // A failure still fetches the user setting. The poster is then drawn with the
                    // empty qrcodeUrl instead of never being drawn.
                    getService().getDataManager().userSetting();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserSettingEvent event) {
        // The dialog is closed before the isActive check, so it closes even when the event is
        // otherwise ignored.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_DATA_SUCCESS:
                    // A null setting leaves the fragment without data.
                    if (event.getUserSetting() != null) {
                        UserSetting userSetting = event.getUserSetting();
                        curFragment.setData(userSetting, qrcodeUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
