/*
 * Shows a three-column grid of poster images for one category and loads it page by page through
 * the inherited service's resource manager. Pull-to-refresh, becoming visible, picking a sort
 * order and a category-change event all call refresh, which restarts at page 1; pull-up calls
 * loadMore, which requests the current page. Results arrive as PosterEvent or TemplateEvent on the
 * main thread, and setData either replaces or appends the adapter's items and advances page.
 * setType must supply the category and host activity first, because request and binding code casts
 * that activity to read its model.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.resource.ResourcePosterMaterialActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Poster;
import com.sdk.event.resource.PosterEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.TemplateEvent;
import com.sdk.type.Model;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 海报
 */
public class PosterListFragment extends BaseFragment {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private Activity mActivity;
    private BaseQuickAdapter mAdapter;
    /**
     * The value -1 selects the user's own posters through myPoster instead of a category. Success
     * events are also checked against this id, so responses for another tab are dropped.
     */
    private long categoryId;//分类ID
    /**
     * Next page to request: refresh sets it to 1, and setData adds one after every successful
     * response, including an empty one.
     */
    private int page = 1;
    /**
     * One params object, together with width and height, computed in onActivityCreated and applied
     * to every bound image, so each cell gets the same pixel size.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private int width, height;
    private boolean isVisible = false;

    public static PosterListFragment newInstance() {
        return new PosterListFragment();
    }

    /**
     * The activity passed here is cast to ResourcePosterMaterialActivity in refresh, loadMore and
     * convert whenever categoryId is not -1, so it must be that class.
     */
    public void setType(long categoryId, Activity activity) {
        this.categoryId = categoryId;
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs only after binding, because it configures the views ButterKnife has just
        // injected.
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {
        // The sort bar starts hidden, but its click handler and layout listener are still
        // registered below.
        llSort.setVisibility(View.GONE);
        mAdapter = new CollectAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Gives the list a 5dp margin on each side inside the refresh layout.
        SmartRefreshLayout.LayoutParams layoutparams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.leftMargin = Utils.dip2px(getActivity(), 5);
        layoutparams.rightMargin = Utils.dip2px(getActivity(), 5);
        rvList.setLayoutParams(layoutparams);

        // Three columns, with a 10dp spacing decoration whose third argument is true.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvList.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dip2px(getActivity(), 10), true));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Poster item = (Poster) adapter.getItem(position);
                // Because of short-circuit evaluation, the host activity is cast only when
                // categoryId is not -1; a host of another class would throw ClassCastException
                // here.
                if (categoryId == -1 || ((ResourcePosterMaterialActivity) getActivity()).getModel().getId() == Model.COMPANY.getId()) {
                    // Own posters and the company model open the poster detail with tab, id and
                    // cardId, using request code 2305 so the result comes back to the host
                    // activity.
                    ARouter.getInstance().build("/activity/PosterDetailA")
                            .withLong("tab", categoryId).withLong("id", item.getId()).withLong("cardId", item.getCardId()).navigation(getActivity(), 2305);
                } else if (((ResourcePosterMaterialActivity) getActivity()).getModel().getId() == Model.TANKER.getId()) {
                    // The tanker model opens the template detail and passes only the poster id;
                    // any other model does nothing on click.
                    ARouter.getInstance().build("/activity/PosterTemplateDetailA")
                            .withLong("id", item.getId()).navigation();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Runs once after the first layout pass and then removes itself.
        llSort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取View在窗口中的位置
                int[] location = new int[2];
                llSort.getLocationInWindow(location);

                //获取View左上角获取在屏幕中的位置
                int[] viewLocation = new int[2];
                llSort.getLocationOnScreen(viewLocation);
                llSort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Stores the sort bar's top edge relative to the window; showContextMenu uses it
                // as the popup's vertical offset.
                sortY = location[1];
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible to the user it reloads from page 1, before the
        // superclass records the new hint.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cell width is the screen width minus twice 15dp of padding and twice 10dp of spacing,
        // divided by 3. For example, if dip2px returns 45 for 15 and 30 for 10 on a 1080px screen,
        // then (1080 - 90 - 60) / 3 = 310.
        int displayWidth = Utils.getDisplayWidth(getActivity());
        int padding = Utils.dip2px(getActivity(), 15) * 2;
        int space = Utils.dip2px(getActivity(), 10) * 2;
        int w = (displayWidth - padding - space) / 3;
        width = w;
        // Keeps a 177:250 width-to-height ratio in integer math; for example, 310 * 250 / 177 =
        // 437.
        height = width * 250 / 177;
        layoutParams = new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Picks the request by category and model: -1 loads own posters, the company model loads the
     * category's posters, and the tanker model loads templates. Both sorted requests pass sortBy;
     * any other model sends nothing.
     */
    private void refresh() {
        page = 1;
        if (categoryId == -1) {
            getService().getResourceManager().myPoster(page);
        } else if (((ResourcePosterMaterialActivity) mActivity).getModel().getId() == Model.COMPANY.getId()) {
            getService().getResourceManager().getPoster(page, categoryId, sortBy);
        } else if (((ResourcePosterMaterialActivity) mActivity).getModel().getId() == Model.TANKER.getId()) {
            getService().getResourceManager().getTemplatePoster(page, categoryId, sortBy);
        }
    }

    /**
     * Uses the same branches as refresh but keeps page, which setData has already moved past the
     * last page it received.
     */
    private void loadMore() {
        if (categoryId == -1) {
            getService().getResourceManager().myPoster(page);
        } else if (((ResourcePosterMaterialActivity) mActivity).getModel().getId() == Model.COMPANY.getId()) {
            getService().getResourceManager().getPoster(page, categoryId, sortBy);
        } else if (((ResourcePosterMaterialActivity) mActivity).getModel().getId() == Model.TANKER.getId()) {
            getService().getResourceManager().getTemplatePoster(page, categoryId, sortBy);
        }
    }

    /**
     * Inner class, so it reads the fragment's layoutParams, width, height, categoryId and
     * mActivity while binding.
     */
    class CollectAdapter extends BaseQuickAdapter<Poster, BaseViewHolder> {

        public CollectAdapter() {
            // Starts with no data; items arrive through setNewData and addData in setData.
            super(R.layout.item_poster_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Poster item) {
            final ImageView imageView = helper.getView(R.id.iv_pic);
            // Caps the view counter, so for example 1200 shows "999+" while 999 shows "999".
            if (item.getScanQrCodeNum() > 999) {
                ((TextView) helper.getView(R.id.tv_view_num)).setText("999+");
            } else {
                ((TextView) helper.getView(R.id.tv_view_num)).setText(String.valueOf(item.getScanQrCodeNum()));
            }
            // Every item reuses the same LayoutParams instance, so onActivityCreated must have run
            // before the first item binds.
            helper.getView(R.id.iv_pic).setLayoutParams(layoutParams);
            // Decodes the image at exactly the cell size, then center-crops it and rounds its
            // corners with a radius argument of 4.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(item.getPosterImage())
                    .override(width, height)
                    .transform(new CenterCrop(), new GlideRoundTransformation(getActivity(), 4))
                    .into(imageView);

            //查看浏览详情
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the browse-detail page with type 3 and this poster's id.
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withInt("type", 3)
                            .withLong("id", item.getId())
                            .navigation();
                }
            });
            // The stats row is shown for own posters and for the company model, and hidden for
            // every other model.
            if (categoryId == -1 || ((ResourcePosterMaterialActivity) mActivity).getModel().getId() == Model.COMPANY.getId()) {
                helper.getView(R.id.rl_data).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.rl_data).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Menu labels; index 0 maps to sortBy 1 (by time) and index 1 maps to sortBy 2 (by view
     * count).
     */
    private static final String[] contextMenu = new String[]{"按时间排序", "按浏览次数排序"};
    /**
     * Sort key sent with category requests; it starts at 1, which sorts by time.
     */
    private int sortBy = 1;
    /**
     * Top offset of the sort bar in window pixels, filled by the one-shot layout listener in
     * initData; it stays 0 until that listener runs.
     */
    private int sortY = 0;

    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu, null);
                break;
        }
    }

