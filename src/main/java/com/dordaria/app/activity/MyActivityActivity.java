/*
 * Lists the user's activity sign-ups in a paged list with pull-to-refresh and load-more. Requests
 * go to the promotion manager with a page number, and results arrive later as ActivityEvent on the
 * main thread. The counter p is shared by refresh, loadMore and setData: refresh resets it to 1,
 * and every successful page advances it. Page 1 replaces the list and toggles the empty view,
 * while later pages are appended. Tapping a row opens a detail screen, passing that row's object
 * along.
 */
package com.dordaria.app.activity;

import android.app.Activity;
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

public class MyActivityActivity extends BaseActivity {


    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Created in initView, so setData and the item click listener depend on onCreate having run
     * first.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * The next page to request. For example, refresh sets it to 1, the page-1 success makes it 2,
     * and a load-more then asks for page 2 and moves it to 3.
     */
    private int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // The adapter is typed on MyActivity, so the item at the tapped position can be cast back.
        // The whole object goes to the detail route under the key "detail".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyActivity myActivity = (MyActivity) adapter.getItem(position);
                ARouter.getInstance().build("/activity/MyActivityDetailA").withObject("detail", myActivity).navigation();
            }
        });
        // Loads page 1 once the adapter and listeners are in place, so the first result has a
        // place to go.
        refresh();
    }

    private void refresh() {
        // Resetting to 1 makes a pull-down start over from the first page, whatever load-more has
        // advanced p to.
        p = 1;
        getService().getPromotionManager().getMyActivity(p);
    }

    /**
     * Does not change p: the counter only moves forward when setData handles a success, so a
     * failed load-more asks for the same page next time.
     */
    private void loadMore() {
        getService().getPromotionManager().getMyActivity(p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ActivityEvent event) {
        // Both spinners are stopped together because one handler serves refresh and load-more
        // alike. While isActive is false the whole event is dropped, including the data.
        if (isActive) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_MYACTIVITY_SUCCESS:
                    // The page number comes from the event, not from p. An empty or null first
                    // page shows the no-data view and hides the list, while a non-empty one
                    // records its first item's time and shows the list.
                    if (event.getPage() == 1) {
                        if (event.getMyActivityList() == null || CollectionUtil.isEmpty(event.getMyActivityList().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            saveLastTime(event.getMyActivityList().getElements());
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A null list still goes to setData on page 1, so the adapter is emptied
                        // rather than left showing old rows.
                        setData(true, event.getMyActivityList() == null ? null : event.getMyActivityList().getElements());
                    } else {
                        setData(false, event.getMyActivityList() == null ? null : event.getMyActivityList().getElements());

                    }
                    break;
                case FETCH_MYACTIVITY_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * p is incremented on every success, including page 1 and empty pages. On a new page, data
     * replaces the adapter's content even when it is null. On an appended page, an empty or null
     * list changes nothing.
     */
    private void setData(boolean isNewData, List data) {
        p++;
        int size = data == null ? 0 : data.size();
        if (isNewData) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Built with the row layout and a null initial list. Rows enter only through setNewData and
     * addData in setData.
     */
    class CustomerAdapter extends BaseQuickAdapter<MyActivity, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_myactivity_sign_up, null);
        }

        /**
         * Fills one row. The sku line is hidden when there is no sku. Status 1 and status 4 each
         * get their own label, and any other status gets an empty one. The sign-up time is
         * formatted from getCreateOn as milliseconds, down to the minute.
         */
        @Override
        protected void convert(BaseViewHolder helper, MyActivity item) {
            if (item.getActivitySku() != null) {
                helper.getView(R.id.tv_activity_sku).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_activity_sku, "报名类型:" + item.getActivitySku().getAttrSpecValue());
            } else {
                helper.getView(R.id.tv_activity_sku).setVisibility(View.GONE);
            }
            /*-
              支付状态
             */
            if (item.getStatus() == 1) {
                helper.setText(R.id.tv_status, "已支付");
            } else if (item.getStatus() == 4) {
                helper.setText(R.id.tv_status, "未支付");
            } else {
                helper.setText(R.id.tv_status, "");
            }
            helper.setText(R.id.tv_customer, item.getWxUserInfo().getNickname());
            helper.setText(R.id.tv_time, "报名时间:" + DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_activity_name, "活动名称:" + item.getActivity().getName());
            // Skips the avatar load once the hosting activity is finishing, so Glide is not
            // started for a screen that is closing. The image is cropped to a circle and shows the
            // default avatar until it loads.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getWxUserInfo().getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_avatar));
            }
        }
    }

    /**
     * Stores the createOn of the list's first element as text under "last_activity_time". A list
     * that is empty, or whose first entry is null, stores nothing.
     */
    private void saveLastTime(List<MyActivity> list) {
        if (!CollectionUtil.isEmpty(list)&&list.get(0)!=null) {
            MyActivity activity = list.get(0);
            UserDbHelper.getInstance().saveSetting("last_activity_time", String.valueOf(activity.getCreateOn()));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
