/*
 * Shows a Daily in one of three visual styles and lets the user save the rendered result or share
 * it to WeChat or the WeChat circle. onCreate gets daily by ARouter injection, checks rb_1 and
 * places NewsDailyStyle2Fragment in fl_content. The radio group's listener swaps in a fresh style
 * fragment for each new selection and gives each one daily and showMobile. curFragment is the
 * state shared between that listener and onViewClicked, which sends save and share requests to
 * whichever style is showing.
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.NewsDailyStyle1Fragment;
import com.dordaria.app.fragment.NewsDailyStyle2Fragment;
import com.dordaria.app.fragment.NewsDailyStyle3Fragment;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.task.Daily;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class NewsDailyPreviewActivity extends BaseActivity {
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
  @BindView(R.id.rb_1)
  RadioButton rb1;
  @BindView(R.id.rb_2)
  RadioButton rb2;
  @BindView(R.id.rb_3)
  RadioButton rb3;
  @BindView(R.id.rg_style)
  RadioGroup rgStyle;
  /**
   * The fragment last placed in fl_content. onViewClicked dispatches on its class, so adding a
   * style means adding a branch to each of its cases.
   */
  private Fragment curFragment;
  /**
   * Set by ARouter injection; it is passed to each style fragment as is, even when null.
   */
  Daily daily;
  @BindView(R.id.ll_wechat)
  LinearLayout llWechat;
  @BindView(R.id.ll_circle)
  LinearLayout llCircle;
  @BindView(R.id.ll_save)
  LinearLayout llSave;
  @BindView(R.id.fl_content)
  FrameLayout flContent;
  @BindView(R.id.rv_bottom)
  RippleView rvBottom;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_newsdaily_preview);
    ButterKnife.bind(this);
    // Must run before the fragment below receives daily, or the fragment would get null.
    ARouter.getInstance().inject(this);
    setTitle(tvTitle, "早晚报预览");
    onBack(llLeft);
    // Checked before the listener is attached below, so this fires nothing, and the first fragment
    // is added by hand.
    rb1.setChecked(true);
    FragmentTransaction fragmentTransaction =
        getSupportFragmentManager().beginTransaction();
    // rb_1 maps to the Style2 fragment here and in the listener.
    curFragment = new NewsDailyStyle2Fragment();
    ((NewsDailyStyle2Fragment) curFragment).setDaily(daily, showMobile);//设置早晚报
    fragmentTransaction.replace(R.id.fl_content, curFragment);
    fragmentTransaction.commit();
    // The mapping is rb_1 to Style2, rb_2 to Style1 and rb_3 to Style3. Each change builds a new
    // fragment instead of reusing an earlier one.
    rgStyle.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
            if (checkedId == R.id.rb_1) {
              curFragment = new NewsDailyStyle2Fragment();
              ((NewsDailyStyle2Fragment) curFragment).setDaily(daily, showMobile);

            } else if (checkedId == R.id.rb_2) {
              curFragment = new NewsDailyStyle1Fragment();
              ((NewsDailyStyle1Fragment) curFragment).setDaily(daily, showMobile);
            } else if (checkedId == R.id.rb_3) {
              curFragment = new NewsDailyStyle3Fragment();
              ((NewsDailyStyle3Fragment) curFragment).setDaily(daily, showMobile);
            }
            // replace removes whatever fragment fl_content held before, so only one style is
            // attached at a time.
            fragmentTransaction.replace(R.id.fl_content, curFragment);
            fragmentTransaction.commit();
          }
        });
  }

  @Override
  public void onclickNext() {

    super.onclickNext();



  }

  /**
   * ButterKnife routes clicks on these three ids to this method.
   */
  @OnClick({R.id.ll_save, R.id.ll_wechat, R.id.ll_circle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_save:
        // curFragment is set in onCreate, so one of these branches matches whichever style is
        // selected.
        if (curFragment instanceof NewsDailyStyle2Fragment) {
          ((NewsDailyStyle2Fragment) curFragment).saveImage();
        } else if (curFragment instanceof NewsDailyStyle1Fragment) {
          ((NewsDailyStyle1Fragment) curFragment).saveImage();
        } else if (curFragment instanceof NewsDailyStyle3Fragment) {
          ((NewsDailyStyle3Fragment) curFragment).saveImage();
        }
        break;
      case R.id.ll_wechat:
        if (curFragment instanceof NewsDailyStyle2Fragment) {
          ((NewsDailyStyle2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
        } else if (curFragment instanceof NewsDailyStyle1Fragment) {
          ((NewsDailyStyle1Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
        } else if (curFragment instanceof NewsDailyStyle3Fragment) {
          ((NewsDailyStyle3Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
        }
        // Both WeChat share cases make this same call with 11 after requesting the share. Saving
        // does not make it.
        getService().getResourceManager().sellerActivity( 11);
        break;
      case R.id.ll_circle:
        if (curFragment instanceof NewsDailyStyle2Fragment) {
          ((NewsDailyStyle2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (curFragment instanceof NewsDailyStyle1Fragment) {
          ((NewsDailyStyle1Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (curFragment instanceof NewsDailyStyle3Fragment) {
          ((NewsDailyStyle3Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        getService().getResourceManager().sellerActivity( 11);
        break;
    }
  }
}
