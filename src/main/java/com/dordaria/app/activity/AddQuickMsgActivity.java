/*
 * Sends the trimmed text to ImManager.quickReplyAdd when done is pressed, then waits under a
 * progress dialog for the IMEvent result. Success closes the screen. Failure shows the message and
 * keeps the entered text.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.user.IMEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds one quick reply of the user's own (ImManager.quickReplyAdd); the chat's quick replies
 * reload on its success.
 */
@Route(path = "/activity/AddQuickMsgA")
public class AddQuickMsgActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_words);
        setTitle((TextView) findViewById(R.id.tv_title), "新建常用语");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.done);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void onclickNext() {
        showProgressDialog(mContext, "", true, null);
        getService().getImManager().quickReplyAdd(etContent.getText().toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(IMEvent event) {
        if (!isActive) {
            return;
        }
        // The dialog is dismissed only on the two quick-reply results, so other IMEvents that
        // arrive meanwhile leave it up.
        switch (event.getEvent()) {
            case QUICKREPLY_ADD_SUCCESS:
                disProgressDialog();
                finish();
                break;
            case QUICKREPLY_ADD_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
}
