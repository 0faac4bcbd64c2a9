/*
 * Shows statistics for one item: a header whose count labels double as tabs, above a paged list of
 * records for the selected tab. The numeric type from the intent picks a Browse kind and which
 * tabs appear. Selecting a tab sets action and calls refresh, which resets the page and asks the
 * service manager that matches the action and kind for data. Results arrive as EventBus events on
 * the main thread; each handler stops the refresh and load-more spinners, updates header counts
 * and passes rows to setData, which advances the page counter. CustomerAdapter renders each row
 * according to the current action.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.material.MaterialForward;
import com.sdk.bean.resource.SignUpList;
import com.sdk.bean.task.StatItem;
import com.sdk.bean.user.OrderDetail;
import com.sdk.event.material.MaterialEvent;
import com.sdk.event.resource.SignUpEvent;
import com.sdk.event.resource.ViewDetailEvent;
import com.sdk.event.task.StatEvent;
import com.sdk.event.user.OrderEvent;
import com.sdk.type.Browse;
import com.sdk.type.BrowseAction;
import com.sdk.type.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowseDetailActivity extends BaseActivity {

    // Filled from intent extras by the generated ARouter injector
    long id;

    /**
     * Content kind code. onCreate maps 0, 1, 3, 5, 9, 10, 11, 21 and 22 to a Browse value, and any
     * other code leaves browseType null; 21 also makes order and sign-up requests pass targetId.
     */
    int type;

    /**
     * Read only for the values 1 and 2: with 2 the like count is relabelled as a form count, and
     * PRAISE rows open a form detail page.
     */
    int proType;

    /**
     * Used only when type is 21, to decide through EnumUtil which extra tab (order, sign-up or
     * participate) the task shows.
     */
    int taskType;

    /**
     * Sent alongside id in order and sign-up requests, and only when type is 21.
     */
    long targetId;

    /**
     * Next page number to request. refresh resets it to 1 and setData increments it for every
     * delivered page, so after page 1 arrives p is 2 and loadMore asks for page 2.
     */
    private int p = 1;

    /**
     * Derived from type in onCreate; it selects the request path in refresh and loadMore and the
     * row layout used for material forwards.
     */
    private Browse browseType;

    /**
     * Currently selected header tab. It starts as VIEW and is replaced by the radio listener. It
     * is read when requesting data and again when CustomerAdapter binds each row, so rows bound
     * after a tab change follow the new tab.
     */
    private BrowseAction action = BrowseAction.VIEW;

    /**
     * Holds the header view plus the current rows; setData either replaces or appends its data.
     */
    BaseQuickAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.tv_right)
    IconFontTextView tvRight;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.ll_right)
    LinearLayout llRight;


    /**
     * Empty-state view found inside the list header, not the bound llNodata; setData toggles this
     * one, so the message sits below the header counts.
     */
    private LinearLayout ll_nodata;


    /**
     * Header controls, looked up in initView from the separately inflated header, because
     * ButterKnife binds only views of the activity layout.
     */
    private RadioGroup radioGroup;
    private RadioButton rbView;
    private RadioButton rbQrcode;
    private RadioButton rbForward;
    private RadioButton rbOrder;
    private RadioButton rbPraise;
    private RadioButton rbParticipate;
    private RadioButton rbSignup;
    /**
     * tvName shows the item or task name, tvSubject the task goals and tvDesc the deadline; the
     * last two are made visible only for type 21.
     */
    private TextView tvName;
    private TextView tvSubject;
    private TextView tvDesc;

    /**
     * Reads the extras, binds views, derives browseType, builds the list and header, then loads
     * the first page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Must run before the type switch below, because it fills type and the other extras from
        // the intent.
        ARouter.getInstance().inject(this);
        // Binds the @BindView fields from the layout set above; initView needs rvList and
        // refreshLayout to be bound already.
        ButterKnife.bind(this);

        setTitle(tvTitle,"数据分析");
        onBack(llLeft);
        // Maps the intent code to a Browse kind, e.g. type 21 gives TASK and type 5 gives
        // MATERIAL; codes outside the listed cases leave browseType null.
        switch (type){
            case 0:
                browseType=Browse.PRODUCT;
                break;
            case 1:
                browseType=Browse.RESOURCE;
                break;
            case 3:
                browseType=Browse.POSTER;
                break;
            case 5:
                browseType=Browse.MATERIAL;
                break;
            case 9:
                browseType=Browse.VIDEO;
                break;
            case 10:
                browseType=Browse.ACTIVITY;
                break;
            case 11:
                browseType=Browse.PROMOTION;
                break;
            case 21:
                browseType=Browse.TASK;
                break;
            case 22:
                browseType=Browse.DAILY;
                break;

        }
        // initView has to come first, since it creates the adapter and header views that the event
        // handlers fill. For types 3, 5 and 22 it already checks the scan tab, which fires the
        // radio listener and one refresh before the refresh call below.
        initView();

        refresh();
    }


    /**
     * Wires list paging and inflates the header with its count tabs. It then decides per type
     * which tabs are visible and which starts checked, and attaches the header to the adapter.
     */
    private void initView() {
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Pulling up loads the page numbered by the current p; pull-down refresh is wired at the
        // end of this method.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // A one-dp gap, passed through Utils.dip2px, separates the rows.
        int space = Utils.dip2px(mContext, 1);
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(space));
        rvList.setAdapter(mAdapter);

        // Inflated against the list's parent with attachToRoot false so its layout params resolve
        // there; it is added to the adapter as a header further down, not to that parent.
        View headView=getLayoutInflater().inflate(R.layout.browsedetail_head_view,(ViewGroup) rvList.getParent(),false);

        ll_nodata=headView.findViewById(R.id.ll_nodata);

        radioGroup=headView.findViewById(R.id.main_radiogroup);
        LinearLayout.LayoutParams params;
        // For type 3 only the scan tab stays visible, so the group wraps its content instead of
        // spanning the full width.
        if(type==3){
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        radioGroup.setLayoutParams(params);

        tvName=headView.findViewById(R.id.tv_name);
        tvSubject=headView.findViewById(R.id.tv_subject);
        tvDesc=headView.findViewById(R.id.tv_desc);

        rbView=headView.findViewById(R.id.rb_view);
        rbQrcode=headView.findViewById(R.id.rb_qrcode);
        rbForward=headView.findViewById(R.id.rb_forward);
        rbOrder=headView.findViewById(R.id.rb_order);
        rbSignup=headView.findViewById(R.id.rb_signup);
        rbPraise=headView.findViewById(R.id.rb_praise);
        rbParticipate=headView.findViewById(R.id.rb_participate);
        // Every check change sets action and starts a new refresh from page 1. The listener is set
        // before the setChecked calls below, so checking the scan tab for some types also switches
        // action to QRCODE and loads its data.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_view:
                        action=BrowseAction.VIEW;
                        break;
                    case R.id.rb_qrcode:
                        action=BrowseAction.QRCODE;
                        break;
                    case R.id.rb_forward:
                        action=BrowseAction.FORWARD;
                        break;
                    case R.id.rb_order:
                        action=BrowseAction.ORDER;
                        break;
                    case R.id.rb_signup:
                        action=BrowseAction.SIGNUP;
                        break;
                    case R.id.rb_praise:
                        action=BrowseAction.PRAISE;
                        break;
                    case R.id.rb_participate:
                        action=BrowseAction.PARTICIPATE;
                        break;
                    default:
                        break;
                }
                refresh();
            }
        });

        // The default tab set is view, forward and scan; the switch below adds or removes tabs per
        // type.
        rbView.setVisibility(View.VISIBLE);
        rbForward.setVisibility(View.VISIBLE);
        rbQrcode.setVisibility(View.VISIBLE);
        rbOrder.setVisibility(View.GONE);
        rbSignup.setVisibility(View.GONE);
        rbPraise.setVisibility(View.GONE);
        rbParticipate.setVisibility(View.GONE);
        // Per-type adjustments: type 0 adds the order tab, type 11 swaps forward for praise and
        // participate, and type 21 drops scan and shows the goal and deadline lines.
        switch (type){
            case 0:
                rbOrder.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvName.setVisibility(View.GONE);
                rbView.setVisibility(View.GONE);
                rbForward.setVisibility(View.GONE);
                // Checking scan here triggers the listener, so action becomes QRCODE before the
                // first refresh; types 5 and 22 do the same below.
                rbQrcode.setChecked(true);
                break;
            case 5:
                rbView.setVisibility(View.GONE);
                rbQrcode.setChecked(true);

                break;
            case 10:

                rbSignup.setVisibility(View.VISIBLE);

                break;
            case 11:
                rbPraise.setVisibility(View.VISIBLE);
                rbParticipate.setVisibility(View.VISIBLE);
                rbForward.setVisibility(View.GONE);
                break;
            case 21:
                rbQrcode.setVisibility(View.GONE);
                tvSubject.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                // For tasks the extra tab depends on the task enum: a product task gets orders, an
                // activity task gets sign-ups and a promotion task gets participants.
                switch (EnumUtil.getTaskEnumByCode(taskType)) {
                    case PRODUCT:
                        rbOrder.setVisibility(View.VISIBLE);
                        break;
                    case ACTIVITY:
                        rbSignup.setVisibility(View.VISIBLE);
                        break;
                    case PROMOTION:
                        rbParticipate.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 22:
                rbView.setVisibility(View.GONE);
                rbForward.setVisibility(View.GONE);
                rbQrcode.setChecked(true);
                break;
        }



        // Added last, once its tabs are configured. As a header it scrolls with the rows and stays
        // in place when setNewData replaces them.
        mAdapter.addHeaderView(headView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    /**
     * Restarts the current tab from page 1 and picks the request first by action, then by browse
     * kind. Nothing is returned here; results arrive later through the matching onDataSynEvent
     * handler.
     */
    private void refresh() {
        p = 1;
        switch (action) {
            case ORDER:
                // Task pages (type 21) scope orders by both targetId and id, while other kinds
                // pass only id; the second argument is always 0 here.
                if(type==21){
                    getService().getResourceManager().order(p, 0, targetId, id);

                }else{
                    getService().getResourceManager().order(p, 0, id);

                }

                break;
            case SIGNUP:
                if(type==21){
                    // Same split as for orders, but the type-21 call takes targetId first and id
                    // last.
                    getService().getPromotionManager().signUpInfo( targetId,p, id);

                }else{
                    getService().getPromotionManager().signUpInfo( id,p);

                }
                break;
            default:
                // Task statistics need two requests: statNum fills the header counts and goals,
                // and statList supplies the rows for the selected action.
                if(browseType==Browse.TASK){

                    getService().getTaskManager().statNum(id);
                    getService().getTaskManager().statList(id, action.getId(), p);
                }else if(browseType==Browse.MATERIAL){
                    getService().getMaterialManager().myForwardNum(id,1);
                    if(action==BrowseAction.QRCODE){
                        getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                    }else if(action==BrowseAction.FORWARD){
                        getService().getMaterialManager().myForward(id,p);

                    }
                }else{
                    // Every other kind uses viewDetail, which returns the header counts and a page
                    // of rows together.
                    getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                }

                break;
        }
    }

    /**
     * Requests page p for the current tab along the same paths as refresh, but without resetting
     * p. For tasks it skips statNum, so task header counts are reloaded only by refresh.
     */
    private void loadMore() {

        switch (action) {
            case ORDER:
                if(type==21){
                    getService().getResourceManager().order(p, 0, targetId, id);
                }else{
                    getService().getResourceManager().order(p, 0, id);
                }

                break;
            case SIGNUP:
                if(type==21){
                    getService().getPromotionManager().signUpInfo( targetId,p, id);
                }else{
                    getService().getPromotionManager().signUpInfo( id,p);
                }
                break;
            default:
                if(browseType==Browse.TASK){

                    getService().getTaskManager().statList(id, action.getId(), p);
                }else if(browseType==Browse.MATERIAL){
                    // The material forward count is requested again on each load-more, as it is in
                    // refresh.
                    getService().getMaterialManager().myForwardNum(id,1);

                    if(action==BrowseAction.QRCODE){
                        getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                    }else if(action==BrowseAction.FORWARD){
                        getService().getMaterialManager().myForward(id,p);

                    }
                }else{
                    getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                }

                break;
        }
    }

    /**
     * Task statistics results. Like every handler here, it returns early when isActive is false
     * and otherwise stops both the refresh and load-more spinners, whatever the event kind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(StatEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();

        refreshLayout.finishLoadMore();


        switch (event.getEvent()) {
            // Task header update: name, goals, deadline and all five count labels.
            case FETCH_NUM_SUCCESS:

                tvName.setVisibility(View.VISIBLE);
                tvName.setText(event.getNum().getName());
                // Lists only goals above zero. For example, aimViewCnt 100 and aimOrderCnt 5 give
                // "目标:  浏览人数100 订单数5", with a doubled space after the colon from the two separate
                // appends.
                StringBuilder str=new StringBuilder("");
                str.append("目标: ");
                if(event.getNum().getAimViewCnt()>0){
                    str.append(" 浏览人数"+ event.getNum().getAimViewCnt());
                }
                if(event.getNum().getAimForwardCnt()>0){
                    str.append(" 客户转发次数"+ event.getNum().getAimForwardCnt());
                }
                if(event.getNum().getAimOrderCnt()>0){
                    str.append(" 订单数"+ event.getNum().getAimOrderCnt());
                }
                if(event.getNum().getAimEnrollCnt()>0){
                    str.append(" 报名人数"+ event.getNum().getAimEnrollCnt());
                }
                if(event.getNum().getAimParticipateCnt()>0){
                    str.append(" 参与人数"+ event.getNum().getAimParticipateCnt());
                }
                tvSubject.setText(str.toString());
                // The end time is passed through Long.valueOf and formatted by DateUtil with the
                // ONLY_MINUTE pattern.
                tvDesc.setText("截止时间："+ DateUtil.dateToString(Long.valueOf(event.getNum().getTaskEndTime()), DateUtil.DatePattern.ONLY_MINUTE));

                // Each label is a three-character name, a newline and the count. Characters 0 to 3
                // get the dip2px(13) pixel size and the rest get dip2px(18); for a count of 12,
                // "查看数\n12" has length 6, so the newline and "12" take the larger size.
                String viewStr = String.format("查看数\n%s", event.getNum().getViewCnt());
                Spannable wordtoViewSpan = new SpannableString(viewStr);
                wordtoViewSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoViewSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, viewStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbView.setText(wordtoViewSpan);

                String forwardStr = String.format("转发数\n%s", event.getNum().getForwardCnt());
                Spannable wordtoforwardSpan = new SpannableString(forwardStr);
                wordtoforwardSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoforwardSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, forwardStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbForward.setText(wordtoforwardSpan);

                String orderStr = String.format("订单数\n%s", event.getNum().getOrderCnt());
                Spannable wordtoorderSpan = new SpannableString(orderStr);
                wordtoorderSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoorderSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, orderStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbOrder.setText(wordtoorderSpan);

                String signStr = String.format("报名数\n%s", event.getNum().getEnrollCnt());
                Spannable wordtosignSpan = new SpannableString(signStr);
                wordtosignSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtosignSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, signStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbSignup.setText(wordtosignSpan);

                String participateStr = String.format("参与数\n%s", event.getNum().getParticipateCnt());
                Spannable wordtoparticipateSpan = new SpannableString(participateStr);
                wordtoparticipateSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoparticipateSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, participateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbParticipate.setText(wordtoparticipateSpan);
                break;
            case FETCH_LIST_SUCCESS:
                // Page 1 replaces the rows and updates the empty state, while later pages append.
                // A null stat list is ignored, so p does not advance.
                if (event.getPage() == 1) {
                    if(event.getStatList()!=null){

                        setData(true, event.getStatList().getElements());
                    }
                } else if (event.getStatList() != null) {
                    setData(false, event.getStatList().getElements());
                }
                break;
            case FETCH_LIST_FAILED:
                // Failures only show the message; the rows and p stay unchanged.
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(OrderEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getPage() == 1) {
                    setData(true, event.getOrder().getElements());
                } else {
                    setData(false, event.getOrder().getElements());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Material forward results: a count event updates only the forward label, and a history event
     * supplies rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MaterialEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_FORWARD_COUNT_SUCCESS:
                if (event.getPage() == 1) {
                    // The label "转发记录" has four characters, so the small span ends at 4 rather
                    // than 3; a total of 8 gives "转发记录\n8", with the newline and 8 in the larger
                    // size.
                    String strDis = String.format("转发记录\n%s",
                            event.getMaterialForward().getTotalCount());
                    SpannableString sp = new SpannableString(strDis);
                    sp.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 4, strDis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbForward.setText(sp);
                }
                break;
            case FETCH_FORWARD_HISTORY_SUCCESS:
                if (event.getPage() == 1) {
                    setData(true, event.getMaterialForward().getElements());
                } else {
                    setData(false, event.getMaterialForward().getElements());
                }
                break;
            case FETCH_FORWARD_HISTORY_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Detail results used by most kinds. One event carries both the header counts and a page of
     * rows, so the header labels are rewritten on every page, including load-more pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ViewDetailEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getViewData() != null) {

                    // An empty name hides the name line instead of leaving a blank row.
                    if(TextUtils.isEmpty(event.getViewData().getName())){
                        tvName.setVisibility(View.GONE);
                    }else{
                        tvName.setText(event.getViewData().getName());
                        tvName.setVisibility(View.VISIBLE);
                    }
                    String viewStr = String.format("查看数\n%s", event.getViewData().getViewNum());
                    Spannable wordtoViewSpan = new SpannableString(viewStr);
                    wordtoViewSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoViewSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, viewStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbView.setText(wordtoViewSpan);

                    // Skipped for material, so the forward-record label set from MaterialEvent is
                    // not overwritten.
                    if(browseType!=Browse.MATERIAL){
                        String forwardStr = String.format("转发数\n%s", event.getViewData().getForwardNum());
                        Spannable wordtoforwardSpan = new SpannableString(forwardStr);
                        wordtoforwardSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wordtoforwardSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, forwardStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rbForward.setText(wordtoforwardSpan);
                    }

                    String orderStr = String.format("订单数\n%s", event.getViewData().getSignUpNum());
                    Spannable wordtoSpan = new SpannableString(orderStr);
                    wordtoSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, orderStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbOrder.setText(wordtoSpan);

                    String signupStr = String.format("报名数\n%s", event.getViewData().getSignUpNum());
                    Spannable wordtoSignupSpan = new SpannableString(signupStr);
                    wordtoSignupSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSignupSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, signupStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbSignup.setText(wordtoSignupSpan);

                    String scanStr = String.format("扫码数\n%s", event.getViewData().getScanQrCodeNum());
                    Spannable wordtoScanSpan = new SpannableString(scanStr);
                    wordtoScanSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoScanSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, scanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbQrcode.setText(wordtoScanSpan);

                    // The defaults match proType 1. proType 2 relabels the like count as "表单数" and
                    // keeps the join label; any other proType keeps the defaults.
                    String likeStr = String.format("点赞数\n%s", event.getViewData().getLikedNum());
                    String joinStr = String.format("参与数\n%s", event.getViewData().getJoinedNum());
                    switch (proType){
                        case 1:
                            likeStr = String.format("点赞数\n%s", event.getViewData().getLikedNum());
                            joinStr = String.format("参与数\n%s", event.getViewData().getJoinedNum());
                            break;
                        case 2:
                            likeStr = String.format("表单数\n%s", event.getViewData().getLikedNum());
                            joinStr = String.format("参与数\n%s", event.getViewData().getJoinedNum());
                            break;
                    }
                    Spannable qsLikeNumSpan = new SpannableString(likeStr);
                    qsLikeNumSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    qsLikeNumSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, likeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbPraise.setText(qsLikeNumSpan);

                    Spannable qsJoinNumSpan = new SpannableString(joinStr);
                    qsJoinNumSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    qsJoinNumSpan.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, joinStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbParticipate.setText(qsJoinNumSpan);
                    // Rows come from getPageResponseVo().getList(); page 1 replaces them and later
                    // pages append.
                    if (event.getPage() == 1) {
                        setData(true, event.getViewData().getPageResponseVo().getList());
                    } else {
                        setData(false, event.getViewData().getPageResponseVo().getList());
                    }

                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SignUpEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                if (event.getSignUpList() != null) {
                    if (event.getPage() == 1) {
                        setData(true, event.getSignUpList().getList());
                    } else {
                        setData(false, event.getSignUpList().getList());
                    }
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }


    /**
     * Applies one delivered page. p advances on every call, even for an empty page, so the next
     * load-more asks for the following page number. A refresh replaces all rows and shows the
     * header's empty view when size is 0, with null counting as 0. An append adds rows only when
     * the page has some and never changes the empty view.
     */
    private void setData(boolean isRefresh, List dataList) {
        p++;

        int size = 0;
        if (dataList != null) {
            size = dataList.size();
        }
        if (isRefresh) {
            if (size <= 0) {
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.GONE);
            }
            mAdapter.setNewData(dataList);
        } else {
            if (size > 0) {
                mAdapter.addData(dataList);
            }
        }

    }

    /**
     * Fills a row's image strip with at most four square thumbnails whose side is (display width −
     * 10 × 5 dp) / 4, doubled when the list has one image. On a 1080-px display where 5 dp is 15
     * px, that gives (1080 − 150) / 4 = 232 px, or 464 px for a single image. The only caller
     * passes a non-empty list.
     */
    private void initContent(LinearLayout imageContainer, List<String> images) {
        // Clears earlier thumbnails, because the container belongs to a row that may be recycled.
        imageContainer.removeAllViews();
        for (int i = 0; i < 4; i++) {
            // Returns as soon as the list runs out, so two images add exactly two views.
            if (i > (images.size() - 1)) {
                return;
            }
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_image_item, null);
            int width = Utils.getDisplayWidth(mContext);
            int space = Utils.dip2px(mContext, 5);
            int itemWidth = (width - 10 * space) / 4;
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            if (images.size() <= 1) {
                itemParams = new LinearLayout.LayoutParams(itemWidth * 2, itemWidth * 2);
            }
            itemParams.setMargins(space, 0, space, 0);
            itemView.setLayoutParams(itemParams);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_count);
            View vPic = itemView.findViewById(R.id.view_pic);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
            // Glide loads are skipped once the activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(images.get(i)).transform(new GlideRoundTransformation(mContext, 4)).placeholder(R.drawable.ic_pic_loading).into(imageView);
            }

            itemView.setTag(images.get(i));
            textView.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
            // With more than four images the fourth thumbnail shows an overlay with the remainder;
            // for example, 7 images give "+3".
            if (i == 3 && ((images.size() - 4) > 0)) {
                textView.setVisibility(View.VISIBLE);
                vPic.setVisibility(View.VISIBLE);
                textView.setText("+" + (images.size() - 4));
            }
            imageContainer.addView(itemView);
        }
    }


    /**
     * Binds every row with the single item_view_detail layout and shows one of its sections (view,
     * order, sign-up or material) according to the activity's current action and browseType. An
     * item of another class than the tab expects is skipped, leaving the recycled row as it was.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public CustomerAdapter() {
            super(R.layout.item_view_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            switch (action) {
                case ORDER:
                    if(item instanceof OrderDetail){
                        helper.getView(R.id.ll_view).setVisibility(View.GONE);
                        helper.getView(R.id.ll_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                        OrderDetail order = (OrderDetail)item;
                        helper.setText(R.id.tv_status_value, order.getOrderStatusStr());
                        // Status 3 shows the check-circle icon string; every other status shows
                        // the hourglass.
                        if (order.getOrderStatus()==3) {

                            helper.setText(R.id.tv_progress, R.string.check_circle);

                        } else {
                            helper.setText(R.id.tv_progress, R.string.hourglass);
                        }
                        helper.setText(R.id.tv_customer_order, "客户:" + order.getWxName());
                        helper.setText(R.id.tv_time_order, "下单时间:" + order.getGmt_create());

                        helper.setText(R.id.tv_order_money, String.format("实收:%s元", Utils.cent2Y(Long.valueOf(order.getActualFee()))));
                        int productCount = 0;
                        // More than one order item switches to the picture strip titled with the
                        // card name, and the quantities are summed; items with quantities 2 and 3
                        // give productCount 5.
                        if (!CollectionUtil.isEmpty(order.getOrderItems()) && order.getOrderItems().size() > 1) {
                            for (OrderDetail.OrderItemsBean bean : order.getOrderItems()) {
                                productCount += bean.getProductQuantity();
                            }
                            helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_product_one).setVisibility(View.GONE);
                            helper.setText(R.id.tv_title, order.getCardName());
                            // Three or more items fill all three slots from the first three items;
                            // exactly two items hide the third slot.
                            if (order.getOrderItems().size() >= 3) {
                                Glide.with(mContext).load(order.getOrderItems().get(0).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic1));
                                Glide.with(mContext).load(order.getOrderItems().get(1).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic2));
                                Glide.with(mContext).load(order.getOrderItems().get(2).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic3));
                                helper.getView(R.id.iv_pic3).setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(mContext).load(order.getOrderItems().get(0).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic1));
                                Glide.with(mContext).load(order.getOrderItems().get(1).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic2));
                                helper.getView(R.id.iv_pic3).setVisibility(View.GONE);
                            }
                        } else {
                            // Zero or one item uses the single-product layout; its title, unit
                            // price and image are set only when an item exists.
                            helper.getView(R.id.ll_pics).setVisibility(View.GONE);
                            helper.getView(R.id.ll_product_one).setVisibility(View.VISIBLE);
                            if (!CollectionUtil.isEmpty(order.getOrderItems())) {

                                helper.setText(R.id.tv_title, order.getOrderItems().get(0).getProductName());
                                helper.setText(R.id.tv_title, order.getOrderItems().get(0).getProductName());
                                helper.setText(R.id.tv_one_price, "单价:" + Utils.cent2Y(Long.valueOf(order.getOrderItems().get(0).getProductSalePrice())));

                                Glide.with(mContext).load(order.getOrderItems().get(0).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic));
                            }

                        }
                        helper.setText(R.id.tv_product_count, String.format("共%d件商品", productCount));

                        // The listener is set on every bind, so a recycled row opens the order it
                        // now shows; the route carries orderNo.
                        helper.getView(R.id.ll_order).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/activity/myOrderDetailA").withString("orderNo", order.getOrderNo()).navigation();
                            }
                        });
                    }



                    break;
                case SIGNUP:
                    // Sign-up rows show the sign-up time, the nickname and a circular avatar, and
                    // a tap opens the sign-up detail route with the entry id.
                    if(item instanceof SignUpList.ListBean){
                        helper.getView(R.id.ll_view).setVisibility(View.GONE);
                        helper.getView(R.id.ll_order).setVisibility(View.GONE);
                        helper.getView(R.id.ll_signup).setVisibility(View.VISIBLE);
                        SignUpList.ListBean sign=(SignUpList.ListBean)item;
                        helper.setText(R.id.tv_time_signup, sign.getSignUpTime());
                        helper.setText(R.id.tv_customer_signup, sign.getWxUserInfo().getNickname());

                        if (!((Activity) mContext).isFinishing()) {

                            Glide.with(mContext).load(sign.getWxUserInfo().getHeadimgurl())
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.drawable.default_my_avatar)
                                    .into((ImageView) helper.getView(R.id.iv_avatar_signup));
                        }
                        helper.getView(R.id.ll_signup).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/activity/SignUpDetailA").withLong("id",sign.getId()).navigation();
                            }
                        });

                    }


                    break;
                default:
                    // Material forward records use their own section; every other row on the
                    // default tabs is a StatItem.
                    if (browseType==Browse.MATERIAL && action==BrowseAction.FORWARD) {
                        if(item instanceof MaterialForward.ElementsBean){

                            MaterialForward.ElementsBean material=(MaterialForward.ElementsBean)item;
                            helper.getView(R.id.ll_view).setVisibility(View.GONE);
                            helper.getView(R.id.ll_order).setVisibility(View.GONE);
                            helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                            helper.getView(R.id.ll_material).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_user).setVisibility(View.GONE);
                            helper.getView(R.id.ll_share).setVisibility(View.GONE);
                            // Content text is hidden when empty so no blank line sits above the
                            // pictures.
                            if(TextUtils.isEmpty(material.getContent())){
                                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                            }else{
                                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                            }
                            helper.setText(R.id.tv_content, material.getContent());
                            if (!CollectionUtil.isEmpty(material.getImages())) {
                                helper.getView(R.id.ll_material_pics).setVisibility(View.VISIBLE);
                                initContent((LinearLayout) helper.getView(R.id.ll_material_pics), material.getImages());
                            } else {
                                helper.getView(R.id.ll_material_pics).setVisibility(View.GONE);
                            }
                            // createOn is passed through Long.valueOf and formatted with the
                            // ONLY_MONTH_SEC pattern.
                            helper.setText(R.id.tv_material_time, DateUtil.dateToString(Long.valueOf(material.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));

                            helper.getView(R.id.ll_material).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes tab as -1 together with the forward id.
                                    ARouter.getInstance().build("/activity/MaterialDetailA").withLong("tab", -1).withLong("forwardId", material.getId()).navigation();
                                }
                            });
                        }

                    } else {

                        // Stat rows: shared fields are set for every action, then the action
                        // decides which of source, read time and count badge appear and what a tap
                        // does.
                        if(item instanceof  StatItem){
                            StatItem statItem=(StatItem)item;
                            helper.getView(R.id.ll_material).setVisibility(View.GONE);
                            helper.getView(R.id.ll_view).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_order).setVisibility(View.GONE);
                            helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                            // Hidden first, because the count badge belongs only to participate
                            // rows and this view may be recycled from one.
                            helper.getView(R.id.ll_praise_count).setVisibility(View.GONE);
                            // createOn is wrapped in a Date and shown to the minute.
                            helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(statItem.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));

                            helper.setText(R.id.tv_from,statItem.getFrom());
                            // The viewing time in seconds is formatted by DateUtil.formatSeconds.
                            helper.setText(R.id.tv_view_time,DateUtil.formatSeconds(statItem.getViewSeconds()));

                            // An empty listener replaces any listener left on a recycled row from
                            // the praise or participate tab; those tabs set their own listener
                            // below.
                            helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            // VIEW shows both the source and the read time, QRCODE shows only the
                            // source, and FORWARD, PRAISE and PARTICIPATE show neither.
                            if(action==BrowseAction.VIEW){
                                helper.getView(R.id.tv_from).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_read).setVisibility(View.VISIBLE);
                            }else if(action==BrowseAction.FORWARD){
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                            }else if(action==BrowseAction.QRCODE){
                                helper.getView(R.id.tv_from).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                            }else if(action==BrowseAction.PRAISE){
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                                helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only proType 2 has a detail page; it receives the stat
                                        // item's id and its wxUserId.
                                        switch (proType){
                                            case 1:
                                                break;
                                            case 2:
                                                ARouter.getInstance().build("/activity/PromotionFormDetailA").withLong("id",statItem.getId()).withLong("wxUserId",statItem.getWxUserId()).navigation();
                                                break;
                                        }
                                    }
                                });
                            }else if(action==BrowseAction.PARTICIPATE){
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);

                                helper.getView(R.id.ll_praise_count).setVisibility(View.VISIBLE);

                                // A null likedNum hides the badge. Otherwise the label is chosen
                                // by proType and then overwritten by marketType when that is 1 or
                                // 2, so marketType decides whenever it matches.
                                if(statItem.getLikedNum()!=null){
                                    switch (proType){
                                        case 1:
                                            helper.setText(R.id.tv_plus_label,"赞");
                                            break;
                                        case 2:
                                            helper.setText(R.id.tv_plus_label,"客户");
                                            break;
                                    }

                                    switch (statItem.getMarketType()){
                                        case 1:
                                            helper.setText(R.id.tv_plus_label,"赞");
                                            break;
                                        case 2:
                                            helper.setText(R.id.tv_plus_label,"客户");
                                            break;
                                    }


                                    // Counts above 99 have the "+n" text replaced by a fixed
                                    // capped text.
                                    helper.setText(R.id.tv_praise_count,"+"+statItem.getLikedNum());
                                    if(statItem.getLikedNum()>99){
                                        helper.setText(R.id.tv_praise_count,"+99.");
                                    }
                                }else{
                                    helper.getView(R.id.ll_praise_count).setVisibility(View.GONE);
                                }

                                helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the action list for this entry, passing the
                                        // activity's id as taskId.
                                        ARouter.getInstance().build("/activity/PromotionActionListA").withLong("id",statItem.getId()).withLong("taskId",id).navigation();

                                    }
                                });

                            }


                            // The region and phone model lines are hidden when empty, so a
                            // recycled row does not keep old values.
                            helper.setText(R.id.tv_customer, statItem.getCustomerNamme());
                            if(!TextUtils.isEmpty(statItem.getCustomerRegion())){
                                helper.setText(R.id.tv_region, statItem.getCustomerRegion());
                                helper.getView(R.id.ll_region).setVisibility(View.VISIBLE);
                            }else{
                                helper.getView(R.id.ll_region).setVisibility(View.GONE);
                            }
                            if(!TextUtils.isEmpty(statItem.getPhoneModel())){
                                helper.setText(R.id.tv_phone, statItem.getPhoneModel());
                                helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
                            }else{
                                helper.getView(R.id.ll_phone).setVisibility(View.GONE);
                            }





                            // Avatar loads are skipped once the activity is finishing.
                            if (!((Activity) mContext).isFinishing()) {

                                Glide.with(mContext).load(statItem.getHeadImage())
                                        .transform(new GlideCircleTransform(mContext))
                                        .placeholder(R.drawable.default_my_avatar)
                                        .into((ImageView) helper.getView(R.id.iv_avatar));
                            }
                        }

                    }
                    break;
            }

        }


    }


}
