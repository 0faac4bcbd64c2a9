/*
 * Help screen with three shortcut links: one returns to the main screen with an index extra and
 * closes this screen, and the other two open other screens by route path. The title bar gets its
 * text and back action in onCreate, and onViewClicked routes each link click by its view id.
 */
package com.dordaria.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.MainActivity;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.ui.widget.IconFontTextView;

/**
 * Other screens reach this activity through this ARouter path rather than by class.
 */
@Route(path = "/activity/DataHelpA")
public class DataHelpActivity extends BaseActivity {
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
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_sendmsg)
    TextView tvSendmsg;
    @BindView(R.id.tv_forward2)
    TextView tvForward2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_help);
        ButterKnife.bind(this);

        // The back action is attached to the left container view, not to the arrow text inside it.
        setTitle(tvTitle, "探客攻略");
        onBack(llLeft);
        initView();
    }



    private void initView() {


    }


    /**
     * One handler serves all three links, so each case must end with break to keep one click from
     * starting several navigations.
     */
    @OnClick({R.id.tv_forward, R.id.tv_forward2, R.id.tv_sendmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forward:
                // The main screen is started by class with the extra "index" set to 3, and
                // finish() then removes this help screen from the back stack.
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_forward2:
                // The target route gets an int extra "type" of 0.
                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 0).navigation();
                break;
            case R.id.tv_sendmsg:
                ARouter.getInstance().build("/activity/SendGroupMsgA").navigation();
                break;
        }
    }

}
