/*
 * Paged list of system notices, built on a SmartRefreshLayout and a BaseQuickAdapter.
 * Pull-to-refresh and load-more both ask the data manager to fetch, and results come back later as
 * a NoticeEvent on the main thread. Page 1 replaces the list or switches to the empty view, and
 * later pages append to it. Tapping a row routes to the detail screen with the row's bean as the
 * "msg" extra.
 */
package com.dordaria.app.ui.common;

import android.os.Bundle;
import android.view.View;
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
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.Notice;
import com.sdk.event.system.NoticeEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/messageList")
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    //页码
    private int p = 1;

    private static final int REQUEST_DETAIL = 0x111;

    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "系统通知");
        // Sets the root to white at runtime, over whatever the shared activity_recyclerview layout
        // defines.
        llRoot.setBackgroundColor(getResources().getColor(R.color.white));

        // The back arrow just finishes the screen; no result is returned.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initView();
    }

    private void initView() {
        mAdapter = new MessageAdapter();
        // Items fade in as they are first shown.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's bean is passed under the key "msg", which MessageDetailActivity reads
                // with getSerializableExtra; this route string must match that activity's @Route
                // path.
                ARouter.getInstance().build("/activity/messageDetailA").withSerializable("msg", mAdapter.getItem(position)).navigation();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds one dp of spacing between rows, converted to pixels for the screen density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // The first load runs once from onCreate; later loads come only from the refresh and
        // load-more gestures.
        refresh();
    }

    private void refresh() {
        // Resets to the first page before fetching.
        p = 1;
        getService().getDataManager().getDeviceDetail();
    }

    private void loadMore() {
        p++;
        getService().getDataManager().getDeviceDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NoticeEvent event) {
        // Both spinners are stopped on every event, whichever gesture started the request, and
        // this includes failures.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // The page number is taken from the event, not from p, to decide between replacing
                // and appending.
                if (event.getPage() == 1) {
                    // On page 1, a null notice or an empty element list swaps the list for the
                    // empty-state view with the nodata string. Otherwise the list is shown again,
                    // which undoes an earlier empty state.
                    if (null == event.getNotice() || CollectionUtil.isEmpty(event.getNotice().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);

                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // When the notice itself is missing, null is passed on as the element list.
                    setData(true, event.getNotice() == null ? null : event.getNotice().getElements());
                } else {
                    setData(false, event.getNotice().getElements());
                }
                break;
            case FETCH_DATA_FAILED:
                // A failure only shows the message; the existing rows stay as they are.
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * A refresh replaces the adapter data even when data is null or empty, which clears the old
     * rows. A later page adds rows only if it has any; for example, page 2 with 0 elements leaves
     * the list unchanged.
     */
    private void setData(boolean isRefresh, List data) {
        p++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Non-static inner adapter built on item_my_message with no initial data; rows arrive only
     * through setNewData and addData.
     */
    class MessageAdapter extends BaseQuickAdapter<Notice.ElementsBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_my_message, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Notice.ElementsBean item) {
            helper.setText(R.id.tv_title, item.getName());
            // createOn is wrapped in a Date before it is formatted with the ONLY_MINUTE pattern.
            helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_desc, item.getContent());
        }
    }
}
