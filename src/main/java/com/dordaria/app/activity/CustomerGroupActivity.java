/*
 * Shows the customer tags grouped by tag group as one scrolling list built from vlayout
 * sub-adapters. Each onResume resets the layout manager, the DelegateAdapter and an empty adapter
 * list, then asks the customer manager for the tag list. A TagEvent handled on the main thread
 * either shows an error toast or passes the groups to initData. initData appends a header
 * sub-adapter and a row sub-adapter for each group that has tags, then installs the list. Tapping
 * a row opens the tag edit route with that tag's group id and name, and the title-bar plus button
 * opens the add-tag route.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.customer.CardTag;
import com.sdk.event.customer.TagEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/TagCustomerA")
public class CustomerGroupActivity extends BaseActivity {
    private static final int REQUEST_CODE_CUSTOME = 0x110;
    private static final int REQUEST_CODE_ADD = 0x111;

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
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * View types returned by the sub-adapters' getItemViewType; onCreateViewHolder inflates
     * item_tag_title for TITLE and item_tag_data for DATA.
     */
    private static final int TITLE = 0;
    private static final int DATA = 1;

    /*RecyclerView*/
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's view tree.
        ButterKnife.bind(this);
        onBack(llLeft);
        setTitle(tvTitle, "标签管理");
        onNext(llRight, tvRight, R.string.plus_circle);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs on every resume, not only in onCreate, because initData only appends to
        // adapters; without this reset, each return to the screen would add the previous load's
        // groups again.
        initView();
        refresh();
    }

    private void refresh() {
       getService().getCustomerManager().getCardTagList();
    }

    private void initView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        virtualLayoutManager.setRecycleOffset(30);
        rvList.setLayoutManager(virtualLayoutManager);
        // The second argument declares that item types are consistent across sub-adapters, so the
        // TITLE and DATA values from getItemViewType are used as shared view types and rows can be
        // recycled between groups.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        rvList.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
    }

    @Override
    public void onclickNext() {
        ARouter.getInstance().build("/activity/AddCustomTagA").navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This binds the activity again and unbinds at once, and unbinding sets every bound view
        // field to null.
        ButterKnife.bind(this).unbind();
    }

    /**
     * Appends a one-item sub-adapter on a single-column grid whose only row shows the given title
     * text, and returns that grid helper.
     */
    private GridLayoutHelper createTitle(List<DelegateAdapter.Adapter> adapters, String title) {
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(1, 1);
        adapters.add(new SubAdapter(CustomerGroupActivity.this, gridLayoutHelper1, 1) {
            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder mainHolder, int position, int offsetTotal) {
                TextView tvTitle = mainHolder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(title);
            }

            @Override
            public int getItemViewType(int position) {
                return TITLE;
            }
        });
        return gridLayoutHelper1;
    }

    private GridLayoutHelper createData(List<DelegateAdapter.Adapter> adapters, int type, final List datas) {
        // GridLayoutHelper(1, n) lays out n items in one column, so each tag of the group gets its
        // own full-width row.
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(1, datas.size());
        adapters.add(new SubAdapter(CustomerGroupActivity.this, gridLayoutHelper1, datas.size()) {
            @Override
            public int getItemViewType(int position) {
                return type;
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(layoutParams);
                // Picks rounded corners by row position so a group reads as one card; with 3 tags,
                // row 0 gets top corners, row 1 the plain selector and row 2 bottom corners, while
                // a single tag gets all four corners.
                if (datas.size() <= 1) {
                    holder.itemView.findViewById(R.id.rl_data).setBackgroundResource(R.drawable.shape_corner_white);
                } else if (position == 0) {
                    holder.itemView.findViewById(R.id.rl_data).setBackgroundResource(R.drawable.shape_corner_top_white);
                } else if (position == datas.size() - 1) {
                    holder.itemView.findViewById(R.id.rl_data).setBackgroundResource(R.drawable.shape_corner_bottom_white);
                } else {
                    holder.itemView.findViewById(R.id.rl_data).setBackgroundResource(R.drawable.item_bg_selector);
                }
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder mainHolder, final int position, int offsetTotal) {
                // Only DATA rows fill in the tag name and customer count; a row of any other type
                // keeps its layout's default text.
                if (type == DATA) {
                    CardTag.TagsBean tagsBean = (CardTag.TagsBean) datas.get(position);
                    TextView tvTitle = mainHolder.itemView.findViewById(R.id.tv_title);
                    tvTitle.setText(tagsBean.getName());
                    TextView tvCount = mainHolder.itemView.findViewById(R.id.tv_count);
                    tvCount.setText(String.valueOf(tagsBean.getCustomerCount()));
                }
                mainHolder.itemView.setTag(position);
                // The listener looks up the tag at the position captured in this bind call and
                // routes to the edit screen with that tag's group id and name.
                mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        CardTag.TagsBean tagsBean = (CardTag.TagsBean) datas.get(position);
                        ARouter.getInstance().build("/activity/TagCustomerEditA")
                                .withLong("tagGroupId", tagsBean.getGroupId())
                                .withString("tagName", tagsBean.getName())
                                .navigation();
                    }
                });
            }
        });
        return gridLayoutHelper1;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sub-adapter with a fixed item count and a caller-supplied layout helper; each bound item
     * gets a new copy of mLayoutParams, which defaults to full width and content height.
     */
    static class SubAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private VirtualLayoutManager.LayoutParams mLayoutParams;
        private int mCount = 0;

        public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
            this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT));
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
            MainViewHolder holder = null;
            // A view type other than TITLE or DATA leaves holder null and returns null.
            switch (viewType) {
                case TITLE:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag_title, parent, false));
                    break;
                case DATA:
                    holder = new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tag_data, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TagEvent event) {
        // Events arriving while isActive is false are ignored, so no views are changed.
        if (!isActive) {
            return;
        }
        // Both refresh indicators stop on every handled event, whether the load succeeded or
        // failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case CARD_TAG_LIST_SUCCESS:
                // This first check only looks at the number of groups; initData checks again by
                // tag count, so two groups that both have empty tag lists still end with the
                // no-data view shown.
                if (CollectionUtil.isEmpty(event.getCardTags())) {
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                initData(event.getCardTags());
                break;
            case CARD_TAG_LIST_FAILED:
                // On failure the message is shown and the list keeps whatever adapters it already
                // has.
                showToast(event.getMsg());
                break;
        }
    }

    private void initData(List<CardTag> cardTags) {
        int total = 0;
        for (CardTag cardTag : cardTags) {
            // Groups without tags get neither a header nor rows, and they add nothing to total.
            if (!CollectionUtil.isEmpty(cardTag.getTags())) {
                createTitle(adapters, cardTag.getName());
                createData(adapters, DATA, cardTag.getTags());
                total += cardTag.getTags().size();
            }
        }
        if (total == 0) {
            llNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // An empty-titled header is always appended last, even when total is zero.
        createTitle(adapters, "");
        // setAdapters replaces the DelegateAdapter's whole content with the rebuilt list.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler runs only for results that were not cancelled and that carry an
        // Intent.
        if (resultCode != RESULT_CANCELED && null != data) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
