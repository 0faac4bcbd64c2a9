/*
 * Sends the trimmed text to CustomerManager.addTag when done is pressed, then waits under a
 * progress dialog for a TagEvent. ADD_TAG_SUCCESS closes the screen. ADD_TAG_FAILED shows the
 * message and keeps the text for another try. AddCustomerLabelActivity reuses this screen
 * unchanged under another route.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.customer.TagEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Creates one customer tag of the user's own (CustomerManager.addTag); the tag list reloads when
 * this screen closes.
 */
@Route(path = "/activity/AddCustomTagA")
public class AddCustomTagActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_words);
        setTitle((TextView) findViewById(R.id.tv_title), "新建标签");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.done);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void onclickNext() {
        showProgressDialog(mContext, "", true, null);
        getService().getCustomerManager().addTag(etContent.getText().toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TagEvent event) {
        // An inactive screen ignores the event, including the dialog; any other TagEvent kind only
        // dismisses the dialog.
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case ADD_TAG_SUCCESS:
                finish();
                break;
            case ADD_TAG_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
