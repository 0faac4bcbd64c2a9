/*
 * Shows a live search over net-disk files as the user types and opens, shares or copies links for
 * the results. Each non-empty edit of the search box asks the net-disk manager to search, and the
 * answer comes back later as a NetDiskEvent on the main thread. That handler switches between the
 * list and the no-data view and replaces the adapter's data. Tapping a folder row opens the
 * net-disk screen at that folder, and tapping a file row opens its web detail page. The share
 * button on a file row opens ShareUtil with this activity as its custom listener, so customeClick
 * copies the file's share URL.
 */
package com.dordaria.app.ui.netdisk;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.NetFile;
import com.sdk.event.netdisk.NetDiskEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.text.ClearEditText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/NetFileSearchA")
public class NetFileSearchActivity extends BaseActivity implements ShareUtil.customListener {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Holds the current search results, which are always NetFile objects taken from the search
     * events, so the casts in the click handlers rely on it.
     */
    private BaseQuickAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_netfile_search);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initView();
        // Must run after ButterKnife.bind, because llLeft is null until then.
        onBack(llLeft);
        showInput   (etSearch);
    }


    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1)));
        mAdapter = new DataAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(mAdapter);

        // Pull-to-refresh and load-more are both turned off, so the refresh listener below runs
        // only if refresh is enabled again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's own click callback, so it indexes the list
                // that is showing now.
                NetFile netFile = (NetFile) adapter.getItem(position);
                if (netFile.dir) {//跳转到文件夹
                    ARouter.getInstance()
                            .build("/activity/netDiskA")
                            .withLong("parentId", netFile.id)
                            .withInt("privateStatus", netFile.privateStatus ? 1 : 0)
                            .navigation();
                } else {
                    // A file row hands the detail screen both its share URL and the whole NetFile.
                    // withObject is serialized by ARouter's SerializationService, so the target
                    // screen needs that service to read the object back.
                    ARouter.getInstance()
                            .build("/activity/ResourceWebDetailA")
                            .withInt("type", 13)
                            .withString("detailUrl", netFile.shareInfo.getShareUrl())
                            .withObject("netFile", netFile)
                            .navigation();
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is cleared, the list is emptied in place and redrawn, and no search
                // is sent.
                if(TextUtils.isEmpty(s.toString())){
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }else{
                    // A search goes out for every edit, so typing "abc" sends three searches: "a",
                    // "ab" and "abc".
                    getService().getNetDiskManager().search(s.toString());
                }
            }
        });
    }

    private void refresh() {
        // Re-runs the search with the box's current text. It is reached only through the refresh
        // listener.
        getService().getNetDiskManager().search(etSearch.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(NetDiskEvent event) {
        // Events that arrive while the screen is not active are dropped, including the calls that
        // stop the refresh spinners.
        if (isActive) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_SEARCH_LIST_SUCCESS:
                    if (TextUtils.isEmpty(etSearch.getText())) {
                        // The box was cleared after this search was sent, so the list stays empty.
                        break;
                    }
                    // An empty or null result list shows the no-data view and hides the list. Any
                    // other result does the reverse.
                    if(CollectionUtil.isEmpty(event.getNetFileList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else{
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Always passes true, so each result replaces the list instead of adding to
                    // it.
                    setData(true, event.getNetFileList());
                    break;
                case FETCH_SEARCH_LIST_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When isRefresh is true, the adapter's data is replaced even if the new list is empty or
     * null. When it is false, only a list with at least one item is added to the end, and an empty
     * one is ignored.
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


    @Override
    public void customeClick(Object object) {
        NetFile netFile = (NetFile) object;
        ClipboardUtils.copyTextToBoard(
                mContext,
                netFile.shareInfo.getShareUrl(),
                "链接已复制"
        );
    }

    class DataAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public DataAdapter() {
            super(R.layout.item_resource_netfile, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Object object) {
            final NetFile bean = (NetFile) object;
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, bean.getName());
            ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(
                    ResourceUtil.getIcon(bean)
            );
            helper.setText(R.id.tv_time, DateUtil.dateToString(bean.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));

            // Folder rows hide the user and share sections. File rows must show them again,
            // because the row view may have been a folder before.
            if (bean.dir) {
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_user).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_share).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/activity/BrowseDetailA")
                            .withInt("type", 13)
                            .withLong("id", bean.getId())
                            .navigation();
                }
            });


            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to BaseActivity, so this adapter only works when it is
                    // hosted by a BaseActivity such as this one.
                    ShareUtil share = new ShareUtil((BaseActivity) mContext);
                    share.setCustomListener(NetFileSearchActivity.this);
                    share.share(
                            bean.getShareInfo().getShareUrl(),
                            bean.getShareInfo().getTitle(),
                            "",
                            bean.getShareInfo().getShareUrl(),
                            bean
                    );
                }
            });
        }
    }
}
