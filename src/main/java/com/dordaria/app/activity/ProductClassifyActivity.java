/*
 * Shows a list of product categories and returns the one the user taps. The starting list and the
 * id to highlight arrive through ARouter injection, and the first rows are shown without a
 * request. A pull-to-refresh asks the resource manager for categories, and the reply comes back as
 * a CategoryEvent on the main thread, which replaces the adapter rows. Tapping a row puts that
 * Category into the result Intent under "classify" and finishes with RESULT_OK.
 */
package com.dordaria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.resource.Category;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductClassifyActivity extends BaseActivity {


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

    /**
     * Filled from the "categories" extra by the injector; it stays unset when no serialization
     * service is available.
     */
    @Autowired
    List<Category> categories;
    /**
     * Rows whose id equals this value get the main-color strip; with the default 0 only a category
     * with id 0 would match.
     */
    @Autowired
    long currentCategoryId;

    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Injection must come before initView and setData, so the first rows are bound with the
        // passed list and selected id.
        ARouter.getInstance().inject(this);
        // Binding must precede initView, which uses rvList and refreshLayout; in the other order
        // those fields would still be null.
        ButterKnife.bind(this);
        setTitle(tvTitle, "分类");
        onBack(llLeft);
        initView();
        // An empty or missing list leaves the adapter empty until the user pulls to refresh.
        if (!CollectionUtil.isEmpty(categories)) {
            setData(true, categories);
        }

    }

    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // Only sends the request; the rows change later in onDataSynEvent.
        getService().getResourceManager().category(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // Events that arrive while isActive is false are dropped and no view is touched.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_CATEGORY_SUCCESS:
                // An empty reply shows the no-data panel, and setData still runs, so the old rows
                // are cleared.
                if (CollectionUtil.isEmpty(event.getCategorys())) {
                    llNodata.setVisibility(View.VISIBLE);
                    tvNodata.setText(getResources().getText(R.string.nodata));
                } else {
                    llNodata.setVisibility(View.GONE);
                }
                setData(true, event.getCategorys());
                refreshLayout.finishRefresh();
                break;
            // On failure the current rows stay; only the spinner stops and the message is shown.
            case FETCH_CATEGORY_FAILED:
                refreshLayout.finishRefresh();
                showToast(event.getMsg());
                break;
        }

    }

    /**
     * Every call in this class passes true, so each call replaces the rows. Null data counts as
     * size 0, and in the append branch that skips addData.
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

    class CustomerAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_classify, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
            // The strip is reset to the line color first because rows are recycled; without this a
            // reused row could keep the selected color.
            helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.item_line_color));
            if (item.getId() == currentCategoryId) {
                helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.main_color));
            }

            helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The caller reads the tapped category from the "classify" extra of the result
                    // Intent.
                    intent.putExtra("classify", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    }
}
