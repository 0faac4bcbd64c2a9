/*
 * Shows a paged timeline of customer events for a date range and a subType, with pull-to-refresh,
 * load-more and a date picker. onCreate fills the range, subType and title from route extras,
 * binds the views and calls initView, which builds the adapter and listeners and starts the first
 * refresh. Both refresh and loadMore only send a request through the tianyan manager, and the list
 * changes only when onDataSynEvent receives a TianyanEvent on the main thread. The page field
 * links these steps: refresh resets it to 1, each successful result advances it, and loadMore asks
 * for whatever page it holds.
 */
package com.dordaria.app.ui.tianyan;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.tianyan.Timeline;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.tencent.imsdk.TIMConversationType;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/TimeLineA")
public class TimeLineActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date_range)
    TextView tvDateRange;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    com.ui.widget.IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;


    /**
     * These four fields are package-private so that the generated injector can assign them from
     * the intent extras.
     */
    String startDate;
    String endDate;
    long subType;
    String title;
    private BaseQuickAdapter mAdapter;
    /**
     * This is the next page to request. It starts at 1 and is reset by refresh and advanced by
     * setData.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        // Injection has to run before setTitle and initView, because both read title and the date
        // fields.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, title);
        onBack(llLeft);
        initView();
    }

    private void initView() {
        // The default range is used only when both ends are empty. If just one date was passed,
        // both are kept as they are. The start is now shifted by -6 at day precision, ending
        // today.
        if(TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)){
            endDate = DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY);
            startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY,-6);
        }
       // The label joins start, end and title. A successful fetch rewrites it later.
       tvDateRange.setText(startDate+"至"+endDate+title+"的行为统计");
        mAdapter = new TimeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //可以跳转客户详情
                Timeline.EventPageBean.ElementsBean item = (Timeline.EventPageBean.ElementsBean) adapter.getItem(position);
                // The detail screen opens only for rows that have a customer with a positive id.
                // Other rows ignore the tap.
                if(item.getCustomer()!=null&&item.getCustomer().getId()>0) {
                    ARouter.getInstance()
                            .build("/activity/myCustomerDetailA")
                            .withString("imId",item.getImId())
                            .withLong("userId",item.getCustomer().getId())
                            .navigation();
                }
            }
        });
        // This first request loads page 1 as soon as the view is set up.
        refresh();
    }

    private void refresh(){
        page=1;
        // Setting page to 1 makes the matching event replace the list rather than append to it.
        getService().getTianyanManager().timeline(page,null,null,subType,startDate,endDate);
    }
    private void loadMore(){
        // page has already been advanced by setData. For example, after page 1 loads, page is 2,
        // so this call asks for page 2.
        getService().getTianyanManager().timeline(page,null,null,subType,startDate,endDate);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TianyanEvent event) {
        // Both indicators and the date pick's progress dialog are stopped before the isActive
        // check, so the spinner ends even when the result is ignored.
        disProgressDialog();
        // Both indicators are finished whichever fetch this event answers. The null check covers
        // events that arrive before binding.
        if (refreshLayout != null) {
             refreshLayout.finishRefresh();
             refreshLayout.finishLoadMore();
        }
        if(!isActive)
            return;
        switch (event.getEvent()) {

            case FETCH_TIMELINE_SUCCESS:
                // A first page replaces the list and switches between the list and the no-data
                // panel. Any other page is appended.
                if(event.getPage()==1) {
                    if (event.getTimeline() == null ||  CollectionUtil.isEmpty(event.getTimeline().getEventPage().getElements())) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    setData(true,event.getTimeline() == null ? null : event.getTimeline().getEventPage().getElements());
                }else{
                    setData(false,event.getTimeline() == null ? null : event.getTimeline().getEventPage().getElements());
                }
                // The label shows the dates carried by the event when both are present, and
                // otherwise a fixed string resource.
                if(!TextUtils.isEmpty(event.getStartDate())&&!TextUtils.isEmpty(event.getEndDate())){
                    tvDateRange.setText(event.getStartDate()+"至"+event.getEndDate()+title+"的行为统计");
                }else{
                    tvDateRange.setText(this.getResources().getString(R.string.dynamic_range));
                }
                break;
            case FETCH_TIMELINE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
    private void setData(boolean isRefresh,List data){
        // page advances on every successful result, even an empty one. An empty load-more
        // therefore still moves on to the next page number.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty or null later page leaves the list unchanged.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

   /**
    * Each row uses item_dynamic. The adapter starts with no data and is filled through setData.
    */
   class TimeAdapter extends BaseQuickAdapter<Timeline.EventPageBean.ElementsBean, BaseViewHolder> {


        public TimeAdapter() {
            super(R.layout.item_dynamic, null);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final Timeline.EventPageBean.ElementsBean item) {
            LinearLayout view = helper.getView(R.id.ll_edit_sendmsg);
            // createOn is read as epoch milliseconds and shown from month down to seconds.
            helper.setText(R.id.tv_time,DateUtil.dateToString(Long.valueOf(item.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC) );
            // The content is rendered as HTML, so markup in it shows up as styled text.
            helper.setText(R.id.tv_desc, Html.fromHtml(item.getContent()));

            // Glide is skipped while the activity is finishing. A row without a customer loads a
            // null source.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(item.getCustomer() == null ? null : item.getCustomer().getAvatar()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_pic));
            }
            ((LinearLayout)helper.getView(R.id.ll_edit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/activity/AddCustomerTrackA")
                            .withLong("userId", item.getCustomer().getId())
                            .navigation();
                }
            });
            ((LinearLayout)helper.getView(R.id.ll_sendmsg)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chat2Activity.navToChat(mContext, item.getImId(), TIMConversationType.C2C,item.getCustomer().getName(),item.getCustomer().isCanChat(),item.getCustomer().getId());

                }
            });
            // The expanded flag lives on the data item, so a recycled view shows the state of the
            // row it now holds.
            if(item.isShowEdit()){
               helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_edit_sendmsg).setVisibility(View.GONE);
            }
            ((com.ui.widget.IconFontTextView)helper.getView(R.id.tv_down_arrow)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag and rebinding every row makes the visibility check above
                    // apply the new state.
                    item.setShowEdit(!item.isShowEdit());
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Only the date row is handled here.
     */
    @OnClick({R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getSupportFragmentManager(), "date");
                dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String startDate, String endDate) {
                        // The picked dates replace the current range before refresh resets page to
                        // 1.
                        TimeLineActivity.this.startDate=startDate;
                        TimeLineActivity.this.endDate=endDate;
                        // The dialog opened here is closed by disProgressDialog when the next
                        // TianyanEvent arrives.
                        showProgressDialog(mContext, "", true, null);
                        refresh();
                    }
                });

                break;
        }
    }
}
