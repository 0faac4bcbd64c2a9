/*
 * Shows a paged, pull-to-refresh list of the latest marketing resources and, in select mode, hands
 * a picked resource back to the host activity. Loading goes one way: refresh or loadMore asks the
 * resource manager for 20 rows, and the answer comes back as a ResourceLastEvent on the main
 * thread, which either replaces or appends the adapter data. Each row is drawn by ResourceAdapter
 * as either a moments-style post with a video or an image grid (PicAdapter) or an article card,
 * plus an optional product block and a task badge. Tapping the badge opens task screens or asks
 * for task stats, which return as a StatEvent and open a progress dialog. The card detail
 * requested at startup arrives as a CardEvent and controls whether unlinked rows offer to become a
 * marketing task.
 */
package com.dordaria.app.fragment.mall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.media.NewPicActivity;
import com.dordaria.app.ui.resource.VideoPlayerActivity;
import com.dordaria.app.util.RecyclerMarginClickHelper;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pedant.SweetAlert.TaskMaterialAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.material.Material;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.bean.task.StatNum;
import com.sdk.bean.task.TaskCreate;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.ResourceLastEvent;
import com.sdk.event.task.StatEvent;
import com.sdk.event.task.TaskEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Task;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All server results reach this fragment through the EventBus subscriber methods below, which run
 * on the main thread, so every view update stays on the UI thread.
 */
public class MaterialAllFragment extends BaseFragment implements ShareUtil.customListener {


    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the task progress dialog built most recently; the confirm and close listeners dismiss
     * whatever this field points to when they run.
     */
    TaskMaterialAlertDialog descAlertDialog;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Shared by refresh, loadMore and setData; loadMore reads its last row to decide where the
     * next page starts.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * The order matches the positions handled in showContextMenu: index 0 sorts by time and index
     * 1 sorts by view count.
     */
    private final static String[] contextMenu = new String[]{"按时间排序", "按浏览次数排序"};
    private Activity mActivity;
    private long lastId;
    private Card card;
    /**
     * Passed unchanged as the first argument of every lastResourceMarketing request.
     */
    private int onlyTask = 0;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    Unbinder unbinder;
    /**
     * 大于0是选择素材，否则是素材管理
     */
    private int showType = 0;

    public MaterialAllFragment() {
    }

    public static MaterialAllFragment newInstance() {
        MaterialAllFragment fragment = new MaterialAllFragment();
        return fragment;
    }

    /**
     * Only stores the value; it takes effect on the next refresh or loadMore, so call it before
     * the fragment first loads.
     */
    public void setType(int onlyTask) {
        this.onlyTask = onlyTask;
    }

