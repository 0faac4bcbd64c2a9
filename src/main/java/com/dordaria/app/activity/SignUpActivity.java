/*
 * Shows a paged list of sign-up entries for the record whose id comes from the launching intent.
 * onCreate injects that id, binds the views, builds the list and requests page 1. Results arrive
 * later as SignUpEvent on the main thread: page 1 replaces the list and other pages are appended.
 * The field p holds the next page to request; refresh resets it and each successful result
 * advances it.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.sdk.bean.resource.SignUpList;
import com.sdk.event.resource.SignUpEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/SignUpA")
public class SignUpActivity extends BaseActivity {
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
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BaseQuickAdapter mAdapter;

    /**
     * Next page to request. Example: refresh asks for page 1 and its result makes p 2. A load-more
     * then asks for page 2, and its result makes p 3.
     */
    private int p = 1;

    /**
     * Stays 0 unless the intent carries a long "id" extra, because the injector keeps the existing
     * value when the extra is missing.
     */
    @Autowired(name = "id")
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before injection and binding, and injection runs before refresh.
        // Binding needs the views to exist, and refresh sends id.
        setContentView(R.layout.layout_recyclerview_title);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "报名列表");
        onBack(llLeft);


        initView();

        refresh();
    }

    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(
                mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(
                Utils.dip2px(mContext, 1.0f)));
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the adapter's ListBean item type. The detail screen receives
                // this entry's id under the key "id".
                SignUpList.ListBean bean = (SignUpList.ListBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/SignUpDetailA").withLong("id",bean.getId()).navigation();

            }
        });
    }

    private void refresh() {
        // Page 1 is requested directly rather than through p. p is reset so the next load-more
        // continues from the fresh first page once that page's result arrives.
        p = 1;
        getService().getPromotionManager()
                .signUpInfo(id, 1);
    }

    private void loadMore() {
        // Sends p without changing it. p only moves when a successful result reaches setData, so
        // after a failure the same page is requested again.
        getService().getPromotionManager()
                .signUpInfo(id, p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SignUpEvent event) {
        // Events are ignored while isActive is false. Both finish calls always run, so the spinner
        // stops whether a refresh or a load-more was in progress.
        if (isActive) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            switch (event.getEvent()) {
                case FETCH_DATA_SUCCESS:
                    if (event.getSignUpList() != null) {
                        if (event.getPage() == 1) {
                            // An empty first page shows the no-data panel with the nodata string,
                            // and the refresh layout stays visible. The adapter is still reset
                            // below with that empty list.
                            if (event.getSignUpList() == null || CollectionUtil.isEmpty(event.getSignUpList().getList())) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                tvNodata.setText(getResources().getText(R.string.nodata));
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            setData(true, event.getSignUpList().getList());
                        } else {
                            setData(false, event.getSignUpList().getList());
                        }
                    }

                    break;
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }




    /**
     * Advances p for every successful result, empty pages included. On refresh the list, even if
     * empty or null, goes to setNewData; a later page is appended only when it has at least one
     * item.
     */
    private void setData(boolean isRefresh, List data) {
        p++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }


    /**
     * Renders each entry with the item_sign_up layout. It starts with no data, so the list is
     * empty until the first result arrives.
     */
    class CustomerAdapter extends BaseQuickAdapter<SignUpList.ListBean, BaseViewHolder> {
        public CustomerAdapter() {
            super(R.layout.item_sign_up,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignUpList.ListBean item) {
            helper.setText(R.id.tv_time,item.getSignUpTime());
            helper.setText(R.id.tv_customer, item.getWxUserInfo().getNickname());
            // Skips the avatar load once the activity is finishing, so Glide is not asked to start
            // work for it. The row still gets its time and nickname.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(item.getWxUserInfo().getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into((ImageView) helper.getView(R.id.iv_avatar));
            }
        }
    }

}
