/*
 * Shows a paged, pull-to-refresh list of resources and reacts to the resource actions a user can
 * take on each row. Requests go out through the resource manager from refresh and loadMore, and
 * results come back as ResourceEvent objects on the main thread, where onDataSynEvent fills the
 * adapter through setData. The page counter is shared state: refresh resets it to 1, and every
 * accepted result advances it. The setType values must be in place before the view is created,
 * because initData and each row binding read them. The dealType value decides what row clicks do:
 * they are ignored, pick multiple rows, toggle a recommendation, return the row to the caller, or
 * open the detail screen.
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
import com.dordaria.app.ui.resource.ResourceAllActivity;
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
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be a BaseActivity for sharing, and a ResourceAllActivity when dealType is
 * 2, because rows cast getActivity() to those types. The fragment is also the ShareUtil callback,
 * so customeClick runs after a share option is chosen.
 */
public class ResourceListFragment extends BaseFragment implements ShareUtil.customListener {
    @BindView(R.id.rv_list)
    RecyclerView    rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout       llNodata;
    @BindView(R.id.tv_nodata)
    TextView           tvNodata;
    Unbinder unbinder;
    @BindView(R.id.tv_sort)
    TextView   tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_count)
    TextView          tvCount;
    @BindView(R.id.ll_sort_content)
    LinearLayout      llSortContent;
    @BindView(R.id.rl_root)
    RelativeLayout    rlRoot;
    //类型
    private int type;


    /**
     * A value of -1 switches every request to myResource and hides the publisher label. Any other
     * value is sent as the tab id, and result events are only accepted when their tab id equals
     * it.
     */
    private long            categoryId;
    /**
     * Starts at 1. Rows treat 2 as multi-select, 3 as recommend or cancel, and 4 as pick one and
     * return it; any other value opens the detail screen on click.
     */
    private int             dealType = 1;
    private BaseQuickAdapter mAdapter;
    //页码
    private int page    = 1;
    /**
     * Sent with every getResource call; 1 and 2 match the two labels in contextMenu at index
     * sortBy - 1.
     */
    private int sortBy  = 1;
    /**
     * The window y of the sort bar, captured once after the first layout and used to place the
     * sort popup just below it.
     */
    private int menuY   = 0;
    private static final String[] contextMenu = {"按时间排序", "按浏览次数排序"};

    public static ResourceListFragment newInstance() {
        return new ResourceListFragment();
    }

    /**
     * 传递参数
     * @param type
     * @param categoryId
     * @param isClick
     */
    public void setType(int type, long categoryId, Integer isClick) {
        this.type = type;
        this.categoryId = categoryId;
        // A null isClick leaves dealType at its current value, 1 unless set before; the int
        // overload below always overwrites it.
        if (isClick != null) {
            this.dealType = isClick;
        }
    }

    public void setType(int type, long categoryId, int dealType) {
        this.type = type;
        this.categoryId = categoryId;
        this.dealType = dealType;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //创建FragmentView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * The tab reloads from page 1 each time it becomes visible, so switching back to a tab
     * discards any pages loaded earlier.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
//        --初始化的时候第一页tab先加载数据--
        if (type == 9 && categoryId==0) {
            // Only the first tab with type 9 and category 0 loads on creation, whether or not it
            // has received a visibility hint.
            refresh();
        }
    }

    public void initData() {
        if (type != 1) {
            mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        } else {
            mAdapter = new ResourceAdapter(R.layout.item_resource_grid);
        }

        // The sort label is set even while the sort bar is hidden, so it shows the current order
        // if the bar is made visible.
        if (categoryId == -1)
            llSort.setVisibility(View.GONE);
        else {
            llSort.setVisibility(View.GONE);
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
        // Row clicks read dealType when the click happens, so a later setType call changes the
        // behavior of an adapter that is already bound.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In multi-select mode the whole-row click is ignored; selection is handled by the
                // rl_content listener set in convert.
                if (dealType != 2) {
                    Resource bean = (Resource) adapter.getItem(position);
//            --可以进行全部列表的选择--
                    if (dealType == 4) {
                        // The picked Resource goes back to the caller as the "bean" extra with
                        // RESULT_OK, and the hosting activity closes.
                        Intent intent = new Intent();
                        intent.putExtra("bean", bean);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        // Opens the detail screen for a result with request code 2305, passing the
                        // current categoryId as the tab.
                        int type             = bean.getType();
                        ARouter.getInstance().build("/activity/ResourceDetailA")
                                .withInt("type", type)
                                .withLong("cardId", bean.getCardId())
                                .withLong("tab", categoryId)
                                .withLong("id", bean.getId())
                                .withString("detailUrl", bean.getDetailUrl())
                                .navigation(getActivity(), 2305);
                    }
                }
            }
        });
        // The load-more callback does not reset page, so it asks for the page that the last
        // accepted result advanced it to.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        // Rows are laid out in a single vertical column even though the row layout is the grid
        // item.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The bar's position is only known after layout. The listener removes itself on its first
        // call, so menuY keeps that first value even if the bar moves later.
        llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                llSort.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                int[] locations = new int[2];
                llSort.getLocationOnScreen(locations);//获取在整个屏幕内的绝对坐标
                llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                menuY = location[1];
            }
        });
    }

    /**
     * Builds a left-anchored popup of sort options. Choosing one sets sortBy and reloads page 1,
     * so the list is never shown with pages mixed from two orders.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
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
        // Position 0 maps to sortBy 1 and position 1 to sortBy 2; any other position keeps the old
        // order but still triggers a refresh.
        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        sortBy = 1;
                        tvSort.setText(contextMenu[position]);
                        break;
                    case 1:
                        sortBy = 2;
                        tvSort.setText(contextMenu[position]);
                        break;
                }
                refresh();
            }
        }, resources);


        // The dialog window is pinned to the top-left, 15dp from the left edge and 5dp below
        // menuY. Its height is 42dp per option, so the two sort options give 84dp.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        params.x = Utils.dip2px(mContext, 15);
        params.y = menuY + Utils.dip2px(mContext, 5);
        params.width = Utils.dip2px(mContext, 120);
        params.height = Utils.dip2px(mContext, 42 * departs.length);
        window.setAttributes(params);
        dialog.show();
    }

    //刷新
    private void refresh() {
        // Resetting page here comes before the response, so setData moves it to 2 when page 1
        // arrives, and the next loadMore asks for page 2.
        page = 1;
        if (categoryId == -1)
            getService().getResourceManager().myResource(type, 1);
        else
            getService().getResourceManager().getResource(type, 1, categoryId, sortBy);
    }

    /**
     * Relies on page having been advanced by setData. If a request fails, page stays the same and
     * the same page is asked for again.
     */
    private void loadMore() {
        if (categoryId == -1)
            getService().getResourceManager().myResource(type, page);
        else
            getService().getResourceManager().getResource(type, page, categoryId, sortBy);
    }

    //设置数据
    private void setData(boolean isRefresh, List data) {
        // Every successful result advances the page, even an empty one. For example, after pages 1
        // and 2 arrive, page is 3.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows, and a null or empty list clears the adapter. When
            // loading more, an empty result adds nothing.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }


    }

    //    --监听网络请求过来的事件--
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        // The progress dialog from a recommend action is dismissed on any resource event, before
        // the isActive check.
        disProgressDialog();
        if (isActive) {
            // Both the refresh and load-more spinners stop on every event, whichever action
            // started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    // Several fragments may share the event bus, so a tab only applies results
                    // whose tab id matches its own categoryId.
                    if (categoryId== event.getTabId()) {
                        // On page 1, the empty-data view replaces the list when there are no rows.
                        // Otherwise the total count label uses the video wording for type 9 and
                        // the article wording for other types.
                        if (event.getPage() == 1) {
                            if (event.getResourceList() == null || CollectionUtil.isEmpty(event.getResourceList().getList())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                                String text = String.format("共%s篇文章", event.getResourceList().getTotalCount());
                                if (type==9)
                                    text = String.format("共%s个视频",event.getResourceList().getTotalCount());
                                tvCount.setText(text);
                            }

                            setData(true, event.getResourceList() == null ? null : event.getResourceList().getList());
                        } else {
                            // Later pages are appended. This branch reads getResourceList()
                            // without the null check used on page 1.
                            setData(false, event.getResourceList().getList());
                        }
                    }

                    break;
                case FETCH_DATA_FAILED:
                    if (categoryId == event.getTabId()) {
                        showToast(event.getMsg());
                    }

                    break;
                // Results for the user's own resources are not filtered by tab id, so every active
                // instance of this fragment applies them.
                case FETCH_MY_DATA_SUCCESS:
                    if (event.getPage() == 1) {
                        if (event.getResourceList() == null || CollectionUtil.isEmpty(event.getResourceList().getList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        setData(true, event.getResourceList() == null ? null : event.getResourceList().getList());
                    } else {
                        setData(false, event.getResourceList().getList());
                    }
                    break;
                case FETCH_MY_DATA_FAILED:
                    showToast(event.getMsg());

                    break;
                // A recommend or cancel result only toggles the flag on the matching local row
                // instead of reloading, so scroll position and loaded pages are kept.
                case RECOMMEND_SUCCESS:
                    notifyData(event.getTargetId());
                    break;
                case RECOMMEND_FAILED:
                    showToastLong(event.getMsg());
                    break;
                case RECOMMEND_CANCEL_SUCCESS:
                    notifyData(event.getTargetId());
                    break;
                case RECOMMEND_CANCEL_FAILED:
                    showToast(event.getMsg());
                    break;
                // Adopts the tab id carried by the event, then reloads page 1 for that category
                // with the current type and sort.
                case DATA_CHANGE:
                    categoryId = event.getTabId();
                    refresh();
                    break;
            }
        }
    }

    //分享
    @Override
    public void customeClick(Object object) {
        // Called back by ShareUtil. Type 9 opens the poster preview with post type 9 and the
        // resource id. Other types also pass the recommendation text with post type 1.
        if (type == 9) {
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withInt("postType", 9)
                    .withLong("resourceId", ((Resource) object).getId())
                    .navigation();
        } else {
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withString("recommendTxt", ((Resource) object).getRecommendTxt())
                    .withInt("postType", 1)
                    .withLong("resourceId", ((Resource) object).getId())
                    .navigation();
        }
    }



