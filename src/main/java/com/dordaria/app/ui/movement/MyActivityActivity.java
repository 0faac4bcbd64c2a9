/*
 * Shows the signed-in user's activity sign-ups as a paged list with pull-to-refresh and load-more.
 * Both gestures ask the promotion manager for a page, and the result comes back later as an
 * ActivityEvent that onDataSynEvent handles on the main thread. That handler stops the indicators,
 * switches between the list and the empty view on a first page, and passes the elements to
 * setData, which replaces or appends rows and advances the shared page counter. Tapping a row
 * opens the detail route with that item under the key "detail".
 */
package com.dordaria.app.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.MyActivity;
import com.sdk.event.resource.ActivityEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/MyActivityA")
public class MyActivityActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw-typed adapter; its rows are MyActivity items bound by CustomerAdapter.convert.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. refresh resets it to 1, and every successful response advances it in
     * setData, so loadMore always asks for the page after the last one received.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and setTitle
        // and onBack use those bound views.
        setContentView(R.layout.activity_recyclerview);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "我的活动");
        onBack(llLeft);
        initView();
    }

    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more reuses the current page counter, which setData has already advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The clicked item is sent as a route extra to the detail screen, which reads it back from
        // its "detail" field.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MyActivity detail = (MyActivity) adapter.getItem(position);
                ARouter.getInstance().build("/activity/MyActivityDetailA")
                        .withObject("detail", detail).navigation();
            }
        });
        // Fetches the first page once all listeners are in place; the result arrives through
        // onDataSynEvent.
        refresh();
    }

    private void refresh() {
        // Resets the counter so the request and the matching response are treated as a first page.
        page = 1;
        getService().getPromotionManager().getMyActivity(page);
    }

    /**
     * Requests the current page without changing it. If the request fails, page stays the same, so
     * the next load-more retries that page.
     */
    private void loadMore() {
        getService().getPromotionManager().getMyActivity(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ActivityEvent event) {
        // Events that arrive while isActive is false are dropped whole, including the calls that
        // stop the refresh and load-more indicators.
        if (isActive) {
            // Both indicators are stopped on every handled event, because the code does not track
            // whether the request came from a refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_MYACTIVITY_FAILED:
                    showToast(event.getMsg());
                    break;
                case FETCH_MYACTIVITY_SUCCESS:
                    // The first-page decision uses the page carried by the event, not the local
                    // counter. A page-1 response therefore replaces the list even if a load-more
                    // happened after it was requested.
                    if (event.getPage() == 1) {
                        if (event.getMyActivityList() != null && !CollectionUtil.isEmpty(event.getMyActivityList().getElements())) {
                            // Only a non-empty first page updates the stored last-seen time.
                            saveLastTime(event.getMyActivityList().getElements());
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Passes null through when the response has no list, so a refresh with no
                        // data still replaces the old rows.
                        setData(true, event.getMyActivityList() != null ? event.getMyActivityList().getElements() : null);
                    } else {
                        setData(false, event.getMyActivityList() != null ? event.getMyActivityList().getElements() : null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class CustomerAdapter extends BaseQuickAdapter<MyActivity, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_myactivity_sign_up, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyActivity item) {
            // Without an SKU the sign-up type line is hidden. Otherwise it shows the SKU's
            // attribute value.
            if (item.getActivitySku() != null) {
                helper.getView(R.id.tv_activity_sku).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_activity_sku, "报名类型:" + item.getActivitySku().getAttrSpecValue());
            } else {
                helper.getView(R.id.tv_activity_sku).setVisibility(View.GONE);
            }
            // Status 1 and status 4 get fixed labels. Any other code shows empty text, so a
            // recycled row never keeps the previous item's label.
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "已报名");
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.tv_status, "未报名");
            } else {
                helper.setText(R.id.tv_status, "");
            }
            helper.setText(R.id.tv_customer, item.getWxUserInfo().getNickname());
            // createOn is read as epoch milliseconds by Date(long) and formatted to the minute.
            helper.setText(R.id.tv_time, "报名时间:" + DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_activity_name, "活动名称:" + item.getActivity().getName());
            // Skips starting an image load when the hosting activity is already finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with((Context) mContext).load(item.getWxUserInfo().getHeadimgurl()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_avatar));
            }
        }
    }

    private void setData(final boolean isRefresh, final List data) {
        // The counter advances on every successful response, even an empty one. For example, a
        // refresh leaves page at 2, and an empty page-2 load-more then leaves it at 3.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On a refresh the data replaces all rows even when it is null or empty. When
            // appending, empty data is ignored.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * 保存获取到的最后一条活动消息的createOn
     */
    private void saveLastTime(List<MyActivity> list) {
        if (CollectionUtil.isEmpty(list))
            return;

        // Stores the createOn of element 0, the first item of the first page. A null first element
        // leaves the stored setting unchanged.
        MyActivity data = list.get(0);
        if (data == null)
            return;
        UserDbHelper.getInstance().saveSetting("last_activity_time", String.valueOf(data.getCreateOn()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