    /**
     * The resources array is passed through unchanged to the dialog's item list.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);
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
                dialog.dismiss();
                // Maps the tapped row to a sort key and updates the bar label; a position outside
                // 0 and 1 leaves both unchanged.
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
                // Reloads from page 1 after any row is tapped, even one that does not change the
                // sort key.
                refresh();
            }
        }, resources);
        //根据自己需求设置一些dialog的属性
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the popup at the top left, so lp.x and lp.y below act as offsets from that
        // corner.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);//对齐方式
        lp.x = Utils.dip2px(mContext, 15);//位置
        // Places the popup 5dp below the stored sort bar position.
        lp.y = sortY + Utils.dip2px(mContext, 5);
        lp.width = Utils.dip2px(mContext, 120);//宽高可以设置具体大小
        // Height is 42dp per entry; with the two entries that is dip2px of 84.
        lp.height = Utils.dip2px(mContext, 42 * departs.length);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final PosterEvent event) {
        // When the inherited isActive flag is false, the event is dropped before any view is
        // touched.
        if (!isActive) {
            return;
        }
        // Both loading indicators stop for every event type, including failures and responses
        // meant for another tab.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Only responses whose tab id equals the current category are applied.
                if (categoryId == event.getTabId()) {
                    // Page 1 decides between the empty view and the list, then replaces the
                    // adapter data; later pages append to it.
                    if (event.getPage() == 1) {
                        if (event.getPosterList() == null || CollectionUtil.isEmpty(event.getPosterList().getList())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            // Shows the server's total count, not the size of the page that
                            // arrived.
                            String count = String.format("共%s张海报",event.getPosterList().getTotalCount());
                            tvCount.setText(count);
                        }
                        // The null check here lets setNewData receive null when the first page
                        // carries no list.
                        setData(true, event.getPosterList() == null ? null : event.getPosterList().getList());
                    } else {
                        setData(false, event.getPosterList().getList());
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            case FETCH_MY_DATA_SUCCESS:
                // Own-poster results are applied without a tab check and do not update the count
                // label.
                if (event.getPage() == 1) {
                    if (event.getPosterList() == null || CollectionUtil.isEmpty(event.getPosterList().getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getPosterList() == null ? null : event.getPosterList().getList());
                } else {
                    setData(false, event.getPosterList().getList());
                }
                break;
            case FETCH_MY_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TemplateEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            // Template results follow the same page-1 and append rules, but read their items from
            // getElements.
            case FETCH_DATA_SUCCESS:
                if (categoryId == event.getTabId()) {
                    if (event.getPage() == 1) {
                        if (event.getTemplateList() == null || CollectionUtil.isEmpty(event.getTemplateList().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            llNodata.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            String count = String.format("共%s张海报",event.getTemplateList().getTotalCount());
                            tvCount.setText(count);
                        }
                        setData(true, event.getTemplateList() == null ? null : event.getTemplateList().getElements());
                    } else {
                        setData(false, event.getTemplateList().getElements());
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * This runs on the main thread. It switches the category and reloads from page 1 there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        // Only DATA_CHANGE is handled, and the refresh indicators are not finished here; other
        // event kinds are ignored.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case DATA_CHANGE:
                // The new category id is stored before refresh, so the request and the tab filter
                // on responses both use it.
                categoryId = event.getTabId();
                refresh();
                break;
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Advances page on every delivered result. For example, refresh sets 1, the first response
        // makes it 2, and the next loadMore requests page 2.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Refresh results replace all current items, with null or empty lists passed through
            // as they are.
            mAdapter.setNewData(data);
        } else {
            // Empty later pages add nothing, although page has still been advanced.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }
}
