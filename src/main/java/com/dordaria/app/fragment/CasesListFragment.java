/*
 * Shows a paged list of Cases items in a RecyclerView inside a SmartRefreshLayout. Data is
 * requested through the service's cases manager, and results come back asynchronously as EventBus
 * CasesEvent messages on the main thread. The page field ties the flow together: refresh resets it
 * to 1, setData advances it after each delivered page, and loadMore asks for whatever page is
 * current. The fields type, categoryId and dealType are set through setType before the view is
 * built. They choose the request parameters, which row buttons appear, and where taps navigate.
 * Recommend toggles go through the resource manager, return as ResourceEvent, and flip the item's
 * flag locally.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Cases;
import com.sdk.event.cases.CasesEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.type.Resource;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 案例
 *
 */
public class CasesListFragment extends BaseFragment implements ShareUtil.customListener {
    /**
     * Bound by ButterKnife in onCreateView; these views are usable only between that bind and the
     * unbind in onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Created in initData; notifyData reads its contents back as Cases objects.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Passed to every list request, and also picks the 0 or 1 branch of the recommend, browse,
     * share and poster switches; any other value makes those switches do nothing.
     */
    private int type;
    /**
     * Compared with each event's category id, so list results for a different category are ignored
     * here.
     */
    private long categoryId;
    /**
     * Next page to request; refresh sets it to 1 and setData increments it after each delivered
     * page.
     */
    private int page = 1;
    //0 浏览 1 分享 2 经营 3 平台推荐 4 选择
    private int dealType = 1;
    /**
     * Sort key sent with list requests; 1 pairs with contextMenu[0] and 2 with contextMenu[1].
     */
    private int sortBy = 1;

    /**
     * Window y coordinate of the sort bar, captured after the first layout pass; stays 0 until
     * then.
     */
    private int sortBarY = 0;
    /**
     * Sort popup entries; the entry at index i sets sortBy to i + 1 in showContextMenu.
     */
    private static final String[] contextMenu = {"按时间排序", "按浏览次数排序"};

    /**
     * Takes no arguments, so callers supply type, category and dealType through setType
     * afterwards.
     */
    public static CasesListFragment newInstance() {
        return new CasesListFragment();
    }

    /**
     * @param BusinessType
     * @param categoryId
     * @param dealType     0 浏览 1 分享 2 经营 3 平台推荐
     */
    public void setType(int BusinessType, long categoryId, Integer dealType) {
        // With a null dealType, the previous value (default 1) is kept; only the boxed overload
        // allows this.
        this.type = BusinessType;
        this.categoryId = categoryId;
        if (dealType != null) {
            this.dealType = dealType;
        }
    }

