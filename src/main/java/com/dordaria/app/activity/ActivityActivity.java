/*
 * Shows a paged, pull-to-refresh list of activities (type 10) or promotions (type 11), chosen by
 * extras injected in onCreate. refresh and loadMore only send a page request; rows arrive later
 * through EventBus handlers that stop the spinners, toggle the empty view and pass the list to
 * setData, which advances the page counter p. Tapping a row opens its detail screen or, when
 * dealType is 4, returns the bean as the result and closes. With dealType 3, activity rows get a
 * recommend toggle; the server reply arrives as a ResourceEvent and notifyData flips that row's
 * flag.
 */
package com.dordaria.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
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
import com.sdk.bean.resource.Activity;
import com.sdk.bean.resource.Promotion;
import com.sdk.event.resource.ActivityEvent;
import com.sdk.event.resource.PromotionEvent;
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
 * Registered under this router path so other screens open it by path and pass dealType and type as
 * extras; it is also the share listener whose customeClick opens the poster preview.
 */
@Route(path = "/activity/activityA")
public class ActivityActivity extends BaseActivity implements ShareUtil.customListener {


    /**
     * View fields are filled by the generated binding when ButterKnife.bind runs in onCreate, so
     * they are null before that call.
     */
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
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;


    /**
     * Filled from the intent by ARouter.inject; values other than 3 and 4 give plain rows whose
     * taps open detail screens.
     */
    @Autowired
    int dealType;   //  3 推荐  4 选择后返回
    /**
     * Any value other than 10 or 11 leaves the title unset, makes refresh and loadMore request
     * nothing, and leaves rows unfilled.
     */
    @Autowired
    int type;       //  10 活动  11 集客

    /**
     * Holds Activity items for type 10 and Promotion items for type 11; the list is replaced on
     * page 1 and appended to for later pages.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Next page to request: refresh resets it to 1 and setData increments it after every delivered
     * page, so it stays one ahead of the last page shown.
     */
    private int p = 1;  //页码
    private int sortBy = 1; //活动排序：1按时间排序  2按浏览次数排序

