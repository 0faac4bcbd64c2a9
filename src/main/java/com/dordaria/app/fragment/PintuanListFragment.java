/*
 * Shows one status tab of group-buy listings as a paged list with pull-to-refresh and load-more,
 * filled from PintuanEvent posts on the event bus. refresh and loadMore request page p for the
 * status string Constants.PINTUAN_TYPE[tabId]. onDataSynEvent takes a successful fetch only when
 * its status equals that string, and setData puts the rows in and advances p. Rows that are still
 * in progress have a button that asks the resource manager to complete the group, and a
 * COMPLETE_SUCCESS reply reloads the list from page 1. tabId comes from setTabId and is used as an
 * index into PINTUAN_TYPE.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.user.Pintuan;
import com.sdk.event.user.PintuanEvent;
import com.sdk.helper.UserDbHelper;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.Constants;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团列表
 */
public class PintuanListFragment extends BaseFragment {

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter mAdapter;

    /**
     * Next page to request. refresh sets it to 1, and setData adds one for each reply. For
     * example, refresh asks for page 1 and the reply leaves p at 2; loadMore asks for page 2 and
     * the reply leaves 3.
     */
    private int p = 1;
    private int tabId;
    Unbinder unbinder;

    /**
     * Builds the fragment with an empty arguments bundle; the tab is set afterwards through
     * setTabId.
     */
    public static PintuanListFragment newInstance(int position) {
        PintuanListFragment fragment = new PintuanListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Fills the @BindView fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Page 1 is fetched again every time the tab becomes visible. That, pull-down and a
        // completed group are the only places that reload from page 1.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Nothing is fetched here; the first load comes from the visibility hint.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the group detail screen by route, passing the tapped row's group id as a
                // long.
                Pintuan.ElementsBean orderListBean = (Pintuan.ElementsBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/PintuanDetailA").
                        withLong("id", orderListBean.getGroupId()).navigation();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PintuanListFragment.this.refresh();
            }
        });
    }

    private void refresh() {
        p = 1;
        // The status string sent is the entry of PINTUAN_TYPE at tabId, the same one the event
        // filter compares against.
        getService().getResourceManager().productGroup(p, Constants.PINTUAN_TYPE[tabId]);
    }

    private void loadMore() {
        getService().getResourceManager().productGroup(p, Constants.PINTUAN_TYPE[tabId]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final PintuanEvent event) {
        // The dialog and both indicators are ended for every event, including replies meant for
        // another status tab, because this happens before the status check.
        disProgressDialog();
        // These null checks cover events that arrive after onDestroyView, when unbinding has
        // cleared the bound fields.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Successful fetches for other statuses are ignored here, so each tab only takes
                // rows for its own status.
                if (Constants.PINTUAN_TYPE[tabId].equals(event.getStatus())) {
                    if (event.getPage() == 1) {
                        if (event.getPintuan() == null
                                || CollectionUtil.isEmpty(event.getPintuan().getElements())) {
                            if (llNodata != null) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            }
                        } else {
                            // Only the first status in PINTUAN_TYPE records the newest group time.
                            if (Constants.PINTUAN_TYPE[0].equals(event.getStatus())) {
                                saveLastTime(event.getPintuan().getElements());
                            }
                            if (llNodata != null) {
                                llNodata.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Still called for an empty page 1, so the adapter is cleared and p moves
                        // on.
                        setData(true, event.getPintuan() == null ? null : event.getPintuan().getElements());
                    } else {
                        setData(false, event.getPintuan().getElements());
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case COMPLETE_SUCCESS:
                // A completed group reloads page 1. This case does not check the status, so it
                // runs whichever tab's row was completed.
                refresh();
                break;
            case COMPLETE_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Incremented for every reply, page 1 included. refresh sets p to 1, so its reply leaves p
        // at 2, ready for loadMore.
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
     * Stores the first row's getCreateOn value, as a string and without parsing, under
     * "last_group_order_time". An empty list or a null first row saves nothing.
     */
    private void saveLastTime(List<Pintuan.ElementsBean> list) {
        if (!CollectionUtil.isEmpty(list) && list.get(0) != null) {
            Pintuan.ElementsBean orderBean = list.get(0);
            UserDbHelper.getInstance().saveSetting("last_group_order_time", String.valueOf(orderBean.getCreateOn()));
        }
    }

    /**
     * Binds each Pintuan.ElementsBean to an item_pintuan row. Rows can send completion requests
     * through the fragment's service.
     */
    class CollectAdapter extends BaseQuickAdapter<Pintuan.ElementsBean, BaseViewHolder> {

        public CollectAdapter() {
            super(R.layout.item_pintuan, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Pintuan.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getLeaderNickName());
            helper.setText(R.id.tv_title, item.getProductName());
            // The activity price is parsed as a long and formatted by Utils.cent2Y.
            helper.setText(R.id.tv_price, Utils.cent2Y(Long.valueOf(item.getActivityPrice())));
            helper.setText(R.id.tv_commision, item.getCommission());

            // Status 2 is in progress and shows the progress bar and the complete button. Statuses
            // 3 and 4 show success; any other status shows failure.
            if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status_value, "正在拼团");
                helper.setText(R.id.tv_progress, R.string.hourglass);
                helper.getView(R.id.rl_complete).setVisibility(View.VISIBLE);

                ((ProgressBar) helper.getView(R.id.pb_count)).setProgress((int) ((float) item.getComplementNum() / item.getTotalNum() * 100));
                // The bar above gets complementNum divided by totalNum as a percent, truncated
                // toward zero; for example, 3 of 7 gives 42.857, which becomes 42.
                helper.setText(R.id.tv_left_count, "进度: " + item.getComplementNum() + "/" + item.getTotalNum());

                // The listener is set again on each bind, because views are recycled and it must
                // capture this row's item. The progress dialog shown here is closed in
                // onDataSynEvent when the completion reply arrives.
                helper.getView(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog(getActivity(), "", true, null);
                        getService().getResourceManager().productGroupComplete(item.getGroupId());
                    }
                });
            } else if (item.getStatus() == 3 || item.getStatus() == 4) {
                helper.setText(R.id.tv_status_value, "拼团成功");
                helper.setText(R.id.tv_progress, R.string.check_circle);
                // The completion area is hidden explicitly, because a recycled row may come from
                // an in-progress group where it was shown.
                helper.getView(R.id.rl_complete).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_status_value, "拼团失败");
                helper.setText(R.id.tv_progress, R.string.warning_circle);
                helper.getView(R.id.rl_complete).setVisibility(View.GONE);
            }

            // Image loads are skipped once the host activity is finishing. The cast assumes the
            // adapter's context is an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getProductImage())
                        .transform(new GlideRoundTransformation(mContext, 4))
                        .into((ImageView) helper.getView(R.id.iv_pic));

                // The leader's avatar is cropped to a circle, and the default avatar is shown
                // while it loads.
                Glide.with(mContext).load(item.getHeadImageUrl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_avatar));
            }

            if (tabId == 2) {
                helper.getView(R.id.ll_order_status).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_order_status).setVisibility(View.GONE);
            }
        }
    }
}