//    --刷新数据--
    private void notifyData(long targetId) {
        // Flips isRecommended on every loaded row whose id equals targetId, so the same id
        // appearing twice is flipped on each row.
        for (Resource bean : (List<Resource>) mAdapter.getData()) {
            if (bean.getId() == targetId) {
                bean.setRecommended(!bean.isRecommended());
            }
        }
        // Redraws all rows so that convert rebuilds the recommend button style from the flipped
        // flag.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_sort)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu,null);
                break;
        }
    }

    /**
     * Binds one Resource per row. Rows are recycled, so every view that a mode can change is first
     * reset to its default at the top of convert.
     */
    class ResourceAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {
        public ResourceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Resource item) {
            // Without these resets, a recycled row could keep a check mark, recommend button or
            // highlight left from another item.
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.white));
            //            --资源推荐--isRecommended是否推荐--
            if (dealType == 3 || dealType == 2) {
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
                if (dealType == 2) {
                    helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.item_line_color));
                    // A row is highlighted when the host activity's selected id set contains its
                    // id; an empty set leaves all rows unhighlighted.
                    if (!CollectionUtil.isEmpty(((ResourceAllActivity) getActivity()).getSelectIds()) && ((ResourceAllActivity) getActivity()).getSelectIds().contains(item.getId())) {
                        helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.main_color));
                        helper.getView(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.item_line_color));
                    }
                    helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is boxed with Long.valueOf so that remove(Object) and
                            // add(Object) act on the id value. A tap toggles membership, and the
                            // whole list is redrawn to update the highlight.
                            if (((ResourceAllActivity) getActivity()).getSelectIds().contains(item.getId())) {
                                ((ResourceAllActivity) getActivity()).getSelectIds().remove(Long.valueOf(item.getId()));
                            } else {
                                ((ResourceAllActivity) getActivity()).getSelectIds().add(Long.valueOf(item.getId()));
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
                // The button shows a cancel style when the item is already recommended, and a
                // recommend style otherwise.
                if (dealType == 3) {
                    if (item.isRecommended()) {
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
                            // After confirmation, the request uses kind 5 for type 9 and kind 2
                            // for other types. The local flag is only flipped later by notifyData,
                            // when the success event arrives.
                            if (item.isRecommended()) {
                                alertContentDialog(getActivity(), 0, "提示", "确定取消推荐?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true,null);
                                        if (type == 9)// --视频推荐--
                                            getService().getResourceManager().recommendCancel(item.getId(), 5);
//                            --文章推荐--
                                        else
                                            getService().getResourceManager().recommendCancel(item.getId(), 2);
                                        // The confirm dialog closes right after the request is
                                        // sent, while the progress dialog stays open until the
                                        // next resource event.
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            } else {
                                alertContentDialog(getActivity(), 0, "提示", "确定推荐到小程序?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        showProgressDialog(getActivity(), "", true,null);
                                        if (type == 9)
                                            getService().getResourceManager().recommendAdd(item.getId(), 5);
                                        else
                                            getService().getResourceManager().recommendAdd(item.getId(), 2);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                });
                            }
                        }
                    });
                }
            }

