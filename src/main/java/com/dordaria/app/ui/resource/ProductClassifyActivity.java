/*
 * Lists product categories so the user can pick one and return it to the caller. Categories passed
 * in through the intent are shown at once. A pull to refresh asks the resource manager for
 * categories, and the CategoryEvent reply replaces the list or shows the no-data panel. The row
 * whose id equals currentCategoryId gets the main colour, and tapping any row puts that Category
 * in the result and finishes.
 */
package com.dordaria.app.ui.resource;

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

import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/activity/ProductClassifyA")
public class ProductClassifyActivity extends BaseActivity {
    /**
     * ARouter fills this in onCreate; it stays null if no SerializationService is registered.
     */
    List<Category> categories;
    long currentCategoryId;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Injection must come before the categories check below, and initView must run before
        // setData because setData uses mAdapter.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "分类");
        onBack(llLeft);
        initView();
        // With no categories passed in, the list starts empty and nothing is fetched until the
        // user pulls to refresh.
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
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // The result arrives as a CategoryEvent in onDataSynEvent.
        getService().getResourceManager().category(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CategoryEvent event) {
        if (isActive) {
            switch (event.getEvent()) {
                // Both branches stop the refresh spinner first, so the pull gesture always ends.
                case FETCH_CATEGORY_FAILED:
                    refreshLayout.finishRefresh();
                    showToast(event.getMsg());
                    break;

                case FETCH_CATEGORY_SUCCESS:
                    refreshLayout.finishRefresh();
                    // An empty reply shows the no-data panel but still goes to setData, so the old
                    // rows are cleared.
                    if (CollectionUtil.isEmpty(event.getCategorys())) {
                        llNodata.setVisibility(View.VISIBLE);
                        tvNodata.setText(getResources().getText(R.string.nodata));
                    } else {
                        llNodata.setVisibility(View.GONE);
                    }
                    setData(true, event.getCategorys());
                    break;


            }

        }
    }

    /**
     * When isRefresh is true the list is replaced, and null data clears it; when false, data is
     * appended only if it has items. Both calls in this class pass true.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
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
        protected void convert(BaseViewHolder helper, final Category item) {
            helper.setText(R.id.tv_name, item.getName());
            // The marker colour is reset on each bind because rows are recycled; without the
            // reset, a recycled row could keep the main colour.
            helper.getView(R.id.ll_check).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.item_line_color));
            if (item.getId()==currentCategoryId){
                helper.getView(R.id.ll_check).setBackgroundColor(getResources().getColor(R.color.main_color));
            }
            helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The tapped Category goes back to the caller under the key classify, with
                    // RESULT_OK.
                    intent.putExtra("classify", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    }
}
