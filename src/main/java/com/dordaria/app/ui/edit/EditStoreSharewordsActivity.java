package com.dordaria.app.ui.edit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.card.CardEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the card's 分享语 (the caller passes the current one as "shareMsg") and saves it to the
 * server.
 */
@Route(path = "/activity/EditStoreSharewordsA")
public class EditStoreSharewordsActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_words);
        setTitle((TextView) findViewById(R.id.tv_title), "分享语");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.chat_save);
        etContent = findViewById(R.id.et_content);
        etContent.setText(getIntent().getStringExtra("shareMsg"));
    }

    @Override
    public void onclickNext() {
        showProgressDialog(mContext, "", true, null);
        getService().getCardManager().changeSharemsg(etContent.getText().toString());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case CHANGE_SHAREMSG_SUCCESS:
                showToast("保存成功");
                finish();
                break;
            case CHANGE_SHAREMSG_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
