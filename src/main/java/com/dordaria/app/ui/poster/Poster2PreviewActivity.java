/*
 * Previews a share poster for one case, solution or brochure, which ARouter injects from the
 * Intent. onCreate sends a QR code request for each injected item, shows a progress dialog and
 * mounts the preview fragment. The QR success event passes the share info and QR URL to the
 * fragment. The WeChat and Moments buttons share the fragment's image and then report a seller
 * activity for whichever item the numeric type selects. Save only saves the image.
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
import com.dordaria.app.fragment.Poste2PreviewFragment;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.ShareInfo;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.type.Resource;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/Poster2PreviewA")
public class Poster2PreviewActivity extends BaseActivity {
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


    private Poste2PreviewFragment curFragment;
    /**
     * These fields are package-private so the generated injector in the same package can assign
     * them directly.
     */
    int type;
    Cases cases;
    Cases solution;
    Brochure brochure;

    private String qrcodeUrl = "";
    /**
     * Set in onCreate from the last non-null item among cases, solution and brochure, in that
     * order.
     */
    ShareInfo shareInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_preview2);
        ButterKnife.bind(this);
        // Must come before the null checks below, because those checks read the fields it fills.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "海报预览");
        onBack(llLeft);

        // Each non-null item sends its own QR request. If both cases and brochure are set, two
        // requests go out and shareInfo ends up as the brochure's.
        if (cases != null) {
            shareInfo = cases.shareInfo;
            getService().getResourceManager().qrcode(cases.id, Resource.COMPANY_CASE.getValue());
        }
        if (solution != null) {
            shareInfo = solution.shareInfo;
            getService().getResourceManager().qrcode(solution.id, Resource.COMPANY_SOLUTION.getValue());
        }
        if (brochure != null) {
            shareInfo = brochure.shareInfo;
            getService().getResourceManager().qrcode(brochure.id, Resource.BROCHURE.getValue());
        }
        showProgressDialog(mContext, "", true, null);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, curFragment = new Poste2PreviewFragment());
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
                // type 10 reads cases, 11 reads solution and 12 reads brochure. So type must match
                // an item that was injected, or the id lookup hits a null field. Any other type
                // shares without reporting.
                switch (type) {
                    case 10:
                        getService().getResourceManager().sellerActivity(Long.valueOf(cases.id), Resource.COMPANY_CASE.getValue(), 15);
                        break;
                    case 11:
                        getService().getResourceManager().sellerActivity(Long.valueOf(solution.id), Resource.COMPANY_SOLUTION.getValue(), 16);
                        break;
                    case 12:
                        getService().getResourceManager().sellerActivity(Long.valueOf(brochure.id), Resource.BROCHURE.getValue(), 17);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_circle:
                curFragment.shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                switch (type) {
                    case 10:
                        getService().getResourceManager().sellerActivity(Long.valueOf(cases.id), Resource.COMPANY_CASE.getValue(), 15);
                        break;
                    case 11:
                        getService().getResourceManager().sellerActivity(Long.valueOf(solution.id), Resource.COMPANY_SOLUTION.getValue(), 16);
                        break;
                    case 12:
                        getService().getResourceManager().sellerActivity(Long.valueOf(brochure.id), Resource.BROCHURE.getValue(), 17);
                        break;
                    default:
                        break;
                }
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
        // The dialog is closed on any QR event, including failures and events that arrive while
        // the screen is not active.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_QRCODE_SUCCESS:
                    // An empty URL leaves the fragment without data, so sharing or saving then
                    // works on a poster that was never filled in.
                    if (!TextUtils.isEmpty(event.getQrcodeUrl())) {
                        this.qrcodeUrl = event.getQrcodeUrl();
                        // Passes the shareInfo chosen in onCreate, not data taken from the event
                        // itself.
                        curFragment.setData(shareInfo, qrcodeUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