    /**
     * @param BusinessType
     * @param categoryId
     * @param dealType     0 浏览 1 分享 2 经营 3 平台推荐
     */
    public void setType(int BusinessType, long categoryId, int dealType) {
        // Called with a primitive int, Java picks this overload, which always overwrites dealType.
        this.type = BusinessType;
        this.categoryId = categoryId;
        this.dealType = dealType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding right after inflation makes the @BindView fields ready for initData in
        // onViewCreated.
        View contentView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because initData touches bound views such as llSort and
        // rvList.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Each time the fragment becomes visible it reloads from page 1, before super records
            // the hint.
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Builds the adapter, sets the sort label and wires the item click, refresh, load-more and
     * layout listeners; it must run once per created view.
     */
    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        if (categoryId == -1) {
            llSort.setVisibility(View.GONE);
        } else {
            llSort.setVisibility(View.GONE);
            // The label follows sortBy, so 1 shows contextMenu[0] and 2 shows contextMenu[1];
            // other values leave the layout's own text.
            switch (sortBy) {
                case 1:
                    tvSort.setText(contextMenu[0]);
                    break;

                case 2:
                    tvSort.setText(contextMenu[1]);
                    break;
            }
        }
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Taps are resolved against the adapter's item at that position, so the data shown and the
        // data clicked stay in step.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (dealType == 2) {
            } else {
                Cases solution = (Cases) adapter.getItem(position);
                int businessType = solution.type;
                long businessKey = solution.id;
                // With dealType 4, the tapped item's id and name go back to the calling activity
                // as RESULT_OK, and that activity finishes.
                if (dealType == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("id", solution.id);
                    intent.putExtra("name", solution.name);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // The route depends on the item's own type: 0 opens the web detail with type 7
                    // under the extra "cases", 1 with type 8 under "solution"; other types do
                    // nothing.
                    switch (businessType) {
                        case 0:
                            ARouter.getInstance()
                                    .build("/activity/ResourceWebDetailA")
                                    .withInt("type", 7)
                                    .withString("detailUrl", solution.detailUrl)
                                    .withObject("cases", solution)
                                    .navigation();
                            break;

                        case 1:
                            ARouter.getInstance()
                                    .build("/activity/ResourceWebDetailA")
                                    .withInt("type", 8)
                                    .withString("detailUrl", solution.detailUrl)
                                    .withObject("solution", solution)
                                    .navigation();
                            break;
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page reset here; page was already advanced by setData after the previous
                // result.
                loadMore();
            }
        });
        // The adapter starts empty and is filled only when a CasesEvent arrives.
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        //记录排序栏在窗口中的纵坐标，用于定位排序菜单
        llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Index 1 of the location array is the vertical coordinate used for sortBarY.
                int[] location = new int[2];
                llSort.getLocationInWindow(location);
                int[] location2 = new int[2];
                llSort.getLocationOnScreen(location2);
                // The listener removes itself, so the position is recorded once; later layout
                // changes do not update sortBarY.
                llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortBarY = location[1];
            }
        });
    }

    /**
     * Shows a left-anchored popup of sort options just below the sort bar. Choosing one stores the
     * new sortBy, updates the label and reloads from page 1. The resources array is handed
     * straight to the dialog helper.
     */
    public void showContextMenu(CharSequence[] departs, int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first, then the choice is applied and a fresh load starts.
                dialog.dismiss();
                switch (position) {
                    case 0:

                        // Position 0 maps to sortBy 1; position 1 maps to sortBy 2.
                        sortBy = 1;
                        tvSort.setText(contextMenu[position]);
                        break;

                    case 1:

                        sortBy = 2;
                        tvSort.setText(contextMenu[position]);
                        break;
                }
                // Reloads even when the same option is picked again.
                refresh();
            }
        }, resources);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // TOP | LEFT gravity makes lp.x and lp.y offsets from the window's top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT); // 此处可以设置dialog显示的位置
        lp.x = Utils.dip2px(mContext, 15);  // 新位置X坐标
        // Places the popup 5dp below the recorded sort bar position; before layout has run this is
        // just 5dp from the top.
        lp.y = sortBarY + Utils.dip2px(mContext, 5);  // 新位置Y坐标
        lp.width = Utils.dip2px(mContext, 120);  // 宽度
        // Each entry gets 42dp, so the two sort options give a popup height of 84dp.
        lp.height = Utils.dip2px(mContext, 42 * departs.length);  // 高度
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Nothing is returned here; the result arrives later through onDataSynEvent(CasesEvent).
     */
    private void refresh() {
        page = 1;
        getService().getCasesManager().list(type, categoryId, sortBy, page);
    }


    private void loadMore() {
        // Requests the current page. For example, once page 1 has been delivered, page is 2, so
        // this asks for page 2.
        getService().getCasesManager().list(type, categoryId, sortBy, page);
    }

    /**
     * Applies one delivered page: a refresh replaces the adapter data, and a load-more appends it.
     */
    private void setData(boolean isRefresh, List data) {
        // Advances even for an empty or null page, so the next loadMore asks for the following
        // page number.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Refresh replaces the whole list, and a null list is passed through as is.
            mAdapter.setNewData(data);
        } else {
            // Empty pages append nothing but still stop the load-more spinner in the event
            // handler.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

    }

    /**
     * Handles list results on the main thread. Only events whose category matches this fragment's
     * categoryId change the list or show an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CasesEvent event) {
        // The progress dialog is dismissed for every CasesEvent, including ones for other
        // categories.
        disProgressDialog();
        if (isActive) {
            // Both indicators are stopped, whichever of refresh or load-more started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_LIST_SUCCESS:
                    if (categoryId == event.getCategoryId()) {
                        // Only the first page decides between the empty-state view and the list.
                        // It also sets the total count label; later pages only append.
                        if (event.getPage() == 1) {
                            if (event.getList() == null || CollectionUtil.isEmpty(event.getList().list)) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                                // totalCount is inserted at the %s placeholder of the count text.
                                String infoString = String.format("共%s篇文章", event.getList().totalCount);
                                tvCount.setText(infoString);
                            }
                            // A null list wrapper becomes a null page, which setData passes on to
                            // setNewData.
                            setData(true, event.getList() == null ? null : event.getList().list);
                        } else {
                            setData(false, event.getList().list);
                        }
                    }
                    break;

                case FETCH_LIST_FAILED:
                    if (categoryId == event.getCategoryId()) {
                        showToast(event.getMsg());
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Handles recommend results. Failures show the message; successes flip the target item's flag
     * locally instead of reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        disProgressDialog();
        if (isActive) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case RECOMMEND_FAILED:
                case RECOMMEND_CANCEL_FAILED:
                    showToast(event.getMsg());
                    break;
                case RECOMMEND_SUCCESS:
                case RECOMMEND_CANCEL_SUCCESS:
                    notifyData(event.getTargetId());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Every item whose id matches is toggled, so duplicate ids would all flip. After that, all
     * rows are redrawn.
     */
    private void notifyData(long id) {
        List<Cases> datas = mAdapter.getData();
        for (Cases cases : datas) {
            if (cases.id == id) {
                cases.recommended = !cases.recommended;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the sort bar opens the sort popup with the fixed options.
     */
    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu, null);
                break;
        }
    }

    /**
     * Inner class, so row binding reads the fragment's current dealType and type on every bind.
     */
    class ResourceAdapter extends BaseQuickAdapter<Cases, BaseViewHolder> {
        public ResourceAdapter(int layoutResId) {
            // Starts with null data; the rows come from setData.
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Cases item) {
            // Recycled rows are reset to hidden each time; only dealType 3 shows ll_recommend
            // again below.
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
            // dealType 2 and 3 hide the user and share areas; only 3 adds the recommend button.
            if (dealType == 3 || dealType == 2) {
                //平台推荐和经营
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
                if (dealType == 3) {
                    // The recommended flag picks the icon, colour, label and border, so a flip in
                    // notifyData restyles the row after notifyDataSetChanged.
                    if (item.recommended) {
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setText(R.string.recommend_cancel);
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setTextColor(getResources().getColor(R.color.gray));
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setText("取消");
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setTextColor(getResources().getColor(R.color.gray));
                        ((LinearLayout) helper.getView(R.id.ll_recommend)).setBackgroundResource(R.drawable.shape_btn_border_gray);
                    } else {
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setText(R.string.recommend);
                        ((IconFontTextView) helper.getView(R.id.tv_icon_recommend)).setTextColor(getResources().getColor(R.color.main_color));
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setText("推荐");
                        ((TextView) helper.getView(R.id.tv_recommend_label)).setTextColor(getResources().getColor(R.color.main_color));
                        ((LinearLayout) helper.getView(R.id.ll_recommend)).setBackgroundResource(R.drawable.shape_btn_border_blue);
                    }
                    helper.getView(R.id.ll_recommend).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming shows a progress dialog and sends recommendCancel with 7
                            // for type 0 or 8 for type 1. The ResourceEvent handler later hides
                            // the progress dialog and flips the flag.
                            if (item.recommended) {
                                alertContentDialog(getActivity(), 0, "提示", "确定取消推荐?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true, null);
                                        switch (type) {
                                            case 0:
                                                getService().getResourceManager().recommendCancel(item.id, 7);
                                                break;

                                            case 1:
                                                getService().getResourceManager().recommendCancel(item.id, 8);
                                                break;
                                        }
                                        // The confirm dialog closes right after the request is
                                        // sent, without waiting for the result.
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            } else {
                                // Confirming sends recommendAdd with the same 7 or 8 mapping; the
                                // result also returns through the ResourceEvent handler.
                                alertContentDialog(getActivity(), 0, "提示", "确定推荐到小程序?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true, null);
                                        switch (type) {
                                            case 0:
                                                getService().getResourceManager().recommendAdd(item.id, 7);
                                                break;

                                            case 1:
                                                getService().getResourceManager().recommendAdd(item.id, 8);
                                                break;
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            }
                        }
                    });
                }
            }

            // In selection mode, rows hide the user and share areas, leaving only tap-to-select.
            if (dealType == 4) {
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
            }

            // The listener is attached even when the area is hidden. It opens the browse detail
            // for the item id, with 7 for type 0 and 8 for type 1.
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 0:
                            ARouter.getInstance()
                                    .build("/activity/BrowseDetailA")
                                    .withInt("type", 7)
                                    .withLong("id", item.id)
                                    .navigation();
                            break;

                        case 1:
                            ARouter.getInstance()
                                    .build("/activity/BrowseDetailA")
                                    .withInt("type", 8)
                                    .withLong("id", item.id)
                                    .navigation();
                            break;
                    }
                }
            });
            // Shares through a ShareUtil on the hosting activity, so mContext must be a
            // BaseActivity. Registering this fragment means customeClick receives the item. It
            // also reports a seller activity with the case or solution resource value and code 15
            // or 16.
            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil shareUtil = new ShareUtil((BaseActivity) mContext);
                    shareUtil.setCustomListener(CasesListFragment.this);
                    switch (type) {
                        case 0:
                            shareUtil.share(item.shareInfo.getShareUrl(), item.shareInfo.getTitle(), item.shareInfo.getDesc(), item.shareInfo.getCoverImage(), item);
                            getService().getResourceManager().sellerActivity(item.id, Resource.COMPANY_CASE.getValue(), 15);
                            break;

                        case 1:
                            shareUtil.share(item.shareInfo.getShareUrl(), item.shareInfo.getTitle(), item.shareInfo.getDesc(), item.shareInfo.getCoverImage(), item);
                            getService().getResourceManager().sellerActivity(item.id, Resource.COMPANY_SOLUTION.getValue(), 16);
                            break;
                    }
                }
            });
            helper.getView(R.id.tv_publish_type).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.name);
            // Counts above 999 are capped in the text: for example, 1200 shows "999+", while 999
            // shows "999".
            if (item.viewNum > 999) {
                helper.setText(R.id.tv_view_num, "999+");
            } else {
                helper.setText(R.id.tv_view_num, String.valueOf(item.viewNum));
            }
            // The creation time is formatted with DateUtil's ONLY_MONTH_SEC pattern.
            helper.setText(R.id.tv_time,
                    DateUtil.dateToString(item.createOn,
                            DateUtil.DatePattern.ONLY_MONTH_SEC));

            // No image load is started once the activity is finishing. Otherwise the cover is
            // centre-cropped, then rounded with a radius argument of 4.
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity())
                        .load(item.coverUrl)
                        .transform(new CenterCrop(), new GlideRoundTransformation(getActivity(), 4))
                        .placeholder(R.drawable.ic_pic_loading)
                        .into(((ImageView) helper.getView(R.id.iv_pic)));
            }
            // The video badge is always hidden for these rows.
            helper.getView(R.id.ll_icon_video).setVisibility(View.GONE);
        }
    }

    @Override
    public void customeClick(Object object) {
        switch (type) {
            case 0:
                ARouter.getInstance()
                        .build("/activity/Poster2PreviewA")
                        .withInt("type", 7)
                        .withObject("cases", (Cases) object)
                        .navigation();
                break;

            case 1:
                ARouter.getInstance()
                        .build("/activity/Poster2PreviewA")
                        .withInt("type", 8)
                        .withObject("solution", (Cases) object)
                        .navigation();
                break;
        }
    }
}
