/*
 * Shows one notice that arrives as a Notice.ElementsBean in the "msg" intent extra, the way
 * MessageListActivity sends it when a row is tapped, and fills the title, name, time and content
 * from it. When the extra is missing, only the back action is set up and the fields keep their
 * layout contents.
 */
package com.dordaria.app.ui.common;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.Notice;
import com.sdk.utils.DateUtil;

@Route(path = "/activity/messageDetailA")
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    private Notice.ElementsBean messagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // Null when no "msg" extra was supplied; everything after the back handler depends on this
        // value.
        messagesBean = (Notice.ElementsBean) getIntent().getSerializableExtra("msg");

        onBack(llLeft);
        if (null != messagesBean) {
            setTitle(tvTitle, messagesBean.getName());

            initView();
        }
    }

    /**
     * Called only after the null check in onCreate, so messagesBean is non-null here; the time is
     * formatted with DateUtil's ONLY_MINUTE pattern.
     */
    private void initView() {
        tvName.setText(messagesBean.getName());
        tvTime.setText(DateUtil.dateToString(messagesBean.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        tvMessage.setText(messagesBean.getContent());
    }
}
