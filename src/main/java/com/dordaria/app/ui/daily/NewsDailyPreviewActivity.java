/*
 * Previews a NewsDaily in one of three fragment styles and lets the user save it or share it to
 * two WeChat targets. onCreate binds views, injects daily from the intent and installs the default
 * style in fl_content. After that, the radio group swaps in a fresh fragment for each choice.
 * curFragment is the shared state: the listener writes it and onViewClicked reads it, dispatching
 * save or share by the fragment's concrete type. Each fragment receives daily and the app-wide
 * show-mobile flag through setDaily before it is committed.
 */
package com.dordaria.app.ui.daily;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.type.Resource;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

@Route(path = "/activity/NewsDailyPreviewA")
public class NewsDailyPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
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
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    /**
     * The fragment now shown in fl_content; it is replaced on each style change, so calls reach
     * only the latest instance.
     */
    private Fragment curFragment;

    /**
     * Package-private so the ARouter injector can assign it; it stays null if injection does not
     * run or no serialization service exists.
     */
    NewsDaily daily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newsdaily_preview);
        ButterKnife.bind(this);
        // Must run before the setDaily calls below, which read daily once and hand it to the
        // fragment.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "每日早报预览");
        onBack(llLeft);

        // 默认显示样式一
        rb1.setChecked(true);
        // The listener is attached only after rb1 is checked, so checking it fires no callback;
        // the first fragment is therefore installed here by hand.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        curFragment = new NewsDailyStyle2Fragment();
        ((NewsDailyStyle2Fragment)curFragment).setDaily(daily, App.getInstance().isShowMobile());
        transaction.replace(R.id.fl_content, curFragment);
        transaction.commit();

        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The mapping is rb_1 to Style2, rb_2 to Style1 and rb_3 to Style3, so the default
                // matches the first button. Each switch builds a new fragment rather than reusing
                // one.
                if (checkedId == R.id.rb_1) {
                    curFragment = new NewsDailyStyle2Fragment();
                    ((NewsDailyStyle2Fragment)curFragment).setDaily(daily, App.getInstance().isShowMobile());
                }else if (checkedId == R.id.rb_2) {
                    curFragment = new NewsDailyStyle1Fragment();
                    ((NewsDailyStyle1Fragment)curFragment).setDaily(daily, App.getInstance().isShowMobile());
                }else if (checkedId == R.id.rb_3) {
                    curFragment = new NewsDailyStyle3Fragment();
                    ((NewsDailyStyle3Fragment)curFragment).setDaily(daily, App.getInstance().isShowMobile());
                }
                // An id that matches no branch leaves curFragment as it was.
                transaction.replace(R.id.fl_content, curFragment);
                transaction.commit();
            }
        });
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    /**
     * Each branch tries the three style types in turn; if curFragment is none of them, the share
     * call is skipped but the record below is still made.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                if(curFragment instanceof NewsDailyStyle2Fragment) {
                    ((NewsDailyStyle2Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                }else if(curFragment instanceof NewsDailyStyle1Fragment) {
                    ((NewsDailyStyle1Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                }else if(curFragment instanceof NewsDailyStyle3Fragment) {
                    ((NewsDailyStyle3Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                }
                // Records the share against this daily under the NEWS resource type; reading
                // daily.id requires daily to be non-null.
                getService().getResourceManager().sellerActivity(Long.valueOf(daily.id), Resource.NEWS.getValue(), 11);
                break;
            case R.id.ll_circle:
                if(curFragment instanceof NewsDailyStyle2Fragment) {
                    ((NewsDailyStyle2Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else if(curFragment instanceof NewsDailyStyle1Fragment) {
                    ((NewsDailyStyle1Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else if(curFragment instanceof NewsDailyStyle3Fragment) {
                    ((NewsDailyStyle3Fragment)curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                getService().getResourceManager().sellerActivity(Long.valueOf(daily.id), Resource.NEWS.getValue(), 11);
                break;
            // Saving records nothing, unlike both share targets.
            case R.id.ll_save:
                if(curFragment instanceof NewsDailyStyle2Fragment) {
                    ((NewsDailyStyle2Fragment)curFragment).saveImage();
                }else if(curFragment instanceof NewsDailyStyle1Fragment) {
                    ((NewsDailyStyle1Fragment)curFragment).saveImage();
                }else if(curFragment instanceof NewsDailyStyle3Fragment) {
                    ((NewsDailyStyle3Fragment)curFragment).saveImage();
                }
                break;
        }
    }
}
