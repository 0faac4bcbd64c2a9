/*
 * Shows a paged, pull-to-refresh list of comments and lets the user delete, recommend or
 * un-recommend each one. Requests go out through getService().getCardManager(). Their results come
 * back as CommentEvent posts, handled on the main thread in onDataSynEvent, which is where the
 * adapter and the page counter p are updated from server replies. Every successful delete,
 * recommend or cancel-recommend calls refresh(), so the list is rebuilt from page 1 rather than
 * patched row by row. onResume also calls refresh(), so the list reloads each time the screen
 * comes back to the foreground, including after the add-comment screen closes.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.card.Comment;
import com.sdk.event.card.CommentEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/activity/CommentA")
public class CommentActivity extends BaseActivity {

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
     * Created in initView, so it is null until onCreate has run.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. refresh() resets it to 1 and each fetched page sets it to that page's
     * number plus one, so loadMore() asks for the page after the last one received. For example, page 1
     * arrives, p becomes 2, and the next load-more requests page 2.
     */
    private int p = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        // Must come after setContentView, because binding looks the fields up in the inflated
        // layout, and the title-bar calls below use those fields.
        ButterKnife.bind(this);
        setTitle(tvTitle, "评价管理");
        onNext(llRight, tvRight, R.string.plus_circle);
        onBack(llLeft);

        // Runs after binding because it configures rvList and refreshLayout.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate picks up changes made on other screens, such
        // as a comment just added.
        refresh();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // Opens the add-comment screen. The new comment appears through the refresh in onResume
        // when this screen returns.
        ARouter.getInstance().build("/activity/AddCommentA").navigation();
    }

    private void initView() {
        mAdapter = new ActivityAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Pulling up needs no counter change here, because setData has already moved p past the
        // last page received.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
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
        // Resetting p first makes this a page-1 request, and a page-1 reply replaces the whole
        // list instead of appending.
        p = 1;
        getService().getCardManager().comment(p);
    }

    /**
     * Sends the current p unchanged. Calling this twice before a reply arrives requests the same
     * page twice.
     */
    private void loadMore() {
        getService().getCardManager().comment(p);
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CommentEvent event) {
        // Returns early when the inherited isActive flag is false, leaving any dialog and spinner
        // as they are.
        if (!isActive) {
            return;
        }

        // The progress dialog opened by a row button and both refresh spinners are cleared for
        // every event kind, success or failure.
        disProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                p = event.getPage();
                // Page 1 chooses between the empty view and the list. With at least one element
                // the list shows; with a null Comment or no elements, llNodata shows and the
                // refresh layout is hidden.
                if (event.getPage() == 1) {
                    if (event.getComment() != null && !CollectionUtil.isEmpty(event.getComment().getElements())) {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    // A null Comment passes null, so the adapter is given no rows.
                    setData(true, event.getComment() == null ? null : event.getComment().getElements());
                } else {
                    // Later pages are appended to the rows already shown.
                    setData(false, event.getComment().getElements());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            // A deletion reloads from page 1 instead of removing the row locally.
            case DELETE_DATA_SUCCESS:
                refresh();
                break;
            case DELETE_DATA_FAILED:
                showToast(event.getMsg());
                break;
            // Recommend and cancel-recommend both reload, so each row's button label follows the
            // new recommend flag.
            case COMMENT_RECOMMEND_SUCCESS:
                refresh();
                break;
            case COMMENT_RECOMMEND_FAILED:
                showToast(event.getMsg());
                break;
            case COMMENT_CANCEL_RECOMMEND_SUCCESS:
                refresh();
                break;
            case COMMENT_CANCEL_RECOMMEND_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    /**
     * Advances p on every call, even for a null or empty page. With isRefresh true the list
     * replaces the adapter's data; otherwise it is appended only when it has at least one item, so
     * an empty later page adds nothing.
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
     * Binds each Comment.ElementsBean to an item_comment_grid row. It starts with no data until
     * setData supplies some.
     */
    class ActivityAdapter extends BaseQuickAdapter<Comment.ElementsBean, BaseViewHolder> {

        public ActivityAdapter() {
            super(R.layout.item_comment_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Comment.ElementsBean item) {
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_time, DateUtil.dateToString(item.getUpdateOn(), DateUtil.DatePattern.ONLY_MINUTE));
            helper.setText(R.id.tv_content, item.getContent());
            // A recommend value of 1 marks the comment as recommended, so the button offers to
            // cancel. Any other value offers to recommend.
            helper.setText(R.id.tv_recommend, item.getRecommend() == 1 ? "取消推荐" : "推荐");

            // Listeners are set again on every bind because rows are recycled. Each one captures
            // its own item, so the request carries that row's id.
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opened here is dismissed by onDataSynEvent when the resulting
                    // event arrives.
                    showProgressDialog(mContext, "", true, null);
                    getService().getCardManager().deleteComment(item.getId());
                }
            });

            helper.getView(R.id.tv_recommend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog(mContext, "", true, null);
                    // The flag is read when the click happens, choosing the cancel or the
                    // recommend request to match the label shown.
                    if (item.getRecommend() == 1) {
                        getService().getCardManager().commentCancelRecommend(item.getId());
                    } else {
                        getService().getCardManager().commentRecommend(item.getId());
                    }
                }
            });

            // The avatar load is skipped once the host activity is finishing, so Glide is not
            // started against a closing activity.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getAvatar()).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_pic));
            }
        }

    }
}
