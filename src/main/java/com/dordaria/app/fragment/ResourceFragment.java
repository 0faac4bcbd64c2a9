/*
 * Shows a resource home screen as one RecyclerView built from a chain of vlayout sub-adapters, and
 * sends taps on its rows to other screens through ARouter. The app's menu mode picks the data
 * source: SERVICE mode requests a sectioned index and lays out titled sections, while PRODUCT mode
 * requests a paged feed of recent items and asks for the next page as the user scrolls to the end.
 * Results arrive as EventBus events. Each result handler first calls initView, which drops the old
 * adapter chain and starts a new one with the module grid on top, then appends the sections and
 * hands the list to the DelegateAdapter. A card event decides whether the floating publish menu is
 * visible.
 */
package com.dordaria.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.vlayout.DelegateAdapter;
import com.alibaba.vlayout.LayoutHelper;
import com.alibaba.vlayout.VirtualLayoutManager;
import com.alibaba.vlayout.layout.GridLayoutHelper;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.constants.MenuConstants;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ResourceUtil;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Card;
import com.sdk.bean.material.Material;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.NetFile;
import com.sdk.bean.resource.Poster;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceIndex;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.resource.ResourceLastEvent;
import com.sdk.type.EnumUtil;
import com.sdk.type.Model;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.PageGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShareUtil.customListener so that every share sheet opened from this screen reports
 * its custom action back to customeClick.
 */
public class ResourceFragment extends BaseFragment implements ShareUtil.customListener {

    /**
     * ButterKnife fills these views in onCreateView; before that they are null, which is why
     * callbacks that can run early check menuAdd and refreshLayout for null.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.menu_add)
    FloatingActionMenu menuAdd;
    @BindView(R.id.fab_poster)
    FloatingActionButton fabPoster;
    @BindView(R.id.fab_product)
    FloatingActionButton fabProduct;
    @BindView(R.id.fab_video)
    FloatingActionButton fabVideo;
    @BindView(R.id.fab_link)
    FloatingActionButton fabLink;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Latest card from a CardEvent; it is read only to decide whether the publish menu is shown.
     */
    private Card card;
    /**
     * Replaced on every initView call, together with the layout manager, so each data event
     * rebuilds the list from scratch instead of updating it.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Sub-adapters in on-screen order: whatever is added first is drawn first, and the whole list
     * only takes effect when setAdapters is called at the end of initData or initDataMix.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Id of the logged-in user at the previous onResume, compared on the next resume to detect an
     * account switch.
     */
    private String lastImid = "";
    /**
     * Module entries for the PageGridView. createData also uses their count as the column count
     * for dataType 1. Set in onCreateView from the menu mode.
     */
    private List<com.dordaria.app.bean.Module> MODULES;
    /**
     * Section titles. Their index positions are used twice, in initData to pick a section's title
     * and in createTitle's click handler to pick where that title leads, so both mappings depend
     * on the same order.
     */
    private List<String> TITLES;

