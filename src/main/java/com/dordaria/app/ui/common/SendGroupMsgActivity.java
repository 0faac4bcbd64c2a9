/*
 * Sends one typed text to a chosen set of customers as separate one-to-one instant messages.
 * Recipients come back from SelectCustomerActivity as the userIds and users sets and are shown as
 * a count and a joined name list. On OK the content and recipients are checked, a JSON payload is
 * built from the sender and the text, and one message is sent to each recipient whose isCanChat is
 * true. A shared countdown counts the callbacks, collects failed recipients, and calls
 * onSendFinished on the last one, which shows the failures and closes the screen. The other
 * ChatView send methods have empty bodies here.
 */
package com.dordaria.app.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.interfaces.ChatView;
import com.dordaria.app.chat.model.VoiceMsg;
import com.dordaria.app.ui.customer.SelectCustomerActivity;
import com.dordaria.app.util.Logger;
import com.liangddyy.ripple.RippleView;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.utils.CollectionUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.ui.widget.IconFontTextView;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/SendGroupMsgA")
public class SendGroupMsgActivity extends BaseActivity implements ChatView {
    /**
     * Request code for the recipient picker, 8192 + 1 = 8193; onActivityResult matches on it.
     */
    private static final int REQUESTCODE_ADD = 8192 + 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.iv_add_user)
    IconFontTextView ivAddUser;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;

    /**
     * Recipients chosen in the picker; stays null until the first pick and is replaced as a whole
     * by each result.
     */
    private Set<CustomerIM.ListBean> users;
    /**
     * Passed to the picker and replaced by the set it returns.
     */
    private HashSet<Long> userIds = new HashSet<>();
    /**
     * Recipients whose send reported an error; it is reset at the start of each OK press.
     */
    private Set<CustomerIM.ListBean> failedUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_groupmsg);
        ButterKnife.bind(this);
        setTitle(tvTitle, "群发消息");
        onBack(llLeft);

        initView();
    }

    private void initView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example 15 characters display
                // "15/200".
                tvCount.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.btn_ok, R.id.iv_add_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Reset before validation so that each attempt starts with an empty failure list.
                failedUsers = new HashSet<>();
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("请输入发送内容！");
                    return;
                }
                if (CollectionUtil.isEmpty(users)) {
                    showToast("请选择接收人！");
                    return;
                }
                // The IM sends run asynchronously. The toast shows right away; the activity
                // finishes once every send has called back.
                sendText();
                showToast("已发送");
                break;
            case R.id.iv_add_user:
                Intent intent = new Intent(mContext, SelectCustomerActivity.class);
                intent.putExtra("userIds", userIds);
                intent.putExtra("type", 2);
                startActivityForResult(intent, REQUESTCODE_ADD);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择结果返回
        if (resultCode == 0 || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_ADD:// 添加选择
                // Both sets are replaced by the picker's result instead of being merged with the
                // earlier selection.
                userIds = (HashSet<Long>) data.getSerializableExtra("userIds");
                users = (Set<CustomerIM.ListBean>) data.getSerializableExtra("users");
                StringBuilder sb = new StringBuilder();
                if (!CollectionUtil.isEmpty(users)) {
                    int length = users.size();
                    // Copying into an array gives an index, so the separator is skipped after the
                    // last name; for example two users give "A,  B".
                    CustomerIM.ListBean[] array = new CustomerIM.ListBean[length];
                    users.toArray(array);

                    for (int i = 0; i < length; i++) {
                        sb.append(array[i].getUser_name());
                        if (i != length - 1) {
                            sb.append(",  ");
                        }
                    }
                }
                tvUserCount.setText(String.format("选择接收人(已选%d人)", users.size()));
                tvUserName.setText(sb.toString());
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void sendText() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", 2);
            // The sender's logo and name come from `user`; the payload nests msg, with type 0 and
            // from, inside the outer object, and the typed text is the only element of context.
            json.put("head_img", user.getLogo());
            JSONObject json_msg = new JSONObject();
            json.put("msg", json_msg);
            json_msg.put("type", 0);
            json_msg.put("from", user.getName());
            JSONArray json_ctx = new JSONArray();
            json_msg.put("context", json_ctx);
            json_ctx.put(etContent.getText().toString());

            Logger.getLogger(TAG).d(json.toString());
            // A one-element array lets the anonymous callbacks decrement a count shared across the
            // loop, since Java lambdas and inner classes can only capture effectively final
            // locals.
            final int[] pending = {0};
            // Everything to wait for is counted before any send starts, so an early callback
            // cannot bring the count to zero while later sends are still unstarted; for example 3
            // recipients with 2 able to chat give pending 2.
            for (CustomerIM.ListBean item : users) {
                if (item.isCanChat()) {
                    pending[0]++;
                }
            }
            // With no recipient able to chat, the screen finishes at once with no failures to
            // report.
            if (pending[0] == 0) {
                onSendFinished();
                return;
            }
            for (CustomerIM.ListBean item : users) {
                if (item.isCanChat()) {
                    // Every recipient receives the same JSON string, addressed to their IM id.
                    sendMessage(json.toString(), item.getIm_id(), new IUIKitCallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // The callback records the recipient it was created for; the last
                            // callback to arrive, whether error or success, triggers
                            // onSendFinished.
                            failedUsers.add(item);
                            if (--pending[0] == 0) {
                                onSendFinished();
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (--pending[0] == 0) {
                                onSendFinished();
                            }
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Runs once every send has called back: lists the recorded failures, then closes.
    private void onSendFinished() {
        // Failed names are joined the same way as the recipient list, e.g. "A,  B:发送失败".
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtil.isEmpty(failedUsers)) {
            int length = failedUsers.size();
            CustomerIM.ListBean[] array = new CustomerIM.ListBean[length];
            failedUsers.toArray(array);

            for (int i = 0; i < length; i++) {
                sb.append(array[i].getUser_name());
                if (i != length - 1) {
                    sb.append(",  ");
                }
            }
            showToast( sb.toString() + ":发送失败");
        }
        // Closes the screen whether or not any send failed.
        finish();
    }

    @Override
    public void sendVideo() {

    }

    @Override
    public void sendImage() {

    }

    @Override
    public void sendPhoto() {

    }

    @Override
    public void sendAudio(VoiceMsg msg) {

    }

    @Override
    public void sendFile() {

    }

    public void sendMessage(final String message, String imId, final IUIKitCallBack callBack) {
        // The JSON payload travels as the body of a plain text message.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        // A receiver id with a null group id sends one-to-one; priority 0, onlineUserOnly false
        // and no offline push info are passed.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, imId, null, 0, false,
                null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "sendLiveGroupMessage fail:" + code + "=" + desc);
                        if (callBack != null) {
                            // IM errors are passed on with an empty module name; a null callBack
                            // is allowed and skipped.
                            callBack.onError("", code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        TUIKitLog.i(TAG, "sendLiveGroupMessage onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess(v2TIMMessage);
                        }
                    }
                });
    }
}
