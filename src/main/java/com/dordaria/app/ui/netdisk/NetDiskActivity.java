/*
 * Shows one folder of the net disk as a pull-to-refresh list. The content comes from one of two
 * places: a file list passed in with the intent, shown as is, or, when none was passed, a request
 * to the net disk manager for parentId and privateStatus. The answer to that request arrives later
 * as a NetDiskEvent on the main thread. Both paths end in setData, which replaces the adapter's
 * items, and both update the empty view and the file count. Tapping a folder opens another
 * instance of this screen one level down, while tapping a file, its user area or its share area
 * opens detail or share screens.
 */
package com.dordaria.app.ui.netdisk;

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
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ResourceUtil;
import com.dordaria.app.util.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.NetFile;
import com.sdk.event.netdisk.NetDiskEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/netDiskA")
public class NetDiskActivity extends BaseActivity implements ShareUtil.customListener {
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Set by intent injection in onCreate. When it is non-null, refresh shows this list and sends
     * no request, so pull to refresh does not fetch new data in that mode.
     */
    List<NetFile> latelyTimeDisks;

    /**
     * Folder whose children are requested; the home screen's buttons pass 0 here.
     */
    long parentId = 0;

    /**
     * Passed to the list request. The navigation calls in this package set it to 1 when
     * NetFile.privateStatus is true and 0 otherwise.
     */
    int privateStatus = 0;

    private BaseQuickAdapter mAdapter;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Injection must come before initView, because initView calls refresh, which reads
        // latelyTimeDisks, parentId and privateStatus.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        setTitle(tvTitle, "文件夹");
        onBack(llLeft);
        initView();
    }

    private void initView() {
        mAdapter = new DataAdapter();
        mAdapter.openLoadAnimation(1);
        // Only pull to refresh is offered. Both callers of setData pass true, so the append branch
        // is not reached from this class.
        refreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NetFile info = (NetFile) adapter.getItem(position);
                // A folder opens a new instance of this screen for its id, turning the boolean
                // privateStatus into the 0/1 int the list request takes.
                if (info.dir) {
                    //文件夹
                    ARouter.getInstance().build("/activity/netDiskA").withLong("parentId", info.id).
                            withInt("privateStatus", info.privateStatus ? 1 : 0).
                            navigation();
                } else {
                    //文件
                    ARouter.getInstance().build("/activity/ResourceWebDetailA")
                            .withInt("type", 13).withString("detailUrl", info.shareInfo.getShareUrl())
                            .withObject("netFile", info).navigation();
                }
            }
        });
        // The first load happens here; later loads come from pull to refresh.
        refresh();
    }

    /**
     * With an injected list, the views are updated at once and the refresh indicator is closed
     * here. Otherwise a request is started, and closing the indicator is left to onDataSynEvent.
     */
    private void refresh() {
        if (latelyTimeDisks != null) {
            if (CollectionUtil.isEmpty(latelyTimeDisks)) {
                llNodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // For a list of 3 files, the label reads 共3个文件.
                String sum = String.format("共%s个文件", latelyTimeDisks.size());
                tvCount.setText(sum);
            }
            // Runs for an empty list too, so the adapter is cleared rather than keeping old rows.
            setData(true, latelyTimeDisks);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Nothing changes on screen until the matching NetDiskEvent arrives.
            getService().getNetDiskManager().list(parentId, privateStatus, "");
        }
    }

    /**
     * Receives every NetDiskEvent, including the index events of the home screen; only list
     * outcomes are handled, and other kinds fall through the switch. While isActive is false, the
     * event is dropped and the indicator and list stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NetDiskEvent event) {
        if (isActive) {
            // Closing the indicators before the switch covers success and failure alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    if (CollectionUtil.isEmpty(event.getNetFileList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        String sum = String.format("共%s个文件", event.getNetFileList().size());
                        tvCount.setText(sum);
                    }
                    setData(true, event.getNetFileList());
                    break;
                case FETCH_LIST_FAILED:
                    // On failure, the previous list stays on screen.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    /**
     * When isRefresh is true, the items are replaced, and null is passed through to setNewData.
     * Otherwise only a non-empty list is appended; size matters only for that case.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Binds each NetFile to the shared row layout. Items are typed Object and cast in convert, so
     * only NetFile values may be given to it; it starts with no data until setData fills it.
     */
    class DataAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public DataAdapter() {
            super(R.layout.item_resource_netfile, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Object object) {
            final NetFile bean = (NetFile) object;
            // The recommend block of the shared row layout is hidden on every row.
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, bean.getName());
            ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(ResourceUtil.getIcon(bean));
            helper.setText(R.id.tv_time, DateUtil.dateToString(bean.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            // Rows are recycled, so both branches set visibility; a folder row reused for a file
            // would otherwise keep its user and share areas hidden.
            if (bean.dir) {
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_user).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_share).setVisibility(View.VISIBLE);
            }
            // Listeners are set on folder rows too, where these views are hidden and cannot be
            // tapped.
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withInt("type", 13)
                            .withLong("id", bean.getId())
                            .navigation();
                }
            });
            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) mContext);
                    // customeClick casts whatever object it receives to NetFile and copies that
                    // file's share URL.
                    shareUtil.setCustomListener(NetDiskActivity.this);
                    shareUtil.share(bean.getShareInfo().getShareUrl(), bean.getShareInfo().getTitle(),
                            "", bean.getShareInfo().getShareUrl(), bean);
                }
            });
        }
    }

    /**
     * Copies the given file's share URL to the clipboard and shows a confirmation text.
     */
    @Override
    public void customeClick(Object object) {
        //复制链接
        ClipboardUtils.copyTextToBoard(mContext, ((NetFile) object).shareInfo.getShareUrl(), "链接已复制");
    }

}
