/*
 * Shows a video resource list under a fixed title, with a right-hand action that opens the video
 * release route. onCreate sets the layout, then injects dealType from the intent, then binds the
 * views, then configures the title bar. initView then adds one ResourceListFragment configured
 * with dealType into the fragment container. The route path "/activity/ResourceVideoA" lets other
 * screens open this activity through ARouter.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.ResourceListFragment;
import com.ui.widget.IconFontTextView;

@Route(path = "/activity/ResourceVideoA")
public class ResourceVideoActivity extends BaseActivity {
    @Autowired(name = "dealType")
    int dealType;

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
        setContentView(R.layout.layout_customer);
        // Injection has to finish before initView runs, because the fragment is configured with
        // dealType.
        ARouter.getInstance().inject(this);
        // Binding has to come after setContentView, because the views are looked up under the
        // window's decor view.
        ButterKnife.bind(this);
        setTitle(tvTitle, "精彩视频");
        onNext(llRight, tvRight, R.string.plus_circle);
        onBack(llLeft);

        initView();
    }

    @Override
    public void onclickNext() {
        // Opens the video release screen by route path; nothing is passed along to it.
        ARouter.getInstance().build("/activity/ReleaseVideoA").navigation();
    }

    private void initView() {
        // After a recreation the fragment manager has already restored the fragment into this
        // container, so a second one is not added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ResourceListFragment resourceFragment = new ResourceListFragment();
        // The second and third arguments are 0L and the injected dealType, which is 0 if the
        // intent did not carry it.
        resourceFragment.setType(9, 0L, dealType);
        transaction.add(R.id.fragment, resourceFragment);
        // Allowing state loss lets the commit go through even if the activity's state has already
        // been saved; the add may then be lost instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
