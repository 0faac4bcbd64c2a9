/*
 * Shows one category of materials as a paged, pull-to-refresh list, or the current user's own
 * materials when the category id is -1. The host calls setType before the fragment becomes
 * visible, because refresh and loadMore read categoryId and the host activity to choose the
 * request. Requests go to the material manager, and their results come back through MaterialEvent,
 * which fills the adapter through setData. ResourceEvent can switch the category and reload. The
 * page field is shared by both loads and moves forward only when a result arrives.
 */
package com.dordaria.app.fragment;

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
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.ui.resource.ResourceAllActivity;
import com.dordaria.app.ui.resource.ResourcePosterMaterialActivity;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.material.Material;
import com.sdk.bean.resource.Resource;
import com.sdk.event.material.MaterialEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.type.Model;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialListFragment extends BaseFragment implements ShareUtil.customListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * Holds Material rows. It starts empty and is filled only from event results.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request. refresh resets it to 1, and setData raises it by one for
     * each delivered result, so loadMore asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * A value of -1 selects the user's own list. Any other value is a category, and it is also
     * matched against incoming list events.
     */
    private long categoryId;
    /**
     * Decides what a row tap does. A value of 4 returns the tapped item to the caller, and any
     * other value opens the detail page.
     */
    private int dealType = 1;
    private static final String[] contextMenu = {"按时间排序",
            "按浏览次数排序"};
    @BindView(R.id.tv_sort)
    TextView tvSort;
    /**
     * Set to 1 for the first sort option and 2 for the second when the sort popup is used.
     */
    private int sortBy = 1;
    private Activity mActivity;
    private int type;
    @BindView(R.id.ll_sort_content)
    LinearLayout llSortContent;

    public static MaterialListFragment newInstance() {
        return new MaterialListFragment();
    }

    /**
     * Must be called before the fragment is shown, since setUserVisibleHint triggers refresh right
     * away. A null type keeps the current dealType. When categoryId is not -1, activity must be a
     * ResourceAllActivity or a ResourcePosterMaterialActivity, because refresh casts to the
     * latter.
     */
    public void setType(long categoryId, Integer type, Activity activity) {
        this.mActivity = activity;
        this.categoryId = categoryId;
        if (type != null) {
            this.dealType = type;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview,
                container, false);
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
        // Reloads page 1 each time the fragment becomes visible, so switching back to a tab always
        // shows fresh data.
        if (isVisibleToUser) {
            refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the adapter and wires up taps, pull-to-refresh and load-more. It runs from
     * onViewCreated, so the bound views already exist.
     */
    public void initData() {
        mAdapter = new ResourceAdapter(R.layout.item_material_grid);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Material material = (Material) adapter.getItem(position);

                // In pick mode the tapped Material goes back to the caller as the "bean" extra,
                // with RESULT_OK, and the host activity finishes.
                if (dealType == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", material);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // Navigates through the host activity with request code 2305, so the detail
                    // page's result reaches that activity and not this fragment.
                    ARouter.getInstance()
                            .build("/activity/MaterialDetailA")
                            .withLong("tab", categoryId)
                            .withLong("cardId", material.getCardId())
                            .withLong("id", material.getId())
                            .navigation(getActivity(), 2305);
                }

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 弹出排序栏
     */
    public void showContextMenu(final CharSequence[] departs,
                                final int[] resources) {
        PopupWindowDialog dialog = DialogHelper.getPopDialogLeft(mContext);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
            }
        });
        dialog.setItemsWithoutChk(departs,
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // Dismisses the popup first. Then the tapped row maps to a sort value: row
                        // 0 gives sortBy 1 and row 1 gives sortBy 2. The header label is set to
                        // the same menu text before the list reloads from page 1.
                        dialog.dismiss();
                        if (position == 0) {
                            sortBy = 1;
                            tvSort.setText(contextMenu[position]);
                        } else if (position == 1) {
                            sortBy = 2;
                            tvSort.setText(contextMenu[position]);
                        }
                        refresh();
                    }
                }, resources);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With gravity set to TOP|LEFT, lp.x and lp.y act as offsets from the window's top-left
        // corner. The height makes room for 42dp per row, so the two sort options give 84dp.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = Utils.dip2px(mContext, 15); // 新位置X坐标
        lp.y = popupOffsetY + Utils.dip2px(mContext, 5); // 新位置Y坐标
        lp.width = Utils.dip2px(mContext, 120); // 宽度
        lp.height = Utils.dip2px(mContext, 42 * departs.length);
        window.setAttributes(lp);

        dialog.show();
    }

    /**
     * Added to the popup's 5dp top offset. It starts at 0.
     */
    private int popupOffsetY = 0;

    /**
     * Resets to page 1 and picks the source. Category -1 sends the current user's id with no
     * category. A ResourceAllActivity host asks for company materials in the category. Any other
     * host must be a ResourcePosterMaterialActivity, which supplies the model id.
     */
    private void refresh() {
        page = 1;
        if (categoryId == -1) {
            getService().getMaterialManager().material(Model.COMPANY.getId(), null, this.user.getId(), page);
        } else {
            if (mActivity instanceof ResourceAllActivity) {
                getService().getMaterialManager().material(Model.COMPANY.getId(), categoryId, null, page);
            } else {
                Model model = ((ResourcePosterMaterialActivity) mActivity).getModel();
                getService().getMaterialManager().material(model.getId(), categoryId, null, page);
            }
        }


    }

    /**
     * Uses the same three branches as refresh but keeps the current page. For example, after
     * refresh asks for page 1 and its result arrives, setData has raised page to 2, so this call
     * asks for page 2.
     */
    private void loadMore() {
        if (categoryId == -1) {
            getService().getMaterialManager().material(Model.COMPANY.getId(), null, this.user.getId(), page);
        } else {
            if (mActivity instanceof ResourceAllActivity) {
                getService().getMaterialManager().material(Model.COMPANY.getId(), categoryId, null, page);
            } else {
                Model model = ((ResourcePosterMaterialActivity) mActivity).getModel();
                getService().getMaterialManager().material(model.getId(), categoryId, null, page);
            }
        }
    }

    /**
     * Binds one material row: text, up to four thumbnails, creation time, and two action links.
     */
    class ResourceAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {

        public ResourceAdapter(int layoutResId) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Material material) {
            // The row layout is shared, so the check area is hidden here and the user and share
            // areas are shown.
            helper.getView(R.id.ll_check).setVisibility(View.GONE);
            helper.getView(R.id.ll_user).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_share).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/activity/BrowseDetailA")
                            .withInt("type", 5)
                            .withLong("id", material.getId())
                            .navigation();
                }
            });

            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/activity/ReleaseMaterialA")
                            .withLong("id", material.getId())
                            .navigation();
                }
            });

            // Hides the text view when the content is empty so that an empty row leaves no gap.
            if (TextUtils.isEmpty(material.getContent())) {
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_content, material.getContent());

            // The thumbnail strip is shown and rebuilt only when the material has images.
            // Otherwise it is hidden.
            if (!CollectionUtil.isEmpty(material.getImages())) {
                helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                initContent((LinearLayout) helper.getView(R.id.ll_pics),
                        material.getImages());
            } else {
                helper.getView(R.id.ll_pics).setVisibility(View.GONE);
            }

            // Formats the creation timestamp with the month-to-seconds pattern.
            helper.setText(R.id.tv_time, DateUtil.dateToString(Long.valueOf(material.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));
        }
    }


    /**
     * Runs on the main thread. It first stops any refresh or load-more spinner, and the null check
     * covers events that arrive after onDestroyView has unbound the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final MaterialEvent event) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (event.getEvent()) {
            case DATA_CHANGE:
                refresh();

                break;
            case FETCH_LIST_SUCCESS:
                // Takes the result only if it is for this fragment's category and the views are
                // still bound, since other lists receive the same events.
                if (categoryId == event.getCategoryId() && refreshLayout != null) {
                    // Page 1 replaces the list and toggles between the empty view and the list.
                    // The count label uses the server's total count, not the number of rows
                    // loaded. Later pages are appended.
                    if (event.getPage() == 1) {
                        if (event.getMaterialList() == null
                                || CollectionUtil.isEmpty(event.getMaterialList().getElements())) {
                            llNodata.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            tvNodata.setText(getResources().getText(R.string.nodata));
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                            String tvCountText = String.format("共%s篇文章",
                                    event.getMaterialList().getTotalCount());
                            tvCount.setText(tvCountText);
                        }

                        // A null material list is passed on as null, and setData treats that as
                        // zero rows.
                        setData(true, event.getMaterialList() == null ? null : event.getMaterialList().getElements());
                    } else {
                        // Later pages read the elements without a null check, so an event for a
                        // page after the first must carry a list.
                        setData(false, event.getMaterialList().getElements());
                    }
                }

                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());

                break;
            case FETCH_MY_LIST_SUCCESS:
                // The user's own list carries no category; only the fragment showing it (-1) takes it.
                if (categoryId != -1 || refreshLayout == null) {
                    break;
                }
                if (event.getPage() == 1) {
                    if (event.getMaterialList() == null
                            || CollectionUtil.isEmpty(event.getMaterialList().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                        String tvCountText = String.format("共%s篇文章",
                                event.getMaterialList().getTotalCount());
                        tvCount.setText(tvCountText);
                    }

                    setData(true, event.getMaterialList() == null ? null : event.getMaterialList().getElements());
                } else {
                    // Appends later pages of the user's own list. This branch also expects a
                    // non-null list.
                    setData(false, event.getMaterialList().getElements());
                }

                break;
            case FETCH_MY_LIST_FAILED:
                showToast(event.getMsg());

                break;
        }
    }

    /**
     * Always dismisses the progress dialog, but touches no views unless isActive is set. A
     * DATA_CHANGE adopts the event's tab id as the new category and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ResourceEvent event) {
        disProgressDialog();
        if (!isActive) {
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (event.getEvent()) {
            case DATA_CHANGE:
                this.categoryId = event.getTabId();
                refresh();
                break;
        }
    }

    /**
     * Raises page on every call, even when the result is empty. A refresh replaces the adapter
     * data. An append with no rows leaves the adapter unchanged.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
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
     * Rebuilds the thumbnail strip from scratch because row views are reused. At most four tiles
     * are added, and the loop returns once the pictures run out.
     */
    private void initContent(LinearLayout llPics, List<String> pics) {
        llPics.removeAllViews();

        for (int i = 0; i < 4; i++) {
            if (i > (pics.size() - 1))
                return;

            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_image_item, null);

            // Gives each tile a quarter of the screen width after removing 10 × 5dp of margins,
            // with a 4:3 shape. For example, a 1080px screen at 15px per 5dp gives (1080 − 150) /
            // 4 = 232 by 174.
            int width = (Utils.getDisplayWidth(getActivity()) - Utils
                    .dip2px(mContext, 5) * 10) / 4;
            int height = width * 3 / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // A single picture gets a tile twice as wide, which would be 464 by 348 in the same
            // example.
            if (pics.size() <= 1) {
                params = new LinearLayout.LayoutParams(width * 2, width * 3 / 2);
            }
            params.setMargins(Utils.dip2px(mContext, 5), 0, Utils.dip2px(mContext, 5), 0);
            view.setLayoutParams(params);

            TextView tvCount = view.findViewById(R.id.tv_count);
            View viewPic = view.findViewById(R.id.view_pic);
            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);

            // Skips loading the image while the activity is finishing.
            if (!getActivity().isFinishing())
                Glide.with(getActivity()).load(pics.get(i)).into(ivPic);

            view.setTag(pics.get(i));

            tvCount.setVisibility(View.GONE);
            viewPic.setVisibility(View.GONE);

            // The fourth tile shows an overlay with the number of pictures left over. Six
            // pictures, for example, show four tiles and "+2".
            if (i == 3 && pics.size() - 4 > 0) {
                tvCount.setVisibility(View.VISIBLE);
                viewPic.setVisibility(View.VISIBLE);
                tvCount.setText("+" + (pics.size() - 4));
            }

            llPics.addView(view);
        }
    }

    /**
     * A ShareUtil callback. The object must be a Resource. Its id and recommend text open the
     * poster preview with postType 1.
     */
    @Override
    public void customeClick(Object object) {
        Resource resource = (Resource) object;
        ARouter.getInstance()
                .build("/activity/PosterPreviewA")
                .withString("recommendTxt", resource.getRecommendTxt())
                .withInt("postType", 1)
                .withLong("resourceId", resource.getId())
                .navigation();
    }


    /**
     * Opens the sort popup with the two sort options and no icons.
     */
    @OnClick(R.id.ll_sort)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showContextMenu(contextMenu, null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound view fields must not be used after this.
        unbinder.unbind();
    }
}
