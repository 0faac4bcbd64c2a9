/*
 * Displays one notice passed in the Intent as a serializable extra under msg. Its name is used as
 * both the title and the name line, its creation time is formatted with the ONLY_MINUTE pattern,
 * and its content fills the message view. If the extra is missing, only the back button is set up
 * and the views keep their layout defaults.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.Notice;
import com.sdk.utils.DateUtil;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private Notice.ElementsBean messagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // A missing extra gives null, which skips the title and initView.
        messagesBean = (Notice.ElementsBean)getIntent().getSerializableExtra("msg");
        onBack(llLeft);
        if (messagesBean != null) {
            setTitle(tvTitle, messagesBean.getName());
            initView();
        }
    }

    /**
     * Needs messagesBean to be non-null; onCreate calls it only after that check.
     */
    private void initView() {

        tvName.setText(messagesBean.getName());
        tvTime.setText(DateUtil.dateToString(messagesBean.getCreateOn(), DateUtil.DatePattern.ONLY_MINUTE));
        tvMessage.setText(messagesBean.getContent());
    }
}