//            --选择模式下隐藏浏览和分享--
            if (dealType == 4) {

                // In pick mode (dealType 4), the browse and share areas are hidden, like in modes
                // 2 and 3. Their listeners below are still attached but cannot be reached.
                helper.getView(R.id.ll_user).setVisibility(View.GONE);
                helper.getView(R.id.ll_share).setVisibility(View.GONE);
            }

//            --浏览详情--
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 9) {
                        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 9).withLong("id", item.getId()).navigation();
                    } else {
                        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 1).withLong("id", item.getId()).navigation();
                    }
                }
            });
//            --分享--
            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 9) {
                        ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                        shareUtil.setCustomListener(ResourceListFragment.this);
                        shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(), item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                    } else {
                        // Non-video items are only shared when synStatus is 1, and that share is
                        // also reported through sellerActivity. Other statuses open the detail
                        // screen with type 1 instead.
                        if (item.getSynStatus() == 1) {
                            ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                            shareUtil.setCustomListener(ResourceListFragment.this);
                            shareUtil.share(item.getShareInfo().getShareUrl(), item.getShareInfo().getTitle(), item.getShareInfo().getDesc(), item.getShareInfo().getCoverImage(), item);
                            getService().getResourceManager().sellerActivity(item.getId(), com.sdk.type.Resource.IMAGE_TEXT.getValue(), 3);
                        } else
                            ARouter.getInstance().build("/activity/ResourceDetailA")
                                    .withInt("type", 1)
                                    .withLong("cardId", item.getCardId())
                                    .withLong("id", item.getId())
                                    .withString("detailUrl", item.getDetailUrl()).navigation();
                    }
                }
            });
            // The publisher label shows the enterprise label unless the item uses a custom card,
            // in which case it shows the card name followed by the publish suffix.
            if (categoryId == -1) {
                helper.getView(R.id.tv_publish_type).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_publish_type).setVisibility(View.VISIBLE);
                String name = item.getCardName();
                helper.setText(R.id.tv_publish_type, !item.isUsingCustom() ? "企业发布" : name + "发布");
            }
            helper.setText(R.id.tv_name, item.getName());
            // Counts above 999 are capped in the display: 1000 shows "999+", while 999 shows
            // "999".
            if (item.getViewNum() > 999) {
                helper.setText(R.id.tv_view_num, "999+");
            } else {
                helper.setText(R.id.tv_view_num, String.valueOf(item.getViewNum()));
            }
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getOnlineOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
            // Skips the image load while the activity is finishing, so Glide is not started
            // against a closing activity.
            if (!getActivity().isFinishing())
                Glide.with(getActivity()).load(item.getCoverImage())
                        .transform(new CenterCrop(), new GlideRoundTransformation(getActivity(), 4))
                        .placeholder(R.drawable.ic_pic_loading)
                        .into((ImageView) helper.getView(R.id.iv_pic));
            // Only type 9 rows show the video badge.
            if (type == 9)
                helper.getView(R.id.ll_icon_video).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.ll_icon_video).setVisibility(View.GONE);
        }
    }
}
