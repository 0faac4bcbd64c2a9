/*
 * onclickNext sends the trimmed text of et_search to the CustomerManager. The answer comes back
 * later as a CustomerEvent, delivered on the main thread through EventBus. A successful fetch
 * replaces the adapter's rows, or shows ll_nodata when nothing came back, and a failure shows the
 * event's message as a toast. Subclasses can change the title through searchTitle and what a
 * tapped row does through open.
 */
package com.dordaria.app.ui.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sdk.bean.customer.CustomerIM;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.CollectionUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finds the user's customers whose name holds the words typed (CustomerManager.getCustomer with a
 * name); a customer found opens its detail, as one of the customers tab does.
 */
@Route(path = "/activity/CustomerSearchA")
public class CustomerSearchActivity extends BaseActivity {
    private EditText etSearch;
    private View llNodata;
    private BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        setTitle((TextView) findViewById(R.id.tv_title), searchTitle());
        onBack(findViewById(R.id.ll_left));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.search);
        etSearch = findViewById(R.id.et_search);
        llNodata = findViewById(R.id.ll_nodata);
        // Starts with no data; rows come only from setNewData in onDataSynEvent. Each row shows
        // the name, and shows ll_seller only for a customer whose isBrokerage is true.
        adapter = new BaseQuickAdapter<CustomerIM.ListBean, BaseViewHolder>(R.layout.item_my_customer_grid, null) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerIM.ListBean item) {
                helper.setText(R.id.tv_name, item.getUser_name());
                helper.getView(R.id.ll_seller).setVisibility(item.isBrokerage() ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open((CustomerIM.ListBean) adapter.getItem(position));
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
    }

    protected String searchTitle() {
        return "搜索客户";
    }

    /** What a customer found opens: its detail. */
    protected void open(CustomerIM.ListBean item) {
        // The detail route gets the customer's im_id as imId and user_id as userId.
        ARouter.getInstance().build("/activity/myCustomerDetailA")
                .withString("imId", item.getIm_id())
                .withLong("userId", item.getUser_id())
                .navigation();
    }

    @Override
    public void onclickNext() {
        // The text is trimmed first, so "  ab " searches "ab", and an empty box still sends a
        // request with an empty name. The other arguments are the same for every search.
        getService().getCustomerManager().getCustomer(0, 1, etSearch.getText().toString().trim(), 0, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // Events that arrive while the activity is not active are ignored, so their results are
        // never shown.
        if (!isActive) {
            return;
        }
        // Any other event kind falls through the switch and changes nothing.
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Example: a null CustomerIM or an empty list gives none = true, which shows
                // ll_nodata and clears the rows; a list of three shows three rows and hides
                // ll_nodata.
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
