package com.dordaria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.CollectionUtil;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finds the user's customers whose name holds the words typed (CustomerManager.getCustomer with a
 * name). With type 1 the customer found is picked: its id goes back to the caller as "id";
 * otherwise it opens the chat with it, as a row of the contacts does.
 */
@Route(path = "/activity/ContactSearchA")
public class ContactSearchActivity extends BaseActivity {
    private EditText etSearch;
    private View llNodata;
    private BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        setTitle((TextView) findViewById(R.id.tv_title), "搜索联系人");
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.search);
        etSearch = findViewById(R.id.et_search);
        llNodata = findViewById(R.id.ll_nodata);
        adapter = new BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder>(R.layout.item_customer_im_grid, null) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerIM.ListBean item) {
                helper.setText(R.id.tv_name, item.getUser_name());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                CustomerIM.ListBean bean = adapter.getItem(position);
                if (getIntent().getIntExtra("type", 0) == 1) {
                    setResult(RESULT_OK, new Intent().putExtra("id", bean.getUser_id()));
                } else {
                    Chat2Activity.navToChat(mContext, bean.getIm_id(), TIMConversationType.C2C, bean.getUser_name(), bean.isCanChat(), bean.getUser_id());
                }
                finish();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
    }

    @Override
    public void onclickNext() {
        getService().getCustomerManager().getCustomer(1, etSearch.getText().toString().trim(), 0, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                boolean none = event.getCustomerIM() == null || CollectionUtil.isEmpty(event.getCustomerIM().getList());
                llNodata.setVisibility(none ? View.VISIBLE : View.GONE);
                adapter.setNewData(none ? null : event.getCustomerIM().getList());
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
