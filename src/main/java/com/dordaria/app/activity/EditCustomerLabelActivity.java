/*
 * Lets the user choose which tags apply to one customer, identified by userId, and save that
 * choice. Each resume rebuilds an empty list and asks the customer manager for all tag groups and
 * for the customer's current tags. Both answers arrive as TagEvent on the main thread in
 * onDataSynEvent. The group list goes through initData, which appends a title row and a
 * three-column grid sub-adapter for each non-empty group, plus a custom group that ends in an add
 * cell. The customer's tags fill customerTags, which tag cells read when bound and change when
 * clicked; the done button sends customerTags, and success closes the screen.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.vlayout.DelegateAdapter;
import com.alibaba.vlayout.LayoutHelper;
import com.alibaba.vlayout.VirtualLayoutManager;
import com.alibaba.vlayout.layout.GridLayoutHelper;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.CompareUtil;
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.customer.CardTag;
import com.sdk.bean.customer.Tag;
import com.sdk.event.customer.TagEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改客户标签
 *
 */
@Route(path = "/activity/EditCustomerTagA")
public class EditCustomerLabelActivity extends BaseActivity {
    /**
     * View types that the sub-adapters report and onCreateViewHolder switches on; DATA and CUSTOM
     * inflate the same item layout and differ only in how createData binds their cells.
     */
    private static final int TITLE = 0;
    private static final int DATA = 1;
    private static final int CUSTOM = 2;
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Filled from the "userId" intent extra by ARouter injection in onCreate, which runs before
     * the first onResume sends it to the customer manager.
     */
    long userId;

