/*
 * Sends the entered name and text, both trimmed, through CardManager.addComment when done is
 * pressed, with a progress dialog up until a CommentEvent answers. Success closes the screen.
 * Failure shows the message and keeps the screen open, with the text kept for another try.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.card.CommentEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Writes one comment on the user's card, under the name the commenter gives (with no avatar); the
 * comment list reloads when this screen closes.
 */
@Route(path = "/activity/AddCommentA")
public class AddCommentActivity extends BaseActivity {
    private EditText etNickname;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        setTitle((TextView) findViewById(R.id.tv_title), "添加评价");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.done);
        etNickname = findViewById(R.id.et_nickname);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void onclickNext() {
        showProgressDialog(mContext, "", true, null);
        getService().getCardManager().addComment("", etNickname.getText().toString().trim(), etContent.getText().toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CommentEvent event) {
        // While isActive is false the event is ignored, and the dialog is left as it is.
        if (!isActive) {
            return;
        }
        disProgressDialog();
        // Only the two add results are handled; any other CommentEvent kind just dismisses the
        // dialog.
        switch (event.getEvent()) {
            case ADD_DATA_SUCCESS:
                finish();
                break;
            case ADD_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
