/*
 * Shows one sign-up's filled-in items as name and value rows. onCreate binds the views, sets up
 * the adapter and then calls request. The answer arrives on the main thread as an event: success
 * hands the list to show, and failure shows its message. Subclasses override request and listen to
 * their own event, while reusing the layout, the adapter and show.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.resource.SignUp;
import com.sdk.event.resource.SignUpEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One sign-up ("id"): what the customer filled in, item by item.
 */
@Route(path = "/activity/SignUpDetailA")
public class SignUpDetailActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in onCreate before request runs, so show can rely on it when a reply arrives.
     */
    private BaseQuickAdapter<SignUp, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "报名详情");
        onBack(llLeft);
        // Starts with no data; each row fills tv_name and tv_value from one SignUp item.
        mAdapter = new BaseQuickAdapter<SignUp, BaseViewHolder>(R.layout.item_my_signup_detail, null) {
            @Override
            protected void convert(BaseViewHolder helper, SignUp item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_value, item.getValue());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Runs last so the adapter exists before any reply can reach show.
        request();
    }

    /** Asks for what was filled in; the answer comes to onDataSynEvent. */
    protected void request() {
        getService().getPromotionManager().signUpDetail(getIntent().getLongExtra("id", 0));
    }

    protected void show(List<SignUp> items) {
        // Replaces the whole list rather than appending, so a repeated reply does not duplicate
        // rows.
        mAdapter.setNewData(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SignUpEvent event) {
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                show(event.getDetail());
                break;
            case FETCH_DETAIL_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }
}