    /**
     * Replaced on every initView; initData appends one sub-adapter per title or grid to adapters
     * and then hands the whole list to delegateAdapter.
     */
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * The selection being edited: it starts empty, is replaced by the customer's tag list from the
     * server, then has entries added and removed by cell clicks, and is sent as it stands when the
     * user taps done.
     */
    private List<Tag> customerTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        ARouter.getInstance().inject(this);
        // Must follow setContentView, because the bindings search the window that the layout has
        // just filled.
        ButterKnife.bind(this);
        refreshLayout.setBackgroundColor(getColor(R.color.bg_color));
        onBack(llLeft);
        setTitle(tvTitle, "用户标签");
        onNext(llRight, tvRightText, R.string.done);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the add-tag screen, which is opened from the
        // add cell, reloads the groups and shows a newly added tag.
        refresh();
    }

    private void refresh() {
        // The adapter list has to be emptied before the answers arrive; otherwise initData would
        // append a second copy of every group to the old sub-adapters.
        initView();
        // The two requests are answered independently and in either order: if the customer's tags
        // come after the grid is built, notifyDataSetChanged re-binds the cells with their checked
        // state, and if they come first, the cells read customerTags as they are first bound.
        getService().getCustomerManager().getTagList();
        getService().getCustomerManager().getCustomerTagList(userId);
    }

    private void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(layoutManager);
        // With the second argument true, vlayout treats the view types the sub-adapters report as
        // shared across all of them, which fits each sub-adapter returning one of the fixed type
        // constants.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvList.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        // Pull-to-refresh and load-more are both off, so the list reloads only through refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onclickNext() {
        // The outcome comes back as TAG_CUSTOMER_SUCCESS or TAG_CUSTOMER_FAILED in onDataSynEvent.
        getService().getCustomerManager().tagCustomer(userId,customerTags);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again yields a fresh Unbinder, whose unbind sets the bound view fields to null.
        ButterKnife.bind(this).unbind();
    }

    /**
     * Appends a sub-adapter with a single cell in a single column that shows title; callers ignore
     * the returned helper.
     */
    private GridLayoutHelper createTitle(List<DelegateAdapter.Adapter> adapters, String title) {
        final GridLayoutHelper gridHelper = new GridLayoutHelper(1, 1);
        final GridLayoutHelper layoutHelper = gridHelper;
        adapters.add(new SubAdapter(this, layoutHelper, 1) {
            @Override
            public int getItemViewType(int position) {
                return TITLE;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(title);
            }
        });
        return gridHelper;
    }

    /**
     * Appends a three-column grid for one group. For DATA and CUSTOM the cell count is rounded up
     * to a multiple of three: 4 items give 4 + 3 - 4 % 3 = 6 cells, 3 items stay 3, and 0 items
     * stay 0.
     */
    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> adapters, int dataType, List data) {
        int count = data.size();
        if (dataType == DATA || dataType == CUSTOM) {
            if (data.size() % 3 != 0) {
                count = data.size() + 3 - ((data.size()) % 3);
            }
        }

        final GridLayoutHelper gridHelper = new GridLayoutHelper(3, count);
        final GridLayoutHelper layoutHelper = gridHelper;
        adapters.add(new SubAdapter(this, layoutHelper, count) {
            @Override
            public int getItemViewType(int position) {
                // Every cell in this grid, padding cells included, reports the same type, so
                // padding cells get the tag layout and are hidden when bound.
                return dataType;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                // Only delegates; SubAdapter's version gives the cell its own copy of the layout
                // params, while the per-cell content is set in onBindViewHolderWithOffset.
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
                // position counts from 0 within this sub-adapter, which is what lets it index data
                // directly.
                switch (dataType) {
                    case TITLE:
                        break;
                    case DATA:
                        // Positions past the real tags are padding cells added by the rounding in
                        // createData and are hidden.
                        if (position < data.size()) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_add).setVisibility(View.GONE);

                            CheckBox tvContent = holder.itemView.findViewById(R.id.cb_content);
                            tvContent.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
                            CardTag.TagsBean tagsBean = (CardTag.TagsBean) data.get(position);
                            // The Tag built from the bean's name and groupId is the key that
                            // CompareUtil checks against customerTags and that a click adds or
                            // removes.
                            Tag tag = new Tag();
                            tag.setTagName(tagsBean.getName());
                            tag.setGroupId(tagsBean.getGroupId());

                            tvContent.setText(tagsBean.getName());
                            // Holders are reused between positions, so the tag, colours, checked
                            // state and listener are all set again on every bind.
                            tvContent.setTag(tag);
                            // Removing the check-box button leaves a centred text chip whose
                            // colour and background show whether it is checked.
                            tvContent.setButtonDrawable(null);
                            tvContent.setPadding(Utils.dip2px(mContext, 20), Utils.dip2px(mContext, -2), Utils.dip2px(mContext, 20), Utils.dip2px(mContext, -2));
                            tvContent.setGravity(Gravity.CENTER);
                            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                            // Colour, background and checked state are always set together in one
                            // branch or the other, so a reused cell never keeps the previous tag's
                            // look.
                            if (CompareUtil.containTag(customerTags, tag)) {
                                tvContent.setTextColor(getResources().getColor(R.color.white));
                                tvContent.setBackgroundResource(R.drawable.shape_corner_blue);
                                tvContent.setChecked(true);
                            }else{
                                tvContent.setTextColor(getResources().getColor(R.color.text_dark));
                                tvContent.setBackgroundResource(R.drawable.shape_bg_white);
                                tvContent.setChecked(false);
                            }
                            // CompoundButton toggles its checked state before calling this
                            // listener, so isChecked already gives the new state: checked means
                            // the tag was just selected and is added, unchecked means it is
                            // removed.
                            tvContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Tag tag = (Tag) v.getTag();
                                    if (tvContent.isChecked()) {
                                        customerTags.add(tag);
                                        v.setBackgroundResource(R.drawable.shape_corner_blue);
                                        ((CheckBox) v).setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        CompareUtil.removeTag(customerTags,tag);
                                        ((CheckBox) v).setTextColor(getResources().getColor(R.color.text_dark));
                                        v.setBackgroundResource(R.drawable.shape_bg_white);
                                    }
                                }
                            });
                        } else {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        break;
                    case CUSTOM:
                        // The last item is the "end" bean that initData appends, shown as the add
                        // cell. Earlier items are custom tags with a delete button, and later ones
                        // are padding. For example, 3 custom tags plus the end bean make 4 items
                        // and 6 cells: positions 0 to 2 are tags, 3 is the add cell, and 4 and 5
                        // are hidden.
                        if (position == data.size() - 1) {
                            holder.itemView.setVisibility(View.VISIBLE);

                            CardTag.TagsBean bean = (CardTag.TagsBean) data.get(position);
                            IconFontTextView tvAdd = holder.itemView.findViewById(R.id.tv_add);
                            tvAdd.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.cb_content).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.tv_delete).setVisibility(View.GONE);

                            tvAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The add screen opens on top of this one; returning triggers
                                    // onResume, which refreshes the list.
                                    ARouter.getInstance().build("/activity/AddCustomerLabelA").navigation();
                                }
                            });
                        } else if (position < data.size() - 1) {
                            CardTag.TagsBean bean = (CardTag.TagsBean) data.get(position);
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_add).setVisibility(View.GONE);

                            IconFontTextView tvDelete = holder.itemView.findViewById(R.id.tv_delete);
                            tvDelete.setVisibility(View.VISIBLE);
                            tvDelete.setTag(bean);
                            // Deletion happens only after the user confirms. The bean is read back
                            // from the delete view's tag when confirmed, and the progress dialog
                            // shown here is closed at the top of onDataSynEvent when the next
                            // TagEvent arrives.
                            tvDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertContentDialog(EditCustomerLabelActivity.this, 0, "提示", "是否确认删除该标签", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CommonAlertDialog dialog) {
                                            dialog.dismissWithAnimation();
                                            showProgressDialog(mContext,"",true,null);
                                            CardTag.TagsBean bean = (CardTag.TagsBean) v.getTag();
                                            getService().getCustomerManager().removeTag(bean.getName(), bean.getGroupId());
                                        }
                                    });
                                }
                            });
                            CardTag.TagsBean tagsBean = bean;
                            Tag tag = new Tag();
                            tag.setTagName(tagsBean.getName());
                            tag.setGroupId(tagsBean.getGroupId());
                            CheckBox tvContent = holder.itemView.findViewById(R.id.cb_content);
                            tvContent.setVisibility(View.VISIBLE);

                            tvContent.setText(tagsBean.getName());
                            tvContent.setTag(tag);
                            tvContent.setButtonDrawable(null);
                            tvContent.setPadding(Utils.dip2px(mContext, 20), Utils.dip2px(mContext, -2), Utils.dip2px(mContext, 20), Utils.dip2px(mContext, -2));
                            tvContent.setGravity(Gravity.CENTER);
                            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            // Same selection handling as DATA cells, so custom tags can be chosen
                            // alongside the others.
                            if (CompareUtil.containTag(customerTags, tag)) {
                                tvContent.setTextColor(getResources().getColor(R.color.white));
                                tvContent.setBackgroundResource(R.drawable.shape_corner_blue);
                                tvContent.setChecked(true);
                            }else{
                                tvContent.setTextColor(getResources().getColor(R.color.text_dark));
                                tvContent.setBackgroundResource(R.drawable.shape_bg_white);
                                tvContent.setChecked(false);
                            }
                            tvContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Tag tag = (Tag) v.getTag();
                                    if (tvContent.isChecked()) {
                                        customerTags.add(tag);
                                        v.setBackgroundResource(R.drawable.shape_corner_blue);
                                        ((CheckBox) v).setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        CompareUtil.removeTag(customerTags,tag);
                                        ((CheckBox) v).setTextColor(getResources().getColor(R.color.text_dark));
                                        v.setBackgroundResource(R.drawable.shape_bg_white);
                                    }
                                }
                            });
                        } else {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Each cell's root view carries its position within this sub-adapter as its tag.
                holder.itemView.setTag(position);
            }
        });
        return gridHelper;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TagEvent tag) {
        // Dismissed before the isActive check, so the progress dialog is closed even when the rest
        // of the event is ignored.
        disProgressDialog();
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        switch (tag.getEvent()) {
            case ALL_TAG_LIST_SUCCESS:
                List<CardTag> cardTags = tag.getCardTags();
                // Appends to the adapter list that initView emptied during the same refresh.
                initData(cardTags);
                break;
            case ALL_TAG_LIST_FAILED:
                showToast(tag.getMsg());
                break;
            case TAG_CUSTOMER_SUCCESS:
                showToast("修改标签成功");
                // The screen closes only after the server confirms the save; on failure it stays
                // open with the selection unchanged.
                finish();
                break;
            case TAG_CUSTOMER_FAILED:
                showToast(tag.getMsg());
                break;
            case CUSTOMER_TAG_LIST_SUCCESS:
                List<Tag> tags = tag.getTags();
                // An empty result leaves customerTags as it was; otherwise the list is replaced
                // and the visible cells are re-bound so their checked state follows it.
                if (!CollectionUtil.isEmpty(tags)) {
                    customerTags.clear();
                    for (Tag tag1 : tags) {
                        customerTags.add(tag1);
                        if (delegateAdapter != null) {
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case REMOVETAG_SUCCESS:
                // Rebuilds the list and requests both lists again, so the deleted tag disappears;
                // a non-empty customer list from the server then replaces any selection not yet
                // saved.
                refresh();
                break;
            case REMOVETAG_FAILED:
                showToast(tag.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * For each group with tags, adds a title row and then its grid, skipping groups whose tag list
     * is empty. The group with id 0 is bound as CUSTOM, and every other group as DATA. If no id-0
     * group with tags exists, a group titled "自定义" is added that holds only the add cell. An empty
     * title row closes the list, and then all sub-adapters are handed over together.
     */
    private void initData(List<CardTag> cardTags) {
        boolean isCustom = false;
        for (CardTag cardTag : cardTags) {
            if (!CollectionUtil.isEmpty(cardTag.getTags())) {
                createTitle(adapters, cardTag.getName());
                if (cardTag.getId() == 0) {
                    isCustom = true;
                    List tags = new ArrayList();
                    // Copied into a new list so that appending the "end" bean does not change the
                    // CardTag's own tag list.
                    tags.addAll(cardTag.getTags());
                    CardTag.TagsBean tagsBean = new CardTag.TagsBean();
                    tagsBean.setGroupId(0);
                    // This bean is never shown as a tag; CUSTOM binding treats the last item as
                    // the add cell.
                    tagsBean.setName("end");
                    tags.add(tagsBean);
                    createData(adapters, CUSTOM, tags);
                } else {
                    createData(adapters, DATA, cardTag.getTags());
                }
            }
        }
        if(!isCustom){
            createTitle(adapters, "自定义");
            List tags = new ArrayList();
            CardTag.TagsBean tagsBean = new CardTag.TagsBean();
            tagsBean.setGroupId(0);
            tagsBean.setName("end");
            tags.add(tagsBean);
            createData(adapters, CUSTOM, tags);
        }
        // Adds an empty title row after the last group.
        createTitle(adapters, "");
        delegateAdapter.setAdapters(adapters);
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A sub-adapter with a fixed item count and layout helper. Subclasses supply the view type and
     * the per-cell binding, and this class inflates the layout for that type and applies the
     * layout params.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

        private Context mContext;

        private LayoutHelper mLayoutHelper;

        private VirtualLayoutManager.LayoutParams mLayoutParams;

        private int mCount = 0;

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            // Cells default to the full width of the list and the height of their content.
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count, VirtualLayoutManager.LayoutParams layoutParams) {
            this.mContext = context;
            this.mLayoutHelper = layoutHelper;
            this.mCount = count;
            this.mLayoutParams = layoutParams;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TITLE:
                    return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag_title, parent, false));
                case DATA:
                    return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag_all, parent, false));
                case CUSTOM:
                    return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag_all, parent, false));
                default:
                    break;
            }
            // Any other view type gets null; the sub-adapters in this class only report TITLE,
            // DATA or CUSTOM.
            return null;
        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {
            // Each bind gets a new copy of mLayoutParams, so cells never share one params
            // instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        @Override
        public int getItemCount() {
            // Fixed when the sub-adapter is built and includes the padding cells that createData
            // adds.
            return mCount;
        }
    }
}