    /**
     * Index 0 pairs with sortBy 1 and index 1 with sortBy 2; onCreate and the sort menu both rely
     * on this pairing.
     */
    private static final String[] contextMenu = new String[]{"按时间排序", "按浏览次数排序"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // inject must run before the switch below reads type, and bind must follow setContentView
        // because the binding looks views up in the window's decor view.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        switch (type) {
            case 10:
                setTitle(tvTitle, "活动");
                // Only the activity list shows the sort bar.
                llSort.setVisibility(View.VISIBLE);
                // sortBy starts at 1, so on a fresh screen the label starts as the first menu
                // entry.
                switch (sortBy) {
                    case 1:
                        tvSort.setText(ActivityActivity.contextMenu[0]);
                        break;
                    case 2:
                        tvSort.setText(ActivityActivity.contextMenu[1]);
                        break;
                }
                break;
            case 11:
                // Promotions have no sort option, and the promotion event handler never shows this
                // bar again.
                llSort.setVisibility(View.GONE);
                setTitle(tvTitle, "集客");

                break;
        }
        onBack(llLeft);
        initView();
    }

    /**
     * Builds the adapter and hooks up the load-more, refresh and row-tap listeners, then requests
     * page 1 itself, since nothing else triggers the first load.
     */
    private void initView() {
        mAdapter = new ActivityActivity.ActivityAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Both gestures only issue a request; the spinner keeps running until an event handler
        // calls finishRefresh or finishLoadMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            //加载更多事件
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            //刷新事件
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // dealType 4 means the list was opened to pick an item, so the tap returns it
                // instead of navigating.
                if (dealType != 4) {
                    switch (type) {
                        case 10:
                            // getItem returns the raw object, so the cast has to match type: type
                            // 10 lists hold Activity beans.
                            Activity entity = (Activity) adapter.getItem(position);
                            ARouter.getInstance().build("/activity/ActivityDetailA")
                                    .withLong("id", entity.getId())
                                    .navigation();
                            break;
                        case 11:
                            Promotion entity2 = (Promotion) adapter.getItem(position);
                            ARouter.getInstance().build("/activity/PromotionDetailA")
                                    .withLong("id", entity2.getId())
                                    .navigation();
                            break;
                    }
                } else {
                    // The caller receives the chosen bean under the "bean" extra with RESULT_OK,
                    // and the screen closes right after.
                    Intent it = new Intent();
                    switch (type) {
                        case 10:
                            it.putExtra("bean", (Activity) adapter.getItem(position));
                            setResult(RESULT_OK, it);
                            finish();
                            break;
                        case 11:
                            it.putExtra("bean", (Promotion) adapter.getItem(position));
                            setResult(RESULT_OK, it);
                            finish();
                            break;
                    }
                }
            }
        });

        refresh();
    }

    /**
     * Shows the sort choices in a popup placed just below the sort bar's top edge; onViewClicked
     * passes null icons.
     */
    public void showContextMenu(final CharSequence[] items, final int[] icons) {
        Log.d("test", "Y = " + llSort.getY());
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

        dialog.setItemsWithoutChk(items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Choosing an entry stores its sortBy code (position + 1), updates the label and
                // reloads from page 1, so the new order replaces the old rows.
                switch (position) {
                    case 0:
                        sortBy = 1;
                        tvSort.setText(ActivityActivity.contextMenu[position]);
                        break;
                    case 1:
                        sortBy = 2;
                        tvSort.setText(ActivityActivity.contextMenu[position]);
                        break;
                }
                refresh();
            }
        }, icons);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner: the popup sits 15dp
        // in and 30dp below the sort bar's top edge.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = (int) Utils.dip2px(mContext, 15);
        lp.y = Math.round(llSort.getY() + Utils.dip2px(mContext, 30));
        lp.width = (int) Utils.dip2px(mContext, 120); // 宽度
        // Height grows with the item count, 42dp per entry: the two sort entries give 42 × 2 =
        // 84dp.
        lp.height = (int) Utils.dip2px(mContext, 42 * items.length); // 高度
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Restarts at page 1; for type 10 the current sortBy goes along, which is how a new sort order
     * takes effect.
     */
    private void refresh() {
        p = 1;
        switch (type) {
            case 10:
                getService().getPromotionManager().getActivity(p, sortBy);
                break;
            case 11:
                getService().getPromotionManager().marketActivity(p, null);
                break;
        }
    }

    /**
     * Requests page p without changing it; p only moves when setData handles the reply. Example:
     * after page 1 arrives p is 2, so the first load-more asks for page 2.
     */
    private void loadMore() {
        switch (type) {
            case 10:
                getService().getPromotionManager().getActivity(p, sortBy);
                break;
            case 11:
                getService().getPromotionManager().marketActivity(p, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ActivityEvent event) {
        // Replies arriving while the screen is not active are dropped entirely, so the spinners,
        // list and page counter stay untouched.
        if (!isActive) {
            return;
        }
        //关闭刷新
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:    //获取成功抛出的
                // The page number comes from the event, not from p, so a page-1 reply always
                // replaces the list.
                if (event.getPage() == 1) {
                    String textCount;
                    // A null wrapper or empty list on page 1 shows the no-data view and hides the
                    // list and the sort bar. Otherwise both return and the label shows the total;
                    // for example, a total of 12 formats to 共12个活动.
                    if (event.getActivityList() == null || CollectionUtil.isEmpty(event.getActivityList().getList())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        llSort.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        llSort.setVisibility(View.VISIBLE);
                        textCount = String.format("共%s个活动", event.getActivityList().getTotalCount());
                        tvCount.setText(textCount);
                    }
                    // setData still runs on an empty result, with null when the wrapper is null,
                    // so the adapter is cleared and p advances to 2.
                    setData(true, event.getActivityList() == null ? null : event.getActivityList().getList());
                } else {
                    // Later pages are appended; an empty page adds nothing but still advances p.
                    setData(false, event.getActivityList().getList());
                }
                break;
            case FETCH_DATA_FAILED:
                // On failure only a toast is shown; p and the list stay as they were.
                showToast(event.getMsg());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PromotionEvent event) {
        if (!isActive) {
            return;
        }
        //关闭刷新
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:    //获取成功抛出的
                if (event.getPage() == 1) {
                    if (event.getPromotionList() == null || CollectionUtil.isEmpty(event.getPromotionList().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true, event.getPromotionList() == null ? null : event.getPromotionList().getElements());
                } else {
                    setData(false, event.getPromotionList().getElements());
                }
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ResourceEvent event) {
        disProgressDialog();
        switch (event.getEvent()) {
            case RECOMMEND_SUCCESS:
            case RECOMMEND_CANCEL_SUCCESS:
                notifyData(event.getTargetId());
                break;
            case RECOMMEND_FAILED:
                showToastLong(event.getMsg());
                break;
            case RECOMMEND_CANCEL_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * 设置数据
     *
     * @param isNewData
     * @param list
     */
    private void setData(boolean isNewData, List list) {
        // p advances on every call, empty pages included, so the next loadMore asks for the page
        // after this one.
        p++;
        // A null list counts as size 0, so a null or empty later page skips addData.
        int size = list == null ? 0 : list.size();
        if (isNewData) {
            // Page 1 replaces the adapter's data even when the list is null, which empties the
            // list.
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public void customeClick(Object entity) {
        // Callback from ShareUtil's listener: treats the entity as an Activity and opens the same
        // poster preview as the row's share button, with postType 4.
        Activity bean = (Activity) entity;
        ARouter.getInstance().build("/activity/PosterPreviewA")
                .withInt("postType", 4)
                .withLong("resourceId", bean.getId())
                .navigation();
    }

    /**
     * Row adapter for both list kinds; convert reads the outer type and dealType fields on every
     * bind, so changing them takes effect only as rows are rebound.
     */
    class ActivityAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public ActivityAdapter() {
            // Starts with no data; rows arrive only through setNewData and addData in setData.
            super(R.layout.item_activity_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The recommend control is hidden first, so a recycled row shows it only when the
            // dealType 3 branch below turns it on again.
            helper.getView(R.id.ll_recommend).setVisibility(View.GONE);
            switch (type) {
                case 10:
                    final Activity entity = (Activity) item;
                    // The video badge shows only for a non-empty video URL; both branches set
                    // visibility because rows are recycled.
                    if (!TextUtils.isEmpty(entity.getVideoUrl())) {
                        helper.getView(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.ll_icon_video).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_name, entity.getName());
                    // Both dates use the ONLY_DAY_DOT pattern and are joined by 至.
                    String timeRange = "活动时间: " + DateUtil.dateToString(entity.getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 "
                            + DateUtil.dateToString(entity.getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT);
                    helper.setText(R.id.tv_time, timeRange);

                    // The image load is skipped once the host activity is finishing; mContext is
                    // cast to that activity.
                    if (!((android.app.Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(entity.getPosterImage())
                                .transform(
                                        new CenterCrop(),
                                        new GlideRoundTransformation(mContext, 4))
                                .placeholder(R.drawable.ic_pic_loading)
                                .into((ImageView) helper.getView(R.id.iv_pic));
                    }

                    // Each bind sets fresh listeners that capture this row's entity, replacing
                    // those left from the row's previous item.
                    helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/BrowseDetailA")
                                    .withLong("id", entity.getId())
                                    .withInt("type", 10)
                                    .navigation();
                        }
                    });

                    helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 4)
                                    .withLong("resourceId", entity.getId())
                                    .navigation();
                        }
                    });

                    // Only dealType 3 changes the row: browse and share are hidden, and the
                    // recommend control is styled from isRecommended, gray "取消" when recommended
                    // and blue "推荐" otherwise.
                    switch (dealType) {
                        case 3:
                            helper.getView(R.id.ll_user).setVisibility(View.GONE);
                            helper.getView(R.id.ll_share).setVisibility(View.GONE);
                            if (entity.isRecommended()) {
                                ((IconFontTextView) helper.getView(R.id.tv_icon_recommend))
                                        .setText(R.string.recommend_cancel);
                                ((IconFontTextView) helper.getView(R.id.tv_icon_recommend))
                                        .setTextColor(getResources().getColor(R.color.gray));
                                ((TextView) helper.getView(R.id.tv_recommend_label)).setText("取消");
                                ((TextView) helper.getView(R.id.tv_recommend_label))
                                        .setTextColor(getResources().getColor(R.color.gray));
                                ((LinearLayout) helper.getView(R.id.ll_recommend))
                                        .setBackgroundResource(R.drawable.shape_btn_border_gray);
                            } else {
                                ((IconFontTextView) helper.getView(R.id.tv_icon_recommend))
                                        .setText(R.string.recommend);
                                ((IconFontTextView) helper.getView(R.id.tv_icon_recommend))
                                        .setTextColor(getResources().getColor(R.color.main_color));
                                ((TextView) helper.getView(R.id.tv_recommend_label)).setText("推荐");
                                ((TextView) helper.getView(R.id.tv_recommend_label))
                                        .setTextColor(getResources().getColor(R.color.main_color));
                                ((LinearLayout) helper.getView(R.id.ll_recommend))
                                        .setBackgroundResource(R.drawable.shape_btn_border_blue);
                            }

                            helper.getView(R.id.ll_recommend).setVisibility(View.VISIBLE);
                            // The click reads isRecommended at tap time, so after notifyData flips
                            // the flag, the next tap asks the opposite question.
                            helper.getView(R.id.ll_recommend).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (entity.isRecommended()) {
                                        alertContentDialog(ActivityActivity.this, 0, "提示",
                                                "确定取消推荐?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(CommonAlertDialog sDialog) {
                                                        // The progress dialog stays up until the
                                                        // ResourceEvent handler dismisses it when the reply
                                                        // arrives.
                                                        showProgressDialog(ActivityActivity.this, "", true, null);
                                                        getService().getResourceManager().recommendCancel(entity.getId(), 3);
                                                        sDialog.dismissWithAnimation();
                                                    }
                                                });
                                    } else {
                                        alertContentDialog(ActivityActivity.this, 0, "提示",
                                                "确定推荐到小程序?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(CommonAlertDialog sDialog) {
                                                        showProgressDialog(ActivityActivity.this, "", true, null);
                                                        getService().getResourceManager().recommendAdd(entity.getId(), 3);
                                                        sDialog.dismissWithAnimation();
                                                    }
                                                });
                                    }
                                }
                            });
                            break;
                    }
                    break;
                case 11:
                    // Promotion rows have no video badge or recommend control; the browse screen
                    // also receives the promotion's own type as proType, and sharing uses postType
                    // 6.
                    final Promotion entity2 = (Promotion) item;
                    helper.setText(R.id.tv_name, entity2.getName());
                    String timeRange2 = "活动时间: " + DateUtil.dateToString(entity2.getBeginTime(), DateUtil.DatePattern.ONLY_DAY_DOT) + " 至 "
                            + DateUtil.dateToString(entity2.getEndTime(), DateUtil.DatePattern.ONLY_DAY_DOT);
                    helper.setText(R.id.tv_time, timeRange2);

                    if (!((android.app.Activity) mContext).isFinishing()) {
                        Glide.with(mContext)
                                .load(entity2.getCoverImage())
                                .transform(
                                        new GlideRoundTransformation(mContext, 2))
                                .placeholder(R.drawable.ic_pic_loading)
                                .into((ImageView) helper.getView(R.id.iv_pic));
                    }

                    helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/BrowseDetailA")
                                    .withLong("id", entity2.getId())
                                    .withInt("type", 11)
                                    .withInt("proType", entity2.getType())
                                    .navigation();
                        }
                    });

                    helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/activity/PosterPreviewA")
                                    .withInt("postType", 6)
                                    .withLong("resourceId", entity2.getId())
                                    .navigation();
                        }
                    });
                    break;
            }

        }
    }


    /**
     * 刷新UI
     */
    private void notifyData(long targetId) {
        // Flips isRecommended on every loaded row whose id equals targetId, then redraws all rows;
        // nothing changes when no loaded row has that id.
        List<Activity> list = mAdapter.getData();
        for (Activity bean : list) {
            if (bean.getId() == targetId) {
                bean.setRecommended(!bean.isRecommended());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Bound to the ll_sort view by the generated binding, and only that id is handled.
     */
    @OnClick(R.id.ll_sort)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(ActivityActivity.contextMenu, null);
                break;
        }
    }
}
