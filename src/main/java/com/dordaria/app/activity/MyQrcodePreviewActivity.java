/*
 * Shows the user's own QR code in one of several styles picked from a radio group, and lets the
 * user share the image to two share targets or save it. onCreate installs the first style fragment
 * and wires the radio group so that each selection swaps a fresh fragment into fl_content.
 * curFragment always holds the fragment last put there, and the click handler sends share and save
 * to it. Each onResume asks the card manager for card details, and onDataSynEvent turns a
 * successful fetch that carries a card into an UpdateInfoEvent on the default EventBus.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.QRCodeStyle1Fragment;
import com.dordaria.app.fragment.QRCodeStyle2Fragment;
import com.dordaria.app.fragment.QRCodeStyle3Fragment;
import com.dordaria.app.fragment.QRCodeStyleDefaultFragment;
import com.liangddyy.ripple.RippleView;
import com.sdk.event.card.CardEvent;
import com.sdk.event.card.UpdateInfoEvent;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQrcodePreviewActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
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

    /**
     * Fragment currently shown in fl_content, set in the same statement as every replace so share
     * and save act on the visible style. It is typed as Fragment, so callers must test its
     * concrete class before calling shareImage or saveImage.
     */
    private Fragment curFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode_preview);
        // Binding must come before any use of the view fields below, because they are null until
        // then.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "我的二维码");
        onNext(llRight, tvRight, R.string.edit_square);
        onBack(llLeft);

        // This is checked before the listener is registered, so it does not fire it, which is why
        // the first fragment is installed by hand on the next lines.
        rb1.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The assignment inside the call points curFragment at the committed fragment, so a share
        // tapped before any style change still has a target.
        transaction.replace(R.id.fl_content, curFragment = new QRCodeStyle1Fragment());
        transaction.commit();
        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // A new fragment instance is built on every change, so a style's state is not kept
                // when the user switches away and back.
                if (checkedId == R.id.rb_1) {
                    curFragment = new QRCodeStyle1Fragment();
                } else if (checkedId == R.id.rb_2) {
                    curFragment = new QRCodeStyle2Fragment();
                } else if (checkedId == R.id.rb_3) {
                    curFragment = new QRCodeStyle3Fragment();
                } else if (checkedId == R.id.rb_4) {
                    curFragment = new QRCodeStyleDefaultFragment();
                }
                transaction.replace(R.id.fl_content, curFragment);
                transaction.commit();
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, including after coming back from
        // the screen opened by onclickNext. Card results delivered as a CardEvent are handled in
        // onDataSynEvent.
        getService().getCardManager().getCardDetail();
    }

    public void onclickNext() {
        // Runs the base handler first, then opens the route by its path string through ARouter,
        // and that path must match a route registered elsewhere.
        super.onclickNext();
        ARouter.getInstance().build("/activity/editStoreBaseA").navigation();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        // Share and save go to whichever style fragment is current. A new style fragment needs a
        // branch in all three instanceof chains, or its buttons skip the share or save call.
        switch (view.getId()) {
            case R.id.ll_wechat:
                if (curFragment instanceof QRCodeStyle1Fragment) {
                    ((QRCodeStyle1Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyle2Fragment) {
                    ((QRCodeStyle2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyle3Fragment) {
                    ((QRCodeStyle3Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                } else if (curFragment instanceof QRCodeStyleDefaultFragment) {
                    ((QRCodeStyleDefaultFragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                }
                // Called after the share attempt whichever fragment type matched, for both share
                // targets; the save case makes no such call.
                getService().getResourceManager().sellerActivity(1);
                break;
            case R.id.ll_circle:
                if (curFragment instanceof QRCodeStyle1Fragment) {
                    ((QRCodeStyle1Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyle2Fragment) {
                    ((QRCodeStyle2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyle3Fragment) {
                    ((QRCodeStyle3Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (curFragment instanceof QRCodeStyleDefaultFragment) {
                    ((QRCodeStyleDefaultFragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                getService().getResourceManager().sellerActivity(1);
                break;
            case R.id.ll_save:
                if (curFragment instanceof QRCodeStyle1Fragment) {
                    ((QRCodeStyle1Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyle2Fragment) {
                    ((QRCodeStyle2Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyle3Fragment) {
                    ((QRCodeStyle3Fragment) curFragment).saveImage();
                } else if (curFragment instanceof QRCodeStyleDefaultFragment) {
                    ((QRCodeStyleDefaultFragment) curFragment).saveImage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.ASYNC makes EventBus run this on a background thread rather than the main thread,
     * so it must not touch views, and it only re-posts.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDataSynEvent(CardEvent event) {
        // Only FETCH_DATA_SUCCESS is handled, and every other event kind is ignored.
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // A success without a card posts nothing.
                if (event.getCard() != null) {
                    UpdateInfoEvent event1 = new UpdateInfoEvent(
                            UpdateInfoEvent.EventType.UPDATE_SUCCESS, null, event.getCard());
                    // Re-posted as UPDATE_SUCCESS with a null second argument, passing the fetched
                    // card on to UpdateInfoEvent subscribers.
                    EventBus.getDefault().post(event1);
                }
                break;
        }
    }
}
