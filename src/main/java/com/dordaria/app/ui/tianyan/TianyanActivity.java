/*
 * Hosts a single TianyanFragment inside a title bar with a back action. onCreate sets the layout,
 * binds the views, sets the title and back handling, and then adds the fragment into the container
 * with id fragment. Views are bound only when the layout is set, and the fragment is added only on
 * a fresh start.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The Tianyan (tracking) screen: a title bar over fragment/TianyanFragment.
 */
@Route(path = "/activity/TianyanA")
public class TianyanActivity extends BaseActivity {
    /**
     * Bound from activity_tianyan by ButterKnife.bind, so these fields are usable only after
     * onCreate's bind call.
     */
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
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianyan);
        // Must come after setContentView so the ids can be found in the window.
        ButterKnife.bind(this);
        setTitle(tvTitle, "天眼");
        onBack(llLeft);
        // When restoring, the FragmentManager re-adds the fragment it saved. Adding another here
        // would stack a second TianyanFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new TianyanFragment()).commit();
        }
    }
}
