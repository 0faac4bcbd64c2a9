/*
 * Hosts a screen for forwarding an article: the user pastes a link, writes optional share text and
 * may tick a share option before sending. A text watcher keeps a character counter in step with
 * the share text. The OK button starts a progress dialog and asks the resource manager to create
 * the link, and the answer comes back as a LinkEvent. On success the share text is copied to the
 * clipboard and the screen moves to the resource detail page; on failure the event's message is
 * shown. A CompanyEvent decides whether the share option is visible.
 */
package com.dordaria.app.ui.release;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.liangddyy.ripple.RippleView;
import com.sdk.event.resource.LinkEvent;
import com.sdk.event.user.CompanyEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/releaseLinkA")
public class ReleaseLinkActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_share_content)
    EditText etShareContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Shown or hidden by onDataSynEvent(CompanyEvent) according to allowShare.
     */
    @BindView(R.id.rl_share_fellow)
    RelativeLayout rlShareFellow;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Its checked state becomes the 1/0 share flag sent by createLink.
     */
    @BindView(R.id.cb_switch_share)
    CheckBox cbSwitchShare;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.view_mask)
    View viewMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_link);
        // Binding must come before setTitle and initView, which both read bound fields that stay
        // null until this call.
        ButterKnife.bind(this);
        setTitle(tvTitle, "转发文章");
        onBack(llLeft);
        getQrcodeSetting();
        initView();
    }

    private void initView() {
        // These three settings let the share text span several lines and wrap instead of scrolling
        // sideways.
        etShareContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etShareContent.setSingleLine(false);
        etShareContent.setHorizontallyScrolling(false);
        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length against 200, so 15 characters display as "15/200";
                // this listener only displays the length and does not cut the text.
                tvCount.setText(String.valueOf(s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onDataSynEvent(CompanyEvent event) {
        // allowShare is read only after the superclass handler has run for this event.
        super.onDataSynEvent(event);
        if (allowShare) {
            rlShareFellow.setVisibility(View.VISIBLE);
        } else {
            // Unticking before hiding means a hidden option can never send a share flag of 1.
            cbSwitchShare.setChecked(false);
            rlShareFellow.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LinkEvent event) {
        // Runs before the isActive check so the dialog opened by the OK button closes even when
        // the rest of the event is ignored.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case CREATE_SUCCESS:
                // Copies the share text, not the link, with a message telling the user to paste it
                // in WeChat.
                ClipboardUtils.copyTextToBoard(mContext, etShareContent.getText().toString(),
                        "微信推荐语已复制到剪切版中,请在微信中长按粘贴文本");
                hideSoftInput();
                // The detail screen gets type 1, the user's id as cardId, and the new resource's
                // id and detail URL from the event; finish then removes this screen from the back
                // stack.
                ARouter.getInstance().build("/activity/ResourceDetailA")
                        .withInt("type", 1)
                        .withLong("cardId", user.getId())
                        .withLong("id", event.getLink().getResourceId())
                        .withString("detailUrl", event.getLink().getDetailUrl())
                        .navigation();
                finish();
                break;
            case CREATE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // With an empty link the method stops before the progress dialog, so no request is
                // made.
                if (TextUtils.isEmpty(etLink.getText().toString())) {
                    showToast("请输入链接");
                    break;
                }
                showProgressDialog(mContext, "", true, null);
                // The result is handled in onDataSynEvent(LinkEvent), which also dismisses the
                // dialog opened just above.
                getService().getResourceManager().createLink(
                        etLink.getText().toString(),
                        cbSwitchShare.isChecked() ? 1 : 0,
                        etShareContent.getText().toString());
                break;
        }
    }
}