    /**
     * A showType above 0 also makes refresh and loadMore use the request overload that carries
     * showType.
     */
    public void setType(int onlyTask, int showType) {
        this.onlyTask = onlyTask;
        this.showType = showType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result comes back as a CardEvent and fills card, which convert reads for rows that
        // have no linked task.
        getService().getCardManager().getCardDetail();
        initData();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Together with setUserVisibleHint, this means a visible page can request the first page
        // more than once.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads every time the page becomes visible, so switching tabs always shows fresh data.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void initData() {
        // Each row uses item_material_product, and its content is filled in by
        // ResourceAdapter.convert.
        mAdapter = new ResourceAdapter(R.layout.item_material_product);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResourceLast item = (ResourceLast) adapter.getItem(position);
                // In select mode a tap returns the resource id and name to the caller with
                // RESULT_OK and closes the host activity; otherwise it opens the share preview.
                if (showType > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item.resourceId);
                    intent.putExtra("name", item.name);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {

                    ARouter.getInstance().build("/activity/SharePreviewA")
                            .withObject("bean", item)
                            .navigation();
                }
            }
        });
        // Pull-up pages through loadMore, while pull-down goes through refresh, which sets up
        // below.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Set to 1 or 2 by the sort menu; 1 is the starting value, which matches the time-sort label.
     */
    private int sortBy = 1;

    private int y = 0;

    /**
     * Opens a small left-anchored popup with the given labels; choosing an entry updates sortBy
     * and the label, then reloads from the first page.
     */
    public void showContextMenu(final CharSequence[] departs, final int[] resources) {
        final PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });

        dialog.setItemsWithoutChk(departs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the reload starts, so the progress dialog shown by
                // refresh is not covered by the menu.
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
                    default:
                        break;
                }
                // Runs for any position, including ones that match no case, so every pick reloads
                // the list.
                refresh();
            }
        }, resources);
        // Places the window 15 dp from the left and y plus 5 dp from the top, 120 dp wide and 42
        // dp tall per entry; the two sort entries give an 84 dp tall popup.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int gravity = Gravity.LEFT | Gravity.TOP;
        window.setGravity(gravity);
        lp.x = Utils.dip2px(mContext, 15);
        lp.y = y + Utils.dip2px(mContext, 5);
        lp.width = Utils.dip2px(mContext, 120);
        lp.height = Utils.dip2px(mContext, departs.length * 42);
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Starts a first-page request with a null cursor and a page size of 20; the answer arrives as
     * FETCH_LAST_RESOURCE_SUCCESS or FETCH_LAST_RESOURCE_FAILED in
     * onDataSynEvent(ResourceLastEvent).
     */
    private void refresh() {
        showProgressDialog(mContext, "", true, null);
        if (showType > 0) {
            getService().getResourceManager().lastResourceMarketing(onlyTask, showType, null, 20);
        } else {
            getService().getResourceManager().lastResourceMarketing(onlyTask, null, 20);
        }
    }

    private void loadMore() {
        // Uses the id of the last shown row as the cursor for the next 20 rows; when no last row
        // is available it just stops the load-more animation and sends no request.
        ResourceLast lastItem = (ResourceLast) mAdapter.getItem(mAdapter.getItemCount() - 1);
        if (lastItem == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        if (showType > 0) {
            getService().getResourceManager().lastResourceMarketing(onlyTask, showType, lastItem.id, 20);
        } else {
            getService().getResourceManager().lastResourceMarketing(onlyTask, lastItem.id, 20);
        }
    }


    /**
     * On refresh the adapter data is replaced even when the list is null or empty, which clears
     * old rows; on load-more an empty or null page leaves the existing rows untouched.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }

        }

    }

    @Override
    public void customeClick(Object resourceLast) {
        // Callback from ShareUtil: the argument must be a Resource, and its recommend text and id
        // are forwarded to the poster preview with postType 1.
        Postcard postcard = ARouter.getInstance().build("/activity/PosterPreviewA");
        Resource cardResource = (Resource) resourceLast;
        postcard.withString("recommendTxt", cardResource.getRecommendTxt())
                .withInt("postType", 1)
                .withLong("resourceId", cardResource.getId())
                .navigation();
    }

    /**
     * Binds one ResourceLast row; because rows are recycled, each visibility and click listener is
     * set in both branches so nothing carries over from an earlier item.
     */
    class ResourceAdapter extends BaseQuickAdapter<ResourceLast, BaseViewHolder> {
        public ResourceAdapter(int layoutId) {
            super(layoutId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ResourceLast item) {

            // The avatar and name show the company of the signed-in user for every row, not data
            // from the item.
            Glide.with(getActivity()).load(user.getCompanyLogo()).placeholder(R.drawable.default_img).into((ImageView) helper.getView(R.id.riv_avatar));
            helper.setText(R.id.tv_user, user.getCompany_name());
            // An empty share description removes the text view entirely, so it takes up no space.
            if (TextUtils.isEmpty(item.shareDescription)) {
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_content, item.shareDescription);
            // resourceObj has no fixed type here, so it is serialized to JSON and then parsed
            // again into the concrete class that fits the resource type.
            Gson gson = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create();
            String json = gson.toJson(item.resourceObj);
            // Only CIRCLE_FRIEND and IMAGE_TEXT get type-specific content; any other type keeps
            // whatever the shared sections below set.
            switch (EnumUtil.getResourceTypeEnumByType(item.resourceType)) {
                case CIRCLE_FRIEND:
                    helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_video).setVisibility(View.GONE);
                    helper.getView(R.id.ll_article).setVisibility(View.GONE);
                    // A post with a video URL shows only the video block and hides the image grid;
                    // otherwise the grid shows when there is at least one image.
                    final Material resource = gson.fromJson(json, Material.class);
                    if (!TextUtils.isEmpty(resource.getVideoUrl())) {
                        helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rv_img_list).setVisibility(View.GONE);
                        // Glide loads the video URL itself into the thumbnail view; tapping the
                        // block plays it in VideoPlayerActivity under the "remotepath" extra.
                        Glide.with(getActivity()).load(resource.getVideoUrl()).into((RadiusImageView) helper.getView(R.id.riv_video));
                        helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                intent.putExtra("remotepath", resource.getVideoUrl());
                                getActivity().startActivity(intent);
                            }
                        });
                    } else {
                        RecyclerView recyclerView = helper.getView(R.id.rv_img_list);
                        if (!CollectionUtil.isEmpty(resource.getImages())) {
                            // Builds a new PicAdapter for this row's images each time the row is
                            // bound.
                            initPics(recyclerView, resource.getImages(), resource);
                            helper.getView(R.id.rv_img_list).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.rv_img_list).setVisibility(View.GONE);
                        }
                    }
                    // In select mode, taps on the grid's empty margin and on the text return this
                    // row's id and name, the same as a tap on the row itself.
                    if (showType > 0) {
                        RecyclerMarginClickHelper.setOnMarginClickListener((RecyclerView) helper.getView(R.id.rv_img_list), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("id", item.resourceId);
                                intent.putExtra("name", item.name);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        });
                        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("id", item.resourceId);
                                intent.putExtra("name", item.name);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        });

                    } else {
                        /**
                         * 预览
                         */
                        RecyclerMarginClickHelper.setOnMarginClickListener((RecyclerView) helper.getView(R.id.rv_img_list), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/activity/SharePreviewA")
                                        .withObject("bean", item)
                                        .navigation();
                            }
                        });
                        /**
                         * 图表
                         */
                        helper.getView(R.id.itv_chart).setOnClickListener(new View.OnClickListener() {
                            // The chart icon opens the browse statistics with type 5 for posts;
                            // article rows use type 1.
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/activity/BrowseDetailA")
                                        .withInt("type", 5)
                                        .withLong("id", item.resourceId)
                                        .navigation();
                            }
                        });
                        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/activity/SharePreviewA")
                                        .withObject("bean", item)
                                        .navigation();
                            }
                        });
                    }
                    break;
                case IMAGE_TEXT:
                    // Articles hide the picture section and show the article name and cover
                    // instead.
                    helper.getView(R.id.ll_pics).setVisibility(View.GONE);
                    helper.getView(R.id.ll_article).setVisibility(View.VISIBLE);
                    Resource imgText = gson.fromJson(json, Resource.class);
                    helper.setText(R.id.tv_article, imgText.getName());
                    // Clears any text-click listener left from a recycled post row, so the
                    // description of an article does nothing when tapped.
                    helper.getView(R.id.tv_content).setOnClickListener(null);
                    helper.getView(R.id.tv_content).setClickable(false);
                    Glide.with(getActivity()).load(imgText.getCoverImage()).into((RadiusImageView) helper.getView(R.id.riv_text_pic));
                    /**
                     * 图表
                     */
                    helper.getView(R.id.itv_chart).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/activity/BrowseDetailA")
                                    .withInt("type", 1)
                                    .withLong("id", item.resourceId)
                                    .navigation();
                        }
                    });
                    break;
                default:
                    break;
            }
            // Rows without a product hide the product block; otherwise it shows the main picture
            // with 4-radius corners, the name and a price.
            if (item.product != null) {
                helper.getView(R.id.ll_product).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(item.product.getMainPic()).transform(new GlideRoundTransformation(getActivity(), 4)).into((ImageView) helper.getView(R.id.iv_product));
                helper.setText(R.id.tv_product_name, item.product.getProductName());
                // A positive activity price wins over the market price; for example, an activity
                // price of 0 and a market price of 1999 pass 1999 to Utils.cent2Y.
                long price = item.product.getActivityPrice() > 0 ? item.product.getActivityPrice() : item.product.getMarketPrice();
                helper.setText(R.id.tv_price, "￥" + Utils.cent2Y(price, 1));
                // The commission text is only written when the commission is above 0, and the same
                // test also controls whether its container is visible.
                if (item.product.getEmployeeBrokerage() > 0) {
                    helper.setText(R.id.tv_commision, "佣金￥" + Utils.cent2Y(item.product.getEmployeeBrokerage()));
                }
                if (item.product.getEmployeeBrokerage() > 0) {
                    helper.getView(R.id.ll_commision).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_commision).setVisibility(View.GONE);
                }
                if (item.product.getGroupStatus() > 0) {
                    helper.getView(R.id.ll_pintuan).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the group-buy badge's space, so the layout
                    // does not shift between products.
                    helper.getView(R.id.ll_pintuan).setVisibility(View.INVISIBLE);
                }

            } else {
                helper.getView(R.id.ll_product).setVisibility(View.GONE);
            }


            // createOn is shown in the ONLY_MONTH_SEC pattern from DateUtil.
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.createOn, DateUtil.DatePattern.ONLY_MONTH_SEC));
            LinearLayout ll_task = helper.getView(R.id.ll_task);
            TextView btn_text = helper.getView(R.id.tv_task);
            // The badge starts visible and is hidden only for an unlinked row when the card's
            // radar status is not 1, or in select mode further down.
            ll_task.setVisibility(View.VISIBLE);
            //已关联多个任务时,直接显示为关联任务
            if (item.joinCount > 1) {
                btn_text.setText(String.format("有%d个关联任务", item.joinCount));
                btn_text.setTextColor(getResources().getColor(R.color.white));
                ll_task.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue_border));
            } else {
                // -99 means no linked task, 1 is to-do, 2 is in progress and 3 is done; any other
                // value keeps the text and style of the recycled view.
                switch (item.taskStatus) {
                    case -99:
                        // A missing card, for example before the CardEvent has arrived, counts the
                        // same as a radar status other than 1 and hides the badge.
                        if (card != null && card.getCardStatus() != null && card.getCardStatus().getRadarStatus() == 1) {
                            ll_task.setVisibility(View.VISIBLE);
                            btn_text.setText("设为营销任务");
                            btn_text.setTextColor(getResources().getColor(R.color.white));
                            ll_task.setBackground(getResources().getDrawable(R.drawable.shape_circle_blue_border));
                        } else {
                            ll_task.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        btn_text.setText("待办任务");
                        btn_text.setTextColor(getResources().getColor(R.color.red_warn));
                        ll_task.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_red3));
                        // 24*60*60*1000 is 86,400,000 ms; a deadline 3 hours away (10,800,000 ms)
                        // or one already passed (a negative difference) switches the text to
                        // "deadline near".
                        if (item.taskEndTime - System.currentTimeMillis() < 24 * 60 * 60 * 1000) {
                            btn_text.setText("任务将截止");
                        }
                        break;
                    case 2:
                        btn_text.setText("任务进行中");
                        btn_text.setTextColor(getResources().getColor(R.color.main_color));
                        ll_task.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray3));
                        // An in-progress task close to its deadline also takes the red to-do
                        // style, not just the deadline text.
                        if (item.taskEndTime - System.currentTimeMillis() < 24 * 60 * 60 * 1000) {
                            btn_text.setText("任务将截止");
                            btn_text.setTextColor(getResources().getColor(R.color.red_warn));
                            ll_task.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_red3));
                        }
                        break;
                    case 3:
                        btn_text.setText("任务已完成");
                        btn_text.setTextColor(getResources().getColor(R.color.green_task));
                        ll_task.setBackground(getResources().getDrawable(R.drawable.shape_corner_little_green3));

                        break;
                }
            }
            // The click reads joinCount and taskStatus when it fires, from the item this row was
            // bound to.
            ll_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.joinCount > 1) {
                        //多次关联,跳转任务详情页面
                        if (item.resourceType == com.sdk.type.Resource.CIRCLE_FRIEND.getValue()) {
                            // For posts the task screen is keyed by the material task type; for
                            // other types the raw resourceType is passed as targetType.
                            ARouter.getInstance().build("/activity/TaskA")
                                    .withLong("targetId", item.resourceId)
                                    .withInt("targetType", Task.MATERIAL.getId())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/activity/TaskA")
                                    .withLong("targetId", item.resourceId)
                                    .withInt("targetType", item.resourceType)
                                    .navigation();
                        }
                    } else {
                        // An unlinked row opens ReleaseTaskA for a result under REQUEST_ADD; a
                        // linked row asks for task stats, whose StatEvent reply opens the progress
                        // dialog.
                        if (item.taskStatus == -99) {
                            //无关联任务,需要跳转关联页面
                            ARouter.getInstance().build("/activity/ReleaseTaskA")
                                    .withObject("bean", item).navigation(getActivity(), REQUEST_ADD);
                        } else {
                            showProgressDialog(getActivity(), "", true, null);
                            getService().getTaskManager().taskStat(item.taskId, item);
                        }
                    }

                }
            });
            // Select mode hides the task badge and the chart and share icons after they are bound,
            // so these rows offer only picking.
            if (showType > 0) {
                ll_task.setVisibility(View.GONE);
                helper.getView(R.id.itv_chart).setVisibility(View.GONE);
                helper.getView(R.id.itv_share).setVisibility(View.GONE);

            }
        }
    }

    /**
     * Binds one image URL of a post; images keeps the full list for the viewer, and resource is
     * the post returned in select mode.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        List<String> images = new ArrayList<>();
        Material resource;

        public PicAdapter(int layoutResId, List<String> datas, Material resource) {
            super(layoutResId, null);
            this.images = datas;
            this.resource = resource;
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // Cells are square and sized from the screen width minus 110 dp; if that comes to 750
            // px, four or fewer images get 375 px cells and five or more get 250 px cells.
            int displayWidth = Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 110);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(displayWidth, displayWidth);
            // The split at four images matches the span counts chosen in initPics: 2 columns for
            // up to four images and 3 columns for more.
            if (images.size() <= 4) {
                params = new LinearLayout.LayoutParams(displayWidth / 2, displayWidth / 2);
            } else {
                params = new LinearLayout.LayoutParams(displayWidth / 3, displayWidth / 3);
            }
            helper.getView(R.id.riv_pic).setLayoutParams(params);
            // Skips the image load once the host activity is finishing, since Glide can refuse a
            // load bound to such an activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.riv_pic));
            }
            helper.getView(R.id.riv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In select mode an image tap returns the post's id with its content as the
                    // name; otherwise it opens the full viewer at this URL.
                    if (showType > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id", resource.getId());
                        intent.putExtra("name", resource.getContent());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        if (CollectionUtil.isEmpty(images)) {
                            return;
                        }
                        // The cast needs images to be an ArrayList, so any list passed to this
                        // adapter must be one.
                        NewPicActivity.invoke(mContext, item, true, (ArrayList<String>) images);
                    }
                }
            });
        }
    }


    /**
     * The sort row is the only bound click and it always opens the two-entry sort menu.
     */
    @OnClick({R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu, null);
                break;
            default:
                break;
        }
    }

    /**
     * For example, four images give a 2x2 grid and five images give two rows of three.
     */
    private void initPics(RecyclerView rvList, List<String> imagePath, Material resource) {
        PicAdapter picAdapter = new PicAdapter(R.layout.item_riv, imagePath, resource);
        picAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(picAdapter);
        if (imagePath.size() <= 4)
            rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        else
            rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter.setNewData(imagePath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are no longer usable after
        // this, which is why event handlers check refreshLayout.
        unbinder.unbind();
    }


    /**
     * Whatever the outcome, this first closes the progress dialog and ends both the refresh and
     * the load-more animations, so neither keeps spinning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceLastEvent resourceLast) {
        disProgressDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (resourceLast.getEvent()) {
            case FETCH_LAST_RESOURCE_SUCCESS:
                // An empty first page swaps the list for the no-data view; the call to setData
                // below still runs and clears any old rows.
                if (resourceLast.getResourceLasts() == null || CollectionUtil.isEmpty(resourceLast.getResourceLasts())) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                    // The count shows only the size of this first page, at most 20, not the total
                    // held on the server.
                    String count = String.format("共%s篇文章", resourceLast.getResourceLasts().size());
                    tvCount.setText(count);
                }
                setData(true, resourceLast.getResourceLasts());
                break;
            case FETCH_MORE_RESOURCE_SUCCESS:
                // An empty next page only shows a toast; existing rows stay and no more requests
                // go out until the user pulls again.
                if (resourceLast.getResourceLasts() == null || CollectionUtil.isEmpty(resourceLast.getResourceLasts())) {
                    showToast("没有数据了");
                } else {
                    setData(false, resourceLast.getResourceLasts());
                }
                break;
            case FETCH_LAST_RESOURCE_FAILED:
                showToast(resourceLast.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final StatEvent event) {
        // Ignores stat replies while the fragment is not active, and leaves its progress dialog
        // untouched.
        if (!isActive) {
            return;
        }
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_NUM_SUCCESS:
                if (event.getResourceLast() != null) {
                    // The confirm button opens the share preview for the row and then dismisses
                    // the dialog held in descAlertDialog.
                    alertTaskDialog(getActivity(), event.getResourceLast(), event.getNum(),
                            "待办任务", "立即转发", null, new TaskMaterialAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(TaskMaterialAlertDialog sweetAlertDialog) {
                                    ARouter.getInstance().build("/activity/SharePreviewA")
                                            .withObject("bean", event.getResourceLast())
                                            .navigation();
                                    descAlertDialog.dismissWithAnimation();


                                }
                            });


                }
                break;
            case FETCH_NUM_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on every call and keeps it in descAlertDialog; cancel is hidden, so
     * only confirm and the close icon dismiss it.
     */
    public void alertTaskDialog(Activity activity, ResourceLast resourceLast, StatNum statNum, String title, String confirm, String cancle, TaskMaterialAlertDialog.OnSweetClickListener confirmListener) {

        descAlertDialog = new TaskMaterialAlertDialog(activity, 3);
        descAlertDialog.setTitleText(title)
                .setTopImage(null)
                .setCancelText(cancle)
                .setConfirmText(confirm)
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(confirmListener);
        // The dialog is shown before its views are looked up, because a Dialog that builds its
        // content when first shown has no child views before then.
        if (descAlertDialog != null && !descAlertDialog.isShowing()) {
            descAlertDialog.show();
        }
        ImageView ivClose = (ImageView) descAlertDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descAlertDialog.dismissWithAnimation();
            }
        });
        TextView tvDeadlineTime = (TextView) descAlertDialog.findViewById(R.id.tv_deadline_time);
        // The deadline comes from the stat reply, not from the list row, and is formatted to the
        // minute.
        tvDeadlineTime.setText(DateUtil.dateToString(statNum.getTaskEndTime(), DateUtil.DatePattern.ONLY_MINUTE));

        LinearLayout llProgress1 = (LinearLayout) descAlertDialog.findViewById(R.id.ll_progress1);
        LinearLayout llProgress2 = (LinearLayout) descAlertDialog.findViewById(R.id.ll_progress2);
        TextView tvAim1 = (TextView) descAlertDialog.findViewById(R.id.tv_aim1);
        TextView tvAim2 = (TextView) descAlertDialog.findViewById(R.id.tv_aim2);
        ProgressBar pbProgress1 = (ProgressBar) descAlertDialog.findViewById(R.id.pb_progress1);
        ProgressBar pbProgress2 = (ProgressBar) descAlertDialog.findViewById(R.id.pb_progress2);
        TextView tvProgress1 = (TextView) descAlertDialog.findViewById(R.id.tv_progress1);
        TextView tvProgress2 = (TextView) descAlertDialog.findViewById(R.id.tv_progress2);
        // Articles track two goals, views and forwards, and each row appears only when its goal is
        // above 0; posts show just one row driven by the forward counts.
        switch (EnumUtil.getResourceTypeEnumByType(resourceLast.resourceType)) {
            case IMAGE_TEXT:
                if (statNum.getAimViewCnt() > 0) {
                    tvAim1.setVisibility(View.VISIBLE);
                    llProgress1.setVisibility(View.VISIBLE);
                } else {
                    tvAim1.setVisibility(View.GONE);
                    llProgress1.setVisibility(View.GONE);
                }
                if (statNum.getAimForwardCnt() > 0) {
                    tvAim2.setVisibility(View.VISIBLE);
                    llProgress2.setVisibility(View.VISIBLE);
                } else {
                    tvAim2.setVisibility(View.GONE);
                    llProgress2.setVisibility(View.GONE);
                }
                tvAim1.setText(String.format("客户浏览人数达到%d次", statNum.getAimViewCnt()));
                tvAim2.setText(String.format("客户转发次数达到%d次", statNum.getAimForwardCnt()));
                // The goal is the bar maximum and the current count the progress; for example, a
                // goal of 100 views with 35 reached fills 35% and reads "35/100".
                pbProgress1.setMax(statNum.getAimViewCnt());
                pbProgress1.setProgress(statNum.getViewCnt());
                tvProgress1.setText(statNum.getViewCnt() + "/" + statNum.getAimViewCnt());
                pbProgress2.setMax(statNum.getAimForwardCnt());
                pbProgress2.setProgress(statNum.getForwardCnt());
                tvProgress2.setText(statNum.getForwardCnt() + "/" + statNum.getAimForwardCnt());
                break;
            // For posts the first row shows the forward figures under a scan-count label, and the
            // second row is always hidden.
            case CIRCLE_FRIEND:
                tvAim2.setVisibility(View.GONE);
                llProgress2.setVisibility(View.GONE);
                tvAim1.setText(String.format("客户扫码次数达到%d次", statNum.getAimForwardCnt()));
                pbProgress1.setMax(statNum.getAimForwardCnt());
                pbProgress1.setProgress(statNum.getForwardCnt());
                tvProgress1.setText(statNum.getForwardCnt() + "/" + statNum.getAimForwardCnt());
                break;
            default:
                break;
        }
    }


    /**
     * Saves the card only on success and only while active; convert reads it to decide whether
     * unlinked rows show the set-task badge.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent cardEvent) {
        if (!isActive) {
            return;
        }
        switch (cardEvent.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = cardEvent.getCard();
                break;
            default:
                break;
        }
    }

    /**
     * Request code that links ReleaseTaskA's result to the REQUEST_ADD case in onActivityResult.
     */
    private static final int REQUEST_ADD = 289;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 (Activity.RESULT_CANCELED) returns at once, skipping the task check
        // and the super call.
        switch (resultCode) {
            case 0:
                return;
            default:
        }
        switch (requestCode) {
            case REQUEST_ADD:
                // A REQUEST_ADD result must carry a TaskCreate under "task"; the list reloads only
                // when that task's isMember flag is set.
                TaskCreate task = (TaskCreate) data.getSerializableExtra("task");
                if (task.isMember) {
                    refresh();
                }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads from the first page on LIST_CHANGE and ignores every other task event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TaskEvent taskEvent) {
        switch (taskEvent.getEvent()) {
            case LIST_CHANGE:
                //任务列表变化时刷新数据
                refresh();
                break;
            default:
                break;
        }
    }
}
