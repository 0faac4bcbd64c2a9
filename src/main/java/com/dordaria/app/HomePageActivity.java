/*
 * Shows a screen that walks the user through turning on an input method. It sets a styled title
 * and a coloured label, and saves the INPUT preference as true. Its buttons open the system
 * input-method settings, bring up the keyboard picker, open a description web page, or close the
 * screen.
 */
package com.dordaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.ui.common.WebUrlActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.PreferencesUtil;
import com.flyn.Eyes;
import com.ui.widget.IconFontTextView;

@Route(path = "/activity/HomePageA")
public class HomePageActivity extends BaseActivity {
    public static final String TAG = "HomePageActivity";
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_setting1)
    RelativeLayout rlSetting1;
    @BindView(R.id.rl_setting3)
    RelativeLayout rlSetting3;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    IconFontTextView tv5;
    @BindView(R.id.tv_6)
    IconFontTextView tv6;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_left_icon)
    IconFontTextView tvLeftIcon;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Makes the status bar transparent with dark icons before the content view is attached.
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.transparent), true);
        setContentView(R.layout.activity_homepage);
        // Must run after setContentView; before it, the @BindView lookups would find no views.
        ButterKnife.bind(this);
        setTitle(this.tvTitle, "探客朋友圈不折叠输入法");
        this.tvTitle.setTextColor(getResources().getColor(R.color.main_color));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp.
        this.tvTitle.setTextSize(2, 18.0f);
        this.tvTitle.getPaint().setFakeBoldText(true);
        onBack(this.llLeft);
        PreferencesUtil.put(this.mContext, AppConstants.INPUT, true);
        this.tvLeftIcon.setText(getResources().getString(R.string.close_circle));
        // The font tags colour and enlarge two phrases; any other text stays in the TextView's
        // default style.
        this.tvLabel.setText(Html.fromHtml("转发的文本都被<font color='#CF1322'><big>折叠</big></font>了?你需要<font color='#002766'><big>探客不折叠输入法!</big></font>"));
    }

    @OnClick({R.id.rl_more, R.id.btn_ok, R.id.btn_go, R.id.rl_setting1, R.id.rl_setting3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_go and rl_setting1 fall through to one branch that opens the system screen for
            // enabling input methods.
            case R.id.btn_go:
            case R.id.rl_setting1:
                Intent intent = new Intent();
                intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
                startActivity(intent);
                return;
            case R.id.btn_ok:
                finish();
                return;
            case R.id.rl_more:
                // Opens the web page at the INPUTMETHOD_DESC address, passing an empty string as
                // the last argument.
                WebUrlActivity.invoke(this.mContext, AppConstants.INPUTMETHOD_DESC, "");
                return;
            case R.id.rl_setting3:
                ((InputMethodManager) getSystemService("input_method")).showInputMethodPicker();
                return;
            default:
                return;
        }
    }
}
