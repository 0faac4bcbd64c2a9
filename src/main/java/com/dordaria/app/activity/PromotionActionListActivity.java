/*
 * Lists the entries of a promotion's like list page by page, for the promotion and task given by
 * the route. refresh and loadMore ask the promotion manager for a page, and the reply returns as a
 * PromotionEvent on the main thread. Page 1 replaces the rows and later pages are appended. The
 * counter p is shared by these steps: refresh resets it, and setData advances it after each
 * delivered page, so it names the next page to ask for. Each row shows the time, customer name,
 * view duration, optional region and phone model, and a round avatar.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.LikeList;
import com.sdk.event.resource.PromotionEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through ARouter by this path.
 */
@Route(path = "/activity/PromotionActionListA")
public class PromotionActionListActivity extends BaseActivity {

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
     * Sent with every page request, together with taskId.
     */
    @Autowired
    long id;
    @Autowired
    long taskId;

    /**
     * The next page to fetch. It starts at 1 and grows by one for each delivered page: after page
     * 1 arrives p is 2, so the next loadMore asks for page 2.
     */
    private int p = 1;

    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "详情");
        onBack(llLeft);
        initView();
        // The first page is loaded right away, without waiting for a pull.
        refresh();

    }

    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Converts one dip of spacing to pixels for the current screen density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1.0f)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Resetting p means that after page 1 arrives, loadMore goes on from 2, however many pages
        // were loaded before.
        p = 1;
        // Passes the literal 1; p was just set to 1, so the two agree.
        getService().getPromotionManager().activityLikeList(id, 1, taskId);
    }

    private void loadMore() {
        getService().getPromotionManager().activityLikeList(id, p, taskId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PromotionEvent event) {
        if (!isActive) {
            return;
        }
        // Both spinners stop on every event, success or failure, because the event does not say
        // whether a refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_LIKE_LIST_SUCCESS:
                // The page carried by the event decides between replace and append, not p. So a
                // page-1 reply always clears the list.
                if (event.getPage() == 1) {
                    setData(true, event.getLikeList().getElements());
                } else {
                    setData(false, event.getLikeList().getElements());
                }
                break;
            // On failure p does not advance, so the next loadMore asks for the same page again.
            case FETCH_LIKE_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }

    }

    private void setData(boolean isRefresh, List data) {
        // p also grows for an empty page. For example, with p at 3, an empty page 3 moves p to 4.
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
     * Rows are typed as Object, so convert casts each one to LikeList.ElementsBean; any other
     * element type would throw ClassCastException.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_promotion_like, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object objectItem) {
            LikeList.ElementsBean item = (LikeList.ElementsBean) objectItem;
            // The Date constructor takes createOn as milliseconds since the epoch.
            helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_from, item.getCustomerNamme());
            helper.setText(R.id.tv_view_time, DateUtil.formatSeconds(item.getViewSeconds()));
            // tv_from is filled but then hidden, and so is the read block, so neither shows in
            // these rows.
            helper.getView(R.id.tv_from).setVisibility(View.GONE);
            helper.getView(R.id.ll_read).setVisibility(View.GONE);

            helper.setText(R.id.tv_customer, item.getCustomerNamme());
            // Region and phone are each shown only when their text is non-empty. Otherwise they
            // are hidden, so recycled rows keep no stale visibility.
            if (!TextUtils.isEmpty(item.getCustomerRegion())) {
                helper.setText(R.id.tv_region, item.getCustomerRegion());
                helper.getView(R.id.ll_region).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_region).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getPhoneModel())) {
                helper.setText(R.id.tv_phone, item.getPhoneModel());
                helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_phone).setVisibility(View.GONE);
            }

            // Images are not loaded once the activity is finishing. The cast requires the
            // adapter's context to be an Activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getHeadImage()).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_avatar));
            }

        }
    }
}