    /**
     * Feed items from every page loaded so far. A first-page result clears it, a more-result
     * appends to it, and initDataMix redraws all of it each time.
     */
    private List<ResourceLast> resourceLasts = new ArrayList<>();
    /**
     * Cursor for the paged feed: the id of the last loaded item. null asks for the first page, as
     * refresh does.
     */
    private Long lastId = null;
    /**
     * Gate for loading more while scrolling. The scroll listener clears it before it sends a
     * request, so repeated onScrolled calls cannot send duplicates. A more-result sets it back to
     * true only when the page was full.
     */
    private boolean hasMore = true;
    /**
     * Brochure popup most recently created. The buttons built by getPopupWindowView dismiss it
     * through this field, so it must be assigned before those buttons can be tapped.
     */
    PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the card early; the answer comes back later as a CardEvent and sets the publish
        // menu's visibility.
        getService().getCardManager().getCardDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource, container, false);
        // Must run before the menu setup below, because menuAdd and the fab fields are only bound
        // here.
        ButterKnife.bind(this, view);
        // Closes the floating menu when the user touches outside it. The icon animation is turned
        // off.
        menuAdd.setClosedOnTouchOutside(true);
        menuAdd.setIconAnimated(false);
        // The menu mode chooses the module set and title list used by every later builder. A mode
        // other than SERVICE or PRODUCT leaves both unset. Only PRODUCT mode shows the product
        // publishing button.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                MODULES = MenuConstants.SERVICE.MODULES;
                TITLES = Arrays.asList(MenuConstants.SERVICE.TITLES);
                fabProduct.setVisibility(View.GONE);
                break;
            case PRODUCT:
                MODULES = MenuConstants.GOODS.MODULES;
                TITLES = Arrays.asList(MenuConstants.GOODS.TITLES);
                fabProduct.setVisibility(View.VISIBLE);
                break;
            default:
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //检测用户是否切换
        if (!lastImid.equals(loginUser.getImId())) {
            initView();
            getService().getCardManager().getCardDetail();
        }
        // Recorded after the comparison so that the next resume compares against this user.
        lastImid = loginUser.getImId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the first data request. The list stays empty until the matching event arrives and
        // its handler builds the adapters.
        refresh();
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only checked while hasMore is set. Example: with 25 items in the adapter,
                // totalItemCount is 24, so the request fires once the last visible position
                // reaches 24. The lastVisibleItem > 0 test stops it from firing on an empty or
                // one-row list.
                if (hasMore) {
                    int lastVisibleItem = ((VirtualLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    int totalItemCount = recyclerView.getAdapter().getItemCount() - 1;
                    if (lastVisibleItem > 0 && lastVisibleItem >= totalItemCount) {
                        // Cleared before the request so that scroll callbacks arriving before the
                        // answer do not send the same page again. The FETCH_MORE_RESOURCE_SUCCESS
                        // branch sets it back.
                        hasMore = false;
                        // Asks for the next 20 items after the lastId cursor; this page size
                        // matches the full-page test in the ResourceLastEvent handler.
                        getService().getResourceManager().lastResourceMarketing(lastId, 20);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        };
        // Only PRODUCT mode shows a paged feed, so only that mode gets the load-more listener.
        // SERVICE mode's index is loaded in a single request.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case PRODUCT:
                rvList.addOnScrollListener(scrollListener);
                break;
            default:
        }
    }

    public void refresh() {
        // A refresh starts paging over, so loading more is enabled again.
        hasMore = true;
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                // SERVICE mode asks for the sectioned index, which comes back as a ResourceEvent.
                // PRODUCT mode asks for the first page of the feed with a null cursor, which comes
                // back as a ResourceLastEvent.
                getService().getResourceManager().getResourceHome();
                break;
            case PRODUCT:
                getService().getResourceManager().lastResourceMarketing(null, 20);
                break;
            default:
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the floating menu, with animation, when the screen is left, so it is not still
        // open on return.
        if (menuAdd != null)
            menuAdd.close(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each publishing button opens its matching release screen by route. fab_template has no bound
     * field but is still handled through its id.
     */
    @OnClick({R.id.fab_template, R.id.fab_poster, R.id.fab_product, R.id.fab_video, R.id.fab_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_template:
                ARouter.getInstance().build("/activity/ReleaseMaterialA").navigation();
                break;
            case R.id.fab_video:
                ARouter.getInstance().build("/activity/ReleaseVideoA").navigation();
                break;
            case R.id.fab_poster:
                ARouter.getInstance().build("/activity/releasePosterA").navigation();
                break;
            case R.id.fab_product:
                ARouter.getInstance().build("/activity/releaseProductA").navigation();
                break;
            case R.id.fab_link:
                ARouter.getInstance().build("/activity/releaseLinkA").navigation();
                break;
            default:
        }
    }

    @Override
    public void customeClick(final Object object) {
        if (object instanceof com.sdk.bean.resource.Activity) {
            com.sdk.bean.resource.Activity activity = (com.sdk.bean.resource.Activity) object;
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withInt("postType", 4)
                    .withLong("resourceId", activity.getId())
                    .navigation();
        } else if (object instanceof Resource) {
            Resource resource = (Resource) object;
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withString("recommendTxt", resource.getRecommendTxt())
                    .withInt("postType", 1)
                    .withLong("resourceId", resource.getId())
                    .navigation();
        } else if (object instanceof Poster) {
            Poster poster = (Poster) object;
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withString("recommendTxt", poster.getRecommendTxt())
                    .withInt("postType", 5)
                    .withLong("resourceId", poster.getId())
                    .navigation();
        } else if (object instanceof Product) {
            Product product = (Product) object;
            ARouter.getInstance().build("/activity/PosterPreviewA")
                    .withString("recommendTxt", product.getRecommendTxt())
                    .withInt("postType", 3)
                    .withLong("resourceId", product.getId())
                    .navigation();
        } else if (object instanceof Brochure) {
            Brochure brochure = (Brochure) object;
            // Brochure and Cases are handed over whole with withObject, not by id, so the preview
            // screen gets the object itself through ARouter.
            ARouter.getInstance().build("/activity/Poster2PreviewA")
                    .withInt("type", 12)
                    .withObject("brochure", brochure)
                    .navigation();
        } else if (object instanceof Cases) {
            Cases cases = (Cases) object;
            switch (cases.type) {
                case 0:
                    //案例
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 7)
                            .withObject("cases", cases)
                            .navigation();
                    break;
                case 1:
                    //方案
                    ARouter.getInstance().build("/activity/Poster2PreviewA")
                            .withInt("type", 8)
                            .withObject("solution", cases)
                            .navigation();
                    break;
            }
        } else if (object instanceof NetFile) {
            // Uses the share URL nested in shareInfo, so a NetFile without shareInfo cannot reach
            // this call without failing.
            ClipboardUtils.copyTextToBoard(mContext, (((NetFile) object).shareInfo.getShareUrl()), "链接已复制");
        }
    }

    /**
     * Adds a one-row, one-column title row with view type 0 and returns its layout helper. The
     * title text both labels the row and chooses where a tap on its date area leads.
     */
    private GridLayoutHelper createTitle(List<DelegateAdapter.Adapter> mAdapters, final String title) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(1, 1);
        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, 1) {
            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(title);
                // The feed title that initDataMix passes hides the date area, because that title
                // is not in TITLES and would have no destination.
                if ("最近更新".equals(title)) {
                    holder.itemView.findViewById(R.id.ll_date).setVisibility(View.GONE);
                }
                holder.itemView.findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finds the destination from the title's position in TITLES. Example: the
                        // title at index 9 opens BrochureA. A title that is not in the list gives
                        // -1, which matches no case, so the tap does nothing.
                        switch (TITLES.indexOf(title)) {
                            case 0:
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 0).navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/activity/activityA").withInt("type", 10).navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 1).navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/activity/ResourceAllTabA").withInt("mModel", Model.COMPANY.getId()).withInt("type", 3).navigation();
                                break;
                            case 4:
                                ARouter.getInstance().build("/activity/activityA").withInt("type", 11).navigation();
                                break;
                            case 5:
                                ARouter.getInstance().build("/activity/ResourceAllTabA").withInt("mModel", Model.TANKER.getId()).withInt("type", 3).navigation();
                                break;
                            case 6:
                                ARouter.getInstance().build("/activity/ResourceVideoA").navigation();
                                break;
                            case 7:
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 7).navigation();
                                break;
                            case 8:
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 8).navigation();
                                break;
                            case 9:
                                ARouter.getInstance().build("/activity/BrochureA").navigation();
                                break;
                            case 10:
                                ARouter.getInstance().build("/activity/NetDiskHomeA").navigation();
                                break;
                        }

                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }
        });
        return layoutHelper;
    }

    /**
     * Adds a one-row spacer with view type 98, which SubAdapter inflates from item_resource_top.
     * It binds no data, and initData places one after each section title.
     */
    private GridLayoutHelper createTop(List<DelegateAdapter.Adapter> mAdapters, final String title) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(1, 1);
        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, 1) {

            @Override
            public int getItemViewType(int position) {
                return 98;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

            }
        });
        return layoutHelper;
    }

    /**
     * Adds a one-row closing spacer with view type 99, inflated from item_store_bottom. It closes
     * each section and the feed.
     */
    private GridLayoutHelper createBottom(List<DelegateAdapter.Adapter> mAdapters, final String title) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(1, 1);
        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, 1) {

            @Override
            public int getItemViewType(int position) {
                return 99;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

            }
        });
        return layoutHelper;
    }

    /**
     * Adds the module grid as one row with view type 10. initModule calls it from initView, so the
     * grid is always the first row of the list.
     */
    private GridLayoutHelper createModule(List<DelegateAdapter.Adapter> mAdapters) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(1, 1);
        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, 1) {
            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
                PageGridView pageGridView = (PageGridView) holder.itemView.findViewById(R.id.vp_grid_view);
                // The whole MODULES list goes to the PageGridView, which lays it out in its own
                // pages. The click position therefore indexes MODULES directly.
                pageGridView.setData(MODULES);
                pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The route is chosen by the module's type field, not by its position, so
                        // reordering MODULES does not change where each entry leads. Type values
                        // without a case do nothing when tapped.
                        switch (MODULES.get(position).type) {
                            case 2:
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 0).navigation();
                                break;
                            case 3:
                                //市场活动
                                ARouter.getInstance().build("/activity/activityA").withInt("type", 10).navigation();
                                break;
                            case 4:
                                //图文
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 1).navigation();
                                break;
                            case 6:
                                //企业海报
                                ARouter.getInstance().build("/activity/ResourceAllTabA").withInt("mModel", Model.COMPANY.getId()).withInt("type", 3).navigation();
                                break;
                            case 7:
                                //专项活动
                                ARouter.getInstance().build("/activity/activityA").withInt("type", 11).navigation();
                                break;
                            case 8:
                                //高端海报
                                ARouter.getInstance().build("/activity/ResourceAllTabA").withInt("mModel", Model.COMPANY.getId()).withInt("type", 5).navigation();
                                break;
                            case 9:
                                //视频
                                ARouter.getInstance().build("/activity/ResourceVideoA").navigation();
                                break;
                            case 11:
                                //网盘
                                ARouter.getInstance().build("/activity/NetDiskHomeA").navigation();
                                break;
                            case 12:
                                //沟通案例
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 7).navigation();
                                break;
                            case 13:
                                //沟通画册
                                ARouter.getInstance().build("/activity/BrochureA").navigation();
                                break;
                            case 14:
                                //沟通方案
                                ARouter.getInstance().build("/activity/resourceAllA").withInt("type", 8).navigation();
                                break;
                            case 15:
                                ARouter.getInstance().build("/activity/NewsDailyPreview2A").navigation();
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                return 10;
            }
        });
        return layoutHelper;
    }

    /**
     * Adds one section of datas drawn with the row layout chosen by dataType, and returns its grid
     * helper. dataType is the view type for every row, so it also picks the inflated layout in
     * SubAdapter. datas is raw and its items are cast by dataType, so a list must only hold the
     * class that its dataType's case expects.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> mAdapters, final int dataType, final List datas) {
        int spanCount = 2;
        int size = datas.size();
        // Poster types 6 and 8 and brochure type 13 use two columns, and their cell count is
        // rounded up to an even number so the last row is full. Example: 5 posters leave remainder
        // 1, so size becomes 5 + 2 - 1 = 6, and the extra cell at position 5 is handled by the
        // position < datas.size() checks below.
        if (dataType == 6 || dataType == 8 || dataType == 13) {
            // 两列网格，数量补齐为偶数
            int remainder = datas.size() % 2;
            if (remainder == 0) {
                size = datas.size();
            } else {
                size = datas.size() + 2 - remainder;
            }
        } else if (dataType == 1) {
            // dataType 1 uses one column per module. No other path here passes dataType 1.
            spanCount = MODULES.size();
        } else {
            // Every other type is a single-column list with one row per item.
            spanCount = 1;
        }
        // The cell count given to the helper matches the count given to the SubAdapter, so filler
        // cells are laid out like real ones.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount, size);

        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, size) {
            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Cell width is half of the screen after 40dp of total spacing. Example: a 1080px
                // screen at density 3 gives 40dp = 120px, so itemWidth = (1080 - 120) / 2 = 480.
                int itemWidth = (Utils.getDisplayWidth(getActivity()) - Utils.dip2px(mContext, 40f)) / 2;
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (dataType == 6 || dataType == 8) {
                    // Poster cells are 3:4 by integer math: 480 / 3 * 4 = 640px tall. The image is
                    // 5dp narrower, so at density 3 it is 465 wide and 465 / 3 * 4 = 620 tall.
                    // Dividing before multiplying drops the remainder of width / 3 first.
                    layoutParams = new VirtualLayoutManager.LayoutParams(itemWidth, itemWidth / 3 * 4);
                    holder.itemView.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth - Utils.dip2px(mContext, 5f), (itemWidth - Utils.dip2px(mContext, 5f)) / 3 * 4);
                    holder.itemView.findViewById(R.id.iv_pic).setLayoutParams(params);
                }
                if (dataType == 13) {
                    // Brochure cells are taller than their 3:4 image to leave room for the name
                    // below it: 480 / 3 * 5 = 800px cell over a 620px image at density 3. The
                    // image gets LinearLayout params, while poster images get RelativeLayout
                    // params, matching the parent in each item layout.
                    layoutParams = new VirtualLayoutManager.LayoutParams(itemWidth, itemWidth / 3 * 5);
                    holder.itemView.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth - Utils.dip2px(mContext, 5f), (itemWidth - Utils.dip2px(mContext, 5f)) / 3 * 4);
                    holder.itemView.findViewById(R.id.iv_pic).setLayoutParams(params);
                }
                // Applied last, so it replaces the params that super.onBindViewHolder copied from
                // the adapter's default. Types other than 6, 8 and 13 end up with full width and
                // wrapped height.
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
                // Binds one item by dataType. position indexes datas and can go past its end only
                // for the padded two-column types, which check it before reading.
                switch (dataType) {
                    case 2:
                        //产品
                        final Product product = (Product) datas.get(position);
                        // Shows or hides the divider explicitly in both branches, because a holder
                        // can be reused for a row in a different position.
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                        }
                        // Products marked for interview show only the negotiable label in the main
                        // color. Otherwise the price is formatted by Utils.cent2Y, with a suffix
                        // when the price-up flag is set. Commission stays on the same line as the
                        // price unless price or commission goes above 999999, in which case the
                        // price layout switches to vertical.
                        if (product.getIsInterview() > 0) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("面议");
                            ((TextView) holder.itemView.findViewById(R.id.tv_price)).setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            if (product.getIsPriceUp() > 0) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("￥" + (Utils.cent2Y(product.getPrice())) + "起");
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("￥" + (Utils.cent2Y(product.getPrice())));
                            }
                            //设置价钱布局为横向或者竖向
                            if (product.getPrice() > 999999L || product.getCommision() > 999999L) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setText("佣金:￥" + (Utils.cent2Y(product.getCommision())));
                                ((LinearLayout) holder.itemView.findViewById(R.id.ll_price)).setOrientation(LinearLayout.VERTICAL);
                            } else {
                                ((LinearLayout) holder.itemView.findViewById(R.id.ll_price)).setOrientation(LinearLayout.HORIZONTAL);
                                ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setText("/ 佣金:￥" + (Utils.cent2Y(product.getCommision())));
                            }
                        }

                        ((TextView) holder.itemView.findViewById(R.id.tv_order_time)).setText(product.getCardId() == 0 ? "企业发布" : (product.getCardName() + "发布"));
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(product.getProductName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_sale_count)).setText("总销量:" + product.getSaleVolume());
                        // Skips image loads once the hosting activity is finishing, as Glide
                        // refuses loads tied to a destroyed activity. The cast needs mContext to
                        // be an Activity.
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(product.getCoverUrl())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        // The user area opens the browse details for this product, and the share
                        // area opens the share sheet and records the share.
                        browseDetail(holder.itemView.findViewById(R.id.ll_user), product);
                        share(holder.itemView.findViewById(R.id.ll_share), product);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail URL is AppConstants.PRODUCT with the product id
                                // appended.
                                String detailUrl = AppConstants.PRODUCT + product.getId();
                                ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 0)
                                        .withLong("cardId", product.getCardId())
                                        .withLong("id", product.getId())
                                        .withString("detailUrl", detailUrl)
                                        .navigation();
                            }
                        });
                        // Runs after the price branch, so products with entityVirtual 2 always end
                        // with empty commission text, whatever was set above.
                        if (product.getEntityVirtual() == 2) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_commision)).setText("");
                        }
                        break;
                    // Activity rows show a date range made of the begin and end dates in the
                    // day-dot pattern. A tap opens ActivityDetailA by id.
                    case 3:
                        //营销活动
                        final com.sdk.bean.resource.Activity activity = (com.sdk.bean.resource.Activity) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(activity.getName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText("活动时间: " + DateUtil.dateToString(activity.getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT)
                                + " 至 " + DateUtil.dateToString(activity.getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT));
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(activity.getCoverImage())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        browseDetail(holder.itemView.findViewById(R.id.ll_user), activity);
                        share(holder.itemView.findViewById(R.id.ll_share), activity);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/ActivityDetailA")
                                        .withLong("id", activity.getId())
                                        .navigation();
                            }
                        });
                        break;
                    case 4:
                    // Types 4 and 9 share the item_resource_grid layout and the same Resource
                    // binding, and differ only in the routes and the video icon below.
                    case 9:
                        //图文、视频
                        final Resource resource = (Resource) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(resource.getName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(resource.getOnlineOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                        // View counts above 999 are capped to the text 999+, so the count always
                        // fits the label.
                        if (resource.getViewNum() > 999) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                        } else {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(resource.getViewNum()));
                        }
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(resource.getCoverImage())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_publish_type)).setText(!resource.isUsingCustom() ? "企业发布" : (resource.getCardName() + "发布"));
                        // For videos, the user area opens BrowseDetailA with type 9 directly.
                        // Articles go through browseDetail's Resource branch, which uses type 1.
                        if (dataType == 9) {
                            holder.itemView.findViewById(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 9)
                                            .withLong("id", resource.getId())
                                            .navigation();
                                }
                            });
                        } else {
                            browseDetail(holder.itemView.findViewById(R.id.ll_user), resource);
                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Articles open ResourceDetailA with type 1, and videos open it
                                // with type 9. Both pass the card id, id and detail URL.
                                if (dataType == 4) {
                                    ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 1)
                                            .withLong("cardId", resource.getCardId())
                                            .withLong("id", resource.getId())
                                            .withString("detailUrl", resource.getDetailUrl())
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 9)
                                            .withLong("cardId", resource.getCardId())
                                            .withLong("id", resource.getId())
                                            .withString("detailUrl", resource.getDetailUrl())
                                            .navigation();
                                }

                            }
                        });

                        // Articles pass type 4 to share, which selects the share-sheet path.
                        // Videos use the two-argument share, which sends them to a poster preview.
                        // The video icon is shown only for type 9.
                        if (dataType == 4) {
                            share(holder.itemView.findViewById(R.id.ll_share), resource, 4);
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        } else {
                            share(holder.itemView.findViewById(R.id.ll_share), resource);
                            holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        // Positions past the data are the even-count filler cells and are hidden,
                        // while real cells are made visible again in case the holder was hidden
                        // before.
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            //海报
                            holder.itemView.findViewById(R.id.rl_data).setVisibility(View.VISIBLE);
                            final Poster poster = (Poster) datas.get(position);
                            if (poster.getScanQrCodeNum() > 999) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(poster.getScanQrCodeNum()));
                            }
                            if (!((Activity) mContext).isFinishing()) {
                                Glide.with(mContext)
                                        .load(poster.getPosterImage())
                                        .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                        .placeholder(R.drawable.ic_pic_loading)
                                        .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/activity/PosterDetailA")
                                            .withLong("cardId", poster.getCardId())
                                            .withLong("id", poster.getId())
                                            .navigation();
                                }
                            });
                            // Poster rows open PosterDetailA with the card id and id, and the user
                            // area opens BrowseDetailA with type 3.
                            browseDetail(holder.itemView.findViewById(R.id.ll_user), poster);
                        } else {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        break;
                    // Promotion rows use the same activity layout as type 3 but take a
                    // PromotionInfo, and a tap opens PromotionDetailA.
                    case 7:
                        //营销活动
                        final ResourceIndex.PromotionInfo promotionInfo = (ResourceIndex.PromotionInfo) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(promotionInfo.getName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText("活动时间: " + DateUtil.dateToString(promotionInfo.getBeginDate(), DateUtil.DatePattern.ONLY_DAY_DOT)
                                + " 至 " + DateUtil.dateToString(promotionInfo.getEndDate(), DateUtil.DatePattern.ONLY_DAY_DOT));
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(promotionInfo.getPosterImage())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        browseDetail(holder.itemView.findViewById(R.id.ll_user), promotionInfo);
                        share(holder.itemView.findViewById(R.id.ll_share), promotionInfo);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/PromotionDetailA")
                                        .withLong("id", promotionInfo.getId())
                                        .navigation();
                            }
                        });
                        break;
                    case 8:
                        // High-end posters hide the data block first. For real cells it is then
                        // shown again, unless the poster's model is TANKER.
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.VISIBLE);
                            //海报
                            holder.itemView.findViewById(R.id.rl_data).setVisibility(View.GONE);
                            final Poster poster2 = (Poster) datas.get(position);
                            if (poster2.getScanQrCodeNum() > 999) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                            } else {
                                ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(poster2.getScanQrCodeNum()));
                            }
                            if (!((Activity) mContext).isFinishing()) {
                                Glide.with(mContext)
                                        .load(poster2.getPosterImage())
                                        .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                        .placeholder(R.drawable.ic_pic_loading)
                                        .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/activity/PosterTemplateDetailA")
                                            .withLong("id", poster2.getId())
                                            .navigation();
                                }
                            });
                            browseDetail(holder.itemView.findViewById(R.id.ll_user), poster2);
                            if (poster2.getModel() == Model.TANKER.getId()) {
                                holder.itemView.findViewById(R.id.rl_data).setVisibility(View.GONE);
                            } else {
                                holder.itemView.findViewById(R.id.rl_data).setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Unlike types 6 and 13, the filler cell here stays visible with only
                            // its image hidden, so it keeps its space in the grid.
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.iv_pic).setVisibility(View.GONE);
                        }
                        break;
                    // Case rows open BrowseDetailA with type 7 from the user area, and a tap on
                    // the row opens ResourceWebDetailA with the detail URL and the whole Cases
                    // object.
                    case 12:
                        //沟通案例
                        final Cases brochure = (Cases) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(brochure.name);
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(brochure.createOn, DateUtil.DatePattern.ONLY_MONTH_SEC));
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(brochure.coverUrl)
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        holder.itemView.findViewById(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 7)
                                        .withLong("id", brochure.id)
                                        .navigation();
                            }
                        });
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/ResourceWebDetailA").withInt("type", 7)
                                        .withString("detailUrl", (brochure.detailUrl))
                                        .withObject("cases", brochure)
                                        .navigation();
                            }
                        });
                        if (brochure.viewNum > 999) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                        } else {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(brochure.viewNum));
                        }
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        share(holder.itemView.findViewById(R.id.ll_share), brochure);
                        break;
                    // Net-disk rows tint their user and share icons with the main color, and take
                    // their picture from ResourceUtil.getIcon instead of loading a remote image.
                    case 11:
                        //网盘文件
                        final NetFile netFile = (NetFile) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((IconFontTextView) holder.itemView.findViewById(R.id.itv_user)).setTextColor(getResources().getColor(R.color.main_color));
                        ((IconFontTextView) holder.itemView.findViewById(R.id.itv_share)).setTextColor(getResources().getColor(R.color.main_color));
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(netFile.getName());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(netFile.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A directory opens the disk screen with its id as parentId and
                                // its private flag. A file opens the web detail screen with its
                                // share URL.
                                if (netFile.dir) {
                                    ARouter.getInstance().build("/activity/netDiskA")
                                            .withLong("parentId", netFile.id)
                                            .withBoolean("privateStatus", netFile.privateStatus)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/activity/ResourceWebDetailA").withInt("type", 13)
                                            .withString("detailUrl", netFile.shareInfo.getShareUrl())
                                            .withObject("netFile", netFile)
                                            .navigation();
                                }
                            }
                        });

                        browseDetail(holder.itemView.findViewById(R.id.ll_user), netFile);
                        ((ImageView) holder.itemView.findViewById(R.id.iv_pic)).setImageResource(ResourceUtil.getIcon(netFile));
                        share(holder.itemView.findViewById(R.id.ll_share), netFile);
                        break;
                    // Solution rows use the same item_resource_case layout and binding as case
                    // rows, with type 8 and the extra name solution in place of type 7 and cases.
                    case 14:
                        //沟通方案
                        final Cases solution = (Cases) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(solution.name);
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(solution.createOn, DateUtil.DatePattern.ONLY_MONTH_SEC));
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(solution.coverUrl)
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        holder.itemView.findViewById(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 8)
                                        .withLong("id", solution.id)
                                        .navigation();
                            }
                        });
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/ResourceWebDetailA").withInt("type", 8)
                                        .withString("detailUrl", (solution.detailUrl))
                                        .withObject("solution", solution)
                                        .navigation();
                            }
                        });
                        if (solution.viewNum > 999) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                        } else {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(solution.viewNum));
                        }
                        holder.itemView.findViewById(R.id.ll_icon_video).setVisibility(View.GONE);
                        share(holder.itemView.findViewById(R.id.ll_share), solution);
                        break;
                    // Material rows come only from the feed. The text block is hidden when the
                    // content is empty, and the picture strip is shown only when there are images,
                    // which initContent fills.
                    case 16:
                        //文字素材
                        final Material material = (Material) datas.get(position);
                        if (position == datas.size() - 1) {
                            holder.itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(material.getContent())) {
                            holder.itemView.findViewById(R.id.tv_content).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(material.getContent());
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(material.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/MaterialDetailA")
                                        .withLong("cardId", material.getCardId())
                                        .withLong("id", material.getId())
                                        .navigation();
                            }
                        });
                        browseDetail(holder.itemView.findViewById(R.id.ll_user), material);
                        share(holder.itemView.findViewById(R.id.ll_share), material);
                        if (CollectionUtil.isEmpty(material.getImages())) {
                            holder.itemView.findViewById(R.id.ll_pics).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(R.id.ll_pics).setVisibility(View.VISIBLE);
                            initContent((LinearLayout) holder.itemView.findViewById(R.id.ll_pics), material.getImages());
                        }
                        break;
                    // Brochure cells have no separate user or share area. Both actions sit in a
                    // popup opened from the ll_more button, and past-the-end filler cells are
                    // hidden.
                    case 13:
                        //沟通画册
                        if (position < datas.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.rl_data).setVisibility(View.VISIBLE);
                            final Brochure brochure2 = (Brochure) datas.get(position);
                            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(brochure2.name);
                            if (!((Activity) mContext).isFinishing()) {
                                Glide.with(mContext)
                                        .load(brochure2.coverImage)
                                        .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                        .placeholder(R.drawable.ic_pic_loading)
                                        .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/activity/ResourceWebDetailA").withInt("type", 12)
                                            .withString("detailUrl", (brochure2.detailUrl))
                                            .withObject("brochure", brochure2)
                                            .navigation();
                                }
                            });
                            //显示更多
                            holder.itemView.findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
                            // The brochure is stored as the button's tag and read back in the
                            // click handler, so the popup always uses the brochure of the row that
                            // was tapped.
                            holder.itemView.findViewById(R.id.ll_more).setTag(brochure2);
                            holder.itemView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Brochure tag = (Brochure) view.getTag();

                                    // The popup is 90 by 30dp and focusable, and a touch outside
                                    // it dismisses it. Each tap creates a new PopupWindow and
                                    // stores it in the popupWindow field.
                                    popupWindow = new PopupWindow(getPopupWindowView(tag, position), Utils.dip2px(getActivity(), 90), Utils.dip2px(getActivity(), 30), false);
                                    popupWindow.setFocusable(true);
                                    popupWindow.setTouchable(true);
                                    popupWindow.setOutsideTouchable(true);
                                    popupWindow.setAnimationStyle(R.style.pop_menu_animation);

                                    // Sets a background drawable, which PopupWindow needs on older
                                    // platform versions before outside touches dismiss it.
                                    popupWindow.setBackgroundDrawable(new ColorDrawable());

                                    int location[] = new int[2];
                                    view.getLocationInWindow(location);
                                    // Shows the popup to the left of the button, a quarter of its
                                    // own height higher. Example: button at (900, 500) and a 270
                                    // by 90px popup give (900 - 270, 500 - 22) = (630, 478).
                                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1] - popupWindow.getHeight() / 4);
                                }
                            });
                        } else {
                            holder.itemView.setVisibility(View.GONE);
                        }

                        break;
                    default:
                        break;
                }

            }
        });
        // 10dp side margins on every data section, with no top or bottom margin.
        int margin = Utils.dip2px(mContext, 10f);
        layoutHelper.setMargin(margin, 0, margin, 0);
        return layoutHelper;
    }

    /**
     * Adds a single-column section for posters in the mixed feed. It uses the poster layout at
     * full width instead of the two-column cells of createData, and its cell count is the list
     * size with no padding.
     */
    private GridLayoutHelper createDataMix(List<DelegateAdapter.Adapter> mAdapters, final int dataType, final List datas) {
        int size = datas.size();

        GridLayoutHelper layoutHelper = new GridLayoutHelper(1, size);

        mAdapters.add(new SubAdapter(getActivity(), layoutHelper, size) {
            @Override
            public int getItemViewType(int position) {
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // super.onBindViewHolder already set the same full-width, wrapped-height params,
                // and they are applied once more here.
                Utils.getDisplayWidth(getActivity());
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(layoutParams);
            }

            @Override
            protected void onBindViewHolderWithOffset(final MainViewHolder holder, final int position, int offsetTotal) {
                // Only dataType 6 is bound here. Because the view type is still 6, SubAdapter
                // inflates item_poster_grid. The name is set to a fixed label and the publish-type
                // text is cleared, since a poster has no name field in this binding.
                if (dataType == 6) {
                    if (position < datas.size()) {
                        holder.itemView.setVisibility(View.VISIBLE);
                        //海报
                        final Poster poster = (Poster) datas.get(position);
                        if (poster.getScanQrCodeNum() > 999) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText("999+");
                        } else {
                            ((TextView) holder.itemView.findViewById(R.id.tv_view_num)).setText(String.valueOf(poster.getScanQrCodeNum()));
                        }
                        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText("海报");
                        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtil.dateToString(poster.getCreateOn(), DateUtil.DatePattern.ONLY_MONTH_SEC));
                        ((TextView) holder.itemView.findViewById(R.id.tv_publish_type)).setText("");
                        if (!((Activity) mContext).isFinishing()) {
                            Glide.with(mContext)
                                    .load(poster.getPosterImage())
                                    .transform(new CenterCrop(), new GlideRoundTransformation(mContext, 4))
                                    .placeholder(R.drawable.ic_pic_loading)
                                    .into(((ImageView) holder.itemView.findViewById(R.id.iv_pic)));
                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/PosterDetailA")
                                        .withLong("cardId", poster.getCardId())
                                        .withLong("id", poster.getId())
                                        .navigation();
                            }
                        });
                        browseDetail(holder.itemView.findViewById(R.id.ll_user), poster);
                    } else {
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            }

        });
        int margin = Utils.dip2px(mContext, 10f);
        layoutHelper.setMargin(margin, 0, margin, 0);

        return layoutHelper;
    }

    /**
     * Makes the view open the share flow for object. type only matters for Resource, where 4 means
     * the article share sheet. The branches are separate if statements checked in order, and each
     * builds its own share data from the object's shareInfo.
     */
    public void share(View view, final Object object, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                shareUtil.setCustomListener(ResourceFragment.this);
                // Activities are not shared from here; they open the poster preview with postType
                // 4.
                if (object instanceof com.sdk.bean.resource.Activity) {
                    com.sdk.bean.resource.Activity activity = (com.sdk.bean.resource.Activity) object;
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 4)
                            .withLong("resourceId", activity.getId())
                            .navigation();
                }
                if (object instanceof Resource) {
                    Resource resource = (Resource) object;
                    // Articles open the share sheet. If synStatus is 1 a seller action is also
                    // recorded; otherwise the article's detail screen opens as well.
                    if (type == 4) {
                        shareUtil.share(resource.getShareInfo().getShareUrl(),
                                resource.getShareInfo().getTitle(),
                                resource.getShareInfo().getDesc(),
                                resource.getShareInfo().getCoverImage(), ((Resource) object));
                        if (resource.getSynStatus() == 1) {
                            getService().getResourceManager().sellerActivity(resource.getId(), com.sdk.type.Resource.IMAGE_TEXT.getValue(), 3);
                        } else {
                            ARouter.getInstance().build("/activity/ResourceDetailA").withInt("type", 1)
                                    .withLong("cardId", resource.getCardId())
                                    .withLong("id", resource.getId())
                                    .withString("detailUrl", resource.getDetailUrl())
                                    .navigation();
                        }
                    } else {
                        // Any Resource without type 4 (videos call with -1) opens a poster preview
                        // with postType 9 instead of the share sheet.
                        ARouter.getInstance().build("/activity/PosterPreviewA")
                                .withInt("postType", 9)
                                .withLong("resourceId", ((Resource) object).getId())
                                .navigation();
                    }

                }
                // Products open the share sheet and record a seller action, which are the same two
                // steps used for cases and net-disk files below.
                if (object instanceof Product) {
                    Product product = (Product) object;
                    shareUtil.share(product.getShareInfo().getShareUrl(), product.getShareInfo().getTitle(), product.getShareInfo().getDesc(), product.getShareInfo().getCoverImage(), ((Product) object));
                    getService().getResourceManager().sellerActivity(product.getId(), com.sdk.type.Resource.PRODUCT.getValue(), 2);
                }
                if (object instanceof ResourceIndex.PromotionInfo) {
                    ResourceIndex.PromotionInfo promotionInfo = (ResourceIndex.PromotionInfo) object;
                    ARouter.getInstance().build("/activity/PosterPreviewA")
                            .withInt("postType", 6)
                            .withLong("resourceId", promotionInfo.getId())
                            .navigation();
                }
                if (object instanceof Cases) {
                    Cases cases = (Cases) object;
                    shareUtil.share(cases.shareInfo.getShareUrl(), cases.shareInfo.getTitle(), cases.shareInfo.getDesc(), cases.shareInfo.getCoverImage(), ((Cases) object));
                    getService().getResourceManager().sellerActivity(cases.id, com.sdk.type.Resource.COMPANY_CASE.getValue(), 15);
                }
                // Net-disk files use their title for both the title and the description, and pass
                // no cover image.
                if (object instanceof NetFile) {
                    NetFile netFile = (NetFile) object;
                    shareUtil.share(netFile.getShareInfo().getShareUrl(), netFile.getShareInfo().getTitle(), netFile.getShareInfo().getTitle(), "", ((NetFile) object));
                    getService().getResourceManager().sellerActivity(netFile.getId(), com.sdk.type.Resource.NET_FILE.getValue(), 14);
                }
            }
        });
    }

    public void share(View view, final Object object) {
        // Passes -1 as the type, which only matters to the Resource branch of share.
        share(view, object, -1);
    }

    /**
     * Makes the view open BrowseDetailA for object, with a type code chosen by its class.
     * Promotions also pass their own type as proType. A class that matches no branch leaves the
     * click doing nothing.
     */
    public void browseDetail(View view, final Object object) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (object instanceof com.sdk.bean.resource.Activity) {
                    ARouter.getInstance().build("/activity/BrowseDetailA")
                            .withLong("id", ((com.sdk.bean.resource.Activity) object).getId())
                            .withInt("type", 10)
                            .navigation();
                } else if (object instanceof Resource) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 1)
                            .withLong("id", ((Resource) object).getId())
                            .navigation();
                } else if (object instanceof Poster) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 3)
                            .withLong("id", ((Poster) object).getId())
                            .navigation();
                } else if (object instanceof Product) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 0)
                            .withLong("id", ((Product) object).getId())
                            .navigation();
                } else if (object instanceof ResourceIndex.PromotionInfo) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 11)
                            .withInt("proType", ((ResourceIndex.PromotionInfo) object).getType())
                            .withLong("id", ((ResourceIndex.PromotionInfo) object).getId())
                            .navigation();
                } else if (object instanceof NetFile) {
                    ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 13)
                            .withLong("id", ((NetFile) object).id)
                            .navigation();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        // Ignored when the screen is not active, so a response to an earlier request does not
        // rebuild a list that is not on screen.
        if (isActive) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Rebuilt on failure too, so a failed fetch leaves only the module grid.
            initView();
            switch (event.getEvent()) {
                case FETCH_INDEX_SUCCESS:
                    // Needs the adapter chain that initView just started, since initData appends
                    // to it and then installs it.
                    initData(event.getResourceIndex());
                    break;
                case FETCH_INDEX_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
            }
        }
    }

    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // Sets the layout manager's recycle offset to 30 before the adapter is attached.
        layoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(layoutManager);

        // The flag passed as true makes the DelegateAdapter use each sub-adapter's returned view
        // type as is, so sub-adapters with the same type share recycled holders, and SubAdapter's
        // type-to-layout table must agree for all of them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvList.setAdapter(delegateAdapter);

        // A fresh list is needed because each SubAdapter has a fixed count; new data is shown by
        // building new sub-adapters, never by changing old ones.
        adapters = new LinkedList<DelegateAdapter.Adapter>();

        initModule();
        // Pull-to-refresh runs the same refresh as the first load. Load-more on the refresh layout
        // is turned off, because paging is handled by the scroll listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void initModule() {
        createModule(adapters);
    }

    /**
     * Adds one section for each non-empty list of the index, in a fixed order, each made of a
     * title, a top spacer, the data and a bottom spacer. Empty or null lists add nothing.
     */
    private void initData(ResourceIndex resourceIndex) {

        if (!CollectionUtil.isEmpty(resourceIndex.getCompanyPlanList())) {
            // Titles are picked by their index in TITLES; for example, the plan list uses index 8
            // and articles use index 2.
            createTitle(adapters, TITLES.get(8));
            createTop(adapters, "");
            createData(adapters, 14, resourceIndex.getCompanyPlanList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getArticleList())) {
            createTitle(adapters, TITLES.get(2));
            createTop(adapters, "");
            createData(adapters, 4, resourceIndex.getArticleList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getBrochureList())) {
            createTitle(adapters, TITLES.get(9));
            createTop(adapters, "");
            createData(adapters, 13, resourceIndex.getBrochureList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getVideoList())) {
            createTitle(adapters, TITLES.get(6));
            createTop(adapters, "");
            createData(adapters, 9, resourceIndex.getVideoList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getNetDiskList())) {
            createTitle(adapters, TITLES.get(10));
            createTop(adapters, "");
            createData(adapters, 11, resourceIndex.getNetDiskList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getCompanyCaseList())) {
            createTitle(adapters, TITLES.get(7));
            createTop(adapters, "");
            createData(adapters, 12, resourceIndex.getCompanyCaseList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getProductList())) {
            createTitle(adapters, TITLES.get(0));
            createTop(adapters, "");
            createData(adapters, 2, resourceIndex.getProductList());
            createBottom(adapters, "");
        }
        if (!CollectionUtil.isEmpty(resourceIndex.getPosterList())) {
            createTitle(adapters, TITLES.get(3));
            createTop(adapters, "");
            createData(adapters, 6, resourceIndex.getPosterList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getMarketActivityList())) {
            createTitle(adapters, TITLES.get(4));
            createTop(adapters, "");
            createData(adapters, 7, resourceIndex.getMarketActivityList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getHighPosterList())) {
            createTitle(adapters, TITLES.get(5));
            createTop(adapters, "");
            createData(adapters, 8, resourceIndex.getHighPosterList());
            createBottom(adapters, "");
        }

        if (!CollectionUtil.isEmpty(resourceIndex.getActivityList())) {
            createTitle(adapters, TITLES.get(1));
            createTop(adapters, "");
            createData(adapters, 3, resourceIndex.getActivityList());
            createBottom(adapters, "");
        }
        // The chain is installed only once all sections are added, so the list changes in a single
        // step.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                if (menuAdd != null) {
                    if (card == null || card.getCardStatus() == null || card.getCardStatus().getPublishStatus() != 1) {
                        menuAdd.setVisibility(View.GONE);
                    } else {
                        menuAdd.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Inflates the popup content for one brochure, with a button that opens its browse details
     * (type 12) and a button that shares it. Both buttons dismiss the popup stored in popupWindow
     * after acting.
     */
    public View getPopupWindowView(final Brochure bean, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_grid_item_popup, null);
        IconFontTextView userButton = (IconFontTextView) view.findViewById(R.id.itv_user);
        IconFontTextView shareButton = (IconFontTextView) view.findViewById(R.id.itv_share);

        userButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 12)
                        .withLong("id", bean.id)
                        .navigation();
                popupWindow.dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil shareUtil = new ShareUtil((BaseActivity) getActivity());
                shareUtil.setCustomListener(ResourceFragment.this);
                // Shares with the brochure's shareInfo and then records a seller action for it,
                // the same two steps share uses for cases.
                shareUtil.share(bean.shareInfo.getShareUrl(), bean.shareInfo.getTitle(), bean.shareInfo.getDesc(), bean.shareInfo.getCoverImage(), (bean));
                getService().getResourceManager().sellerActivity(bean.id, com.sdk.type.Resource.BROCHURE.getValue(), 17);
                popupWindow.dismiss();
            }
        });
        return view;
    }


    /**
     * A sub-adapter with a fixed item count and its own layout helper. Anonymous subclasses set
     * the view type and the binding. The layout is chosen by view type, not by subclass.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
        Context mContext;
        /**
         * Fixed at construction and returned by getItemCount, so the count cannot change after the
         * adapter is added.
         */
        private int mCount = 0;
        private LayoutHelper mLayoutHelper;
        private VirtualLayoutManager.LayoutParams mLayoutParams;

        /**
         * The given layout params are the template that onBindViewHolder copies to each holder.
         */
        public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mCount = count;
            this.mLayoutParams = layoutParams;
        }

        /**
         * Defaults to full-width, wrapped-height params.
         */
        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        /**
         * Maps each view type to its item layout: 0 title, 10 module grid, 98 and 99 spacers, and
         * the data types used by createData and createDataMix. Types 3 and 7, 4 and 9, 6 and 8,
         * and 12 and 14 share a layout.
         */
        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MainViewHolder holder = null;
            switch (viewType) {
                case 0:
                    //主标题
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title, parent, false));
                    break;
                case 2:
                    //产品
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false));
                    break;
                case 11:
                    //网盘文件
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_netfile, parent, false));
                    break;
                case 3:
                //市场活动
                case 7:
                    //专项活动
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_activity_grid, parent, false));
                    break;
                case 12:
                case 14:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_case, parent, false));
                    break;
                case 4:
                case 9:
                    //图文
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_grid, parent, false));
                    break;
                case 16:
                    //文字素材
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_material_grid, parent, false));
                    break;
                case 6:
                case 8:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_poster_grid, parent, false));
                    break;
                case 13:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_brochure_grid, parent, false));
                    break;
                case 10:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_resource_module, parent, false));
                    break;
                case 98:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_resource_top, parent, false));
                    break;
                case 99:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_bottom, parent, false));
                    break;
                default:
                    break;
            }
            return holder;

        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {
            // Gives each holder its own copy of the template params, so no two item views share a
            // params instance that later code could change.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    /**
     * Plain holder with no fields of its own. Binders look up child views with findViewById on
     * every bind.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceLastEvent event) {
        // Same active check, refresh finish and rebuild as the index handler. After initView the
        // module grid is back on top, and the feed is appended below it.
        if (isActive) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            initView();
            switch (event.getEvent()) {
                case FETCH_LAST_RESOURCE_SUCCESS:
                    // A first-page result replaces the whole feed. lastId becomes the id of the
                    // last item, and an empty page leaves only the module grid.
                    resourceLasts.clear();
                    if (!CollectionUtil.isEmpty(event.getResourceLasts())) {
                        resourceLasts.addAll(event.getResourceLasts());
                        lastId = resourceLasts.get(resourceLasts.size() - 1).id;
                        initDataMix(resourceLasts);
                    }
                    break;
                case FETCH_MORE_RESOURCE_SUCCESS:
                    // More pages are expected only after a full page. Example: a 20-item page
                    // keeps hasMore true, a 12-item page or an empty page sets it false, and the
                    // scroll listener then stops asking.
                    if (!CollectionUtil.isEmpty(event.getResourceLasts()) && event.getResourceLasts().size() >= 20) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    if (!CollectionUtil.isEmpty(event.getResourceLasts())) {
                        resourceLasts.addAll(event.getResourceLasts());
                    }
                    // Reads the last item of the whole feed, so the cursor stays put when the new
                    // page is empty.
                    lastId = resourceLasts.get(resourceLasts.size() - 1).id;
                    initDataMix(resourceLasts);
                    // Scrolls to the first new item counted over the whole feed. Example: 40 items
                    // after adding a 20-item page gives position 20. The position is in the full
                    // adapter, which also holds the module grid, title and spacer rows.
                    rvList.scrollToPosition(resourceLasts.size() - (event.getResourceLasts() == null ? 0 : event.getResourceLasts().size()));
                    break;
                case FETCH_LAST_RESOURCE_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
            }
        }
    }

    /**
     * Appends the feed as one title and top spacer, one sub-adapter per item, and a closing
     * spacer, then installs the chain. Each item gets its own one-item section, which lets
     * different kinds be mixed in one list.
     */
    private void initDataMix(List<ResourceLast> datas) {
        createTitle(adapters, "最近更新");
        createTop(adapters, "");
        for (ResourceLast data : datas) {
            // Gson turns an untyped object field into a LinkedTreeMap, so each item is written
            // back to JSON and read again as the class its resourceType names. Items in any other
            // form are skipped.
            if (data.resourceObj instanceof LinkedTreeMap) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization() // 支持Map的key为复杂对象的形式
                        .create();

                String resourceObj = gson.toJson(data.resourceObj);

                // Resource types without a case here are skipped without adding a row.
                switch (EnumUtil.getResourceTypeEnumByType(data.resourceType)) {
                    case IMAGE_TEXT:
                        Resource resource = gson.fromJson(resourceObj, Resource.class);
                        List<Resource> resources = new ArrayList<>();
                        resources.add(resource);
                        createData(adapters, 4, resources);
                        break;
                    case PRODUCT:
                        Product product = gson.fromJson(resourceObj, Product.class);
                        List<Product> products = new ArrayList<>();
                        products.add(product);
                        createData(adapters, 2, products);
                        break;
                    case POSTER:
                        Poster poster = gson.fromJson(resourceObj, Poster.class);
                        List<Poster> posters = new ArrayList<>();
                        posters.add(poster);
                        // Posters go through createDataMix so that they take the full width like
                        // the other feed rows, instead of half a two-column grid.
                        createDataMix(adapters, 6, posters);
                        break;
                    case VIDEO:
                        Resource resource2 = gson.fromJson(resourceObj, Resource.class);
                        List<Resource> resources2 = new ArrayList<>();
                        resources2.add(resource2);
                        createData(adapters, 9, resources2);
                        break;
                    case CIRCLE_FRIEND:
                        Material material = gson.fromJson(resourceObj, Material.class);
                        List<Material> materials = new ArrayList<>();
                        materials.add(material);
                        createData(adapters, 16, materials);
                        break;
                    case NET_FILE:
                        NetFile netFile = gson.fromJson(resourceObj, NetFile.class);
                        List<NetFile> netFiles = new ArrayList<>();
                        netFiles.add(netFile);
                        createData(adapters, 11, netFiles);
                        break;
                }
            }
        }
        createBottom(adapters, "");
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Fills the strip with at most four image cells, replacing what an earlier bind put there.
     * When there are more than four images, the fourth cell shows how many are left over.
     */
    private void initContent(LinearLayout ll_pics, List<String> images) {
        ll_pics.removeAllViews();
        // Stops as soon as i passes the last image, so a list of two images adds two cells.
        for (int i = 0; i < 4; i++) {
            if (i > images.size() - 1) {
                return;
            }
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_image_item, null);

            int width = Utils.getDisplayWidth(getActivity());
            int margin = Utils.dip2px(mContext, 5f);
            // Four cells share the screen width after ten margins. Example: 1080px with a 15px
            // margin gives (1080 - 150) / 4 = 232 wide and 232 * 3 / 4 = 174 tall.
            int itemWidth = (width - (margin * 10)) / 4;
            int itemHeight = itemWidth * 3 / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);

            // A single image gets a larger cell of twice the width and 3:2 of the width as height:
            // 464 by 348 in the same example.
            if (images.size() <= 1) {
                params = new LinearLayout.LayoutParams(itemWidth * 2, itemWidth * 3 / 2);
            }
            params.setMargins(margin, 0, margin, 0);
            view.setLayoutParams(params);
            TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
            View view_pic = view.findViewById(R.id.view_pic);
            ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity())
                        .load(images.get(i))
                        .transform(new GlideRoundTransformation(getActivity(), 4))
                        .placeholder(R.drawable.ic_pic_loading)
                        .into(iv_pic);
            }

            view.setTag(images.get(i));
            tv_count.setVisibility(View.GONE);
            view_pic.setVisibility(View.GONE);
            // Only the fourth cell, and only when images remain, shows the overlay. Example: 7
            // images give +3.
            if (i == 3 && images.size() - 4 > 0) {
                tv_count.setVisibility(View.VISIBLE);
                view_pic.setVisibility(View.VISIBLE);
                tv_count.setText("+" + (images.size() - 4));
            }
            ll_pics.addView(view);
        }

    }
}
