package com.dordaria.app.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.ui.customer.CustomerSearchActivity;
import com.sdk.bean.customer.CustomerIM;
import com.tencent.imsdk.TIMConversationType;

/**
 * The customer search of the contacts and of the customer picker. With type 1 the customer found
 * is picked: its id goes back to the caller as "id"; otherwise it opens the chat with it, as a row
 * of the contacts does.
 */
@Route(path = "/activity/ContactSearchA")
public class ContactSearchActivity extends CustomerSearchActivity {

    @Override
    protected String searchTitle() {
        return "搜索联系人";
    }

    @Override
    protected void open(CustomerIM.ListBean bean) {
        if (getIntent().getIntExtra("type", 0) == 1) {
            setResult(RESULT_OK, new Intent().putExtra("id", bean.getUser_id()));
        } else {
            Chat2Activity.navToChat(mContext, bean.getIm_id(), TIMConversationType.C2C, bean.getUser_name(), bean.isCanChat(), bean.getUser_id());
        }
        finish();
    }
}
