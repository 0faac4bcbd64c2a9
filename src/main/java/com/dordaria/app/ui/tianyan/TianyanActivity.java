package com.dordaria.app.ui.tianyan;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.TianyanFragment;
import com.ui.widget.IconFontTextView;

import butterknife.ButterKnife;

/**
 * The Tianyan (tracking) screen: a title bar over fragment/TianyanFragment.
 */
@Route(path = "/activity/TianyanA")
public class TianyanActivity extends BaseActivity {
    TextView tvLeftText;
    LinearLayout llLeft;
    TextView tvTitle;
    IconFontTextView tvRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout rlTitleBar;
    LinearLayout titlebar;
    LinearLayout rlRoot;
    FrameLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianyan);
        ButterKnife.bind(this);
        setTitle(tvTitle, "天眼");
        onBack(llLeft);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new TianyanFragment()).commit();
        }
    }
}
