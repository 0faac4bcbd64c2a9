/*
 * Shows analytics for one item or one task: a header of radio tabs carrying counts, and a paged
 * list of records for the selected tab. The launch extras pick the browse type and which tabs are
 * visible. Checking a tab sets the shared action field and calls refresh, which resets the page
 * and requests page one from a manager chosen by type and action. Results come back as EventBus
 * events on the main thread; each handler stops the refresh spinners, relabels the tabs and hands
 * the list to setData, which replaces or appends rows and advances the page counter. For tasks
 * (type 21), a stat request first fills the header and picks the default tab, and only then is the
 * list requested.
 */
package com.dordaria.app.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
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
import com.sdk.type.Menu;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path, so other screens open it through ARouter. The autowired fields
 * below are filled from the route's extras by the ARouter injection in onCreate.
 */
@Route(path = "/activity/BrowseDetailA")
public class BrowseDetailActivity extends BaseActivity {
    /**
     * Id of the browsed item, or the task id when type is 21; every request method passes it to
     * the managers.
     */
    @Autowired
    long id;
    /**
     * Category code mapped to browseType in onCreate. The value 21 marks a task and sends the
     * default requests to the task manager. Codes not in that switch leave browseType null.
     */
    @Autowired
    int type;
    /**
     * Read as 1 or 2 by the view-detail handler and the adapter to word the praise tab and the row
     * labels. With 2, praise rows open a form detail.
     */
    @Autowired
    int proType;
    /**
     * Resolved through EnumUtil.getTaskEnumByCode to decide which tabs a task shows, and whether
     * forwards are labelled as scans.
     */
    @Autowired
    int taskType;
    /**
     * Used only on the task path, where order and sign-up lists are requested with this id
     * together with the task id.
     */
    @Autowired
    long targetId;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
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
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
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

    /**
     * Holds a CustomerAdapter whose header view carries the tab group and the summary texts.
     */
    BaseQuickAdapter mAdapter;

    /**
     * Next page to request. refresh sets it to 1 and setData adds one after each response, so
     * loadMore always asks for the page after the last one received.
     */
    private int p = 1;//分页每页起始页码为1
    /**
     * Set by refresh. onCreate and the stat handler read it to tell whether a tab-check listener
     * has already sent the list request, so they don't send it a second time.
     */
    private boolean listRequested;
    private RadioGroup radioGroup;
    private RadioButton rbView;
    private RadioButton rbForward;
    private RadioButton rbQrcode;
    private RadioButton rbOrder;
    private RadioButton rbSignup;
    private RadioButton rbPraise;
    private RadioButton rbParticipate;
    /**
     * Currently selected tab. refresh, loadMore and the adapter's convert all read it. It is
     * changed by the tab listener and by the stat handler.
     */
    private BrowseAction action = BrowseAction.VIEW;
    private TextView tvName;
    private TextView tvSubject;//任务目标
    private TextView tvDesc;//任务截止时间
    /**
     * Null until the type switch in onCreate maps a known code.
     */
    private Browse browseType;//浏览模板

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_title);
        // Must run before anything reads type, id or the other autowired fields; until then they
        // still hold their defaults.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "数据分析");
        onBack(llLeft);

        // Switches the order tab wording before any count label is built. Every later
        // String.format of orderLabel uses this value.
        if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType()){
            orderLabel = "订单数 \n%s";
        }

        // Maps the numeric type to a Browse value, whose getId is sent as the view-detail
        // category.
        switch (type) {
            case 0://产品
                browseType = Browse.PRODUCT;
                break;
            case 1:
                browseType = Browse.RESOURCE;
                break;
            case 3://海报
                browseType = Browse.POSTER;
                break;
            case 5://素材
                browseType = Browse.MATERIAL;
                break;
            case 7:
                browseType = Browse.CASES;
                break;
            case 8:
                browseType = Browse.SOLUTION;
                break;
            case 9:
                browseType = Browse.VIDEO;
                break;
            case 10://活动
                browseType = Browse.ACTIVITY;
                break;
            case 11://推广
                browseType = Browse.PROMOTION;
                break;
            case 12:
                browseType = Browse.BROCHURE;
                break;
            case 13://网盘
                browseType = Browse.NETDISK;
                break;
            case 22:
                browseType = Browse.DAILY;
                break;
            case 21://任务
                browseType = Browse.TASK;
                break;
        }
        // Builds the header before any request. Checking a tab inside initView fires the tab
        // listener, whose refresh sends the first list request and sets listRequested.
        initView();
        // A task first asks only for its stats; the list request follows from the
        // FETCH_NUM_SUCCESS handler once the default tab is known.
        if (type == 21) {
            getService().getTaskManager().taskStat(id);
        } else if (!listRequested) {
            switch (action) {
                case ORDER://下单
                    getService().getResourceManager().order(p, 0, id);
                    break;
                case SIGNUP://报名
                    getService().getPromotionManager().signUpInfo(id, p);
                    break;
                default:
                    // For material, the forward count is always requested with page 1 to fill the
                    // forward tab label. The list itself is requested only for the QR-code or
                    // forward tab; other actions send no list request here.
                    if (browseType == Browse.MATERIAL) {
                        getService().getMaterialManager().myForwardNum(id, 1);
                        if (action == BrowseAction.QRCODE) {
                            getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                        }  else if (action == BrowseAction.FORWARD) {
                            getService().getMaterialManager().myForward(id, p);
                        }
                    } else {
                        getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                    }
            }
        }
    }

    private void initView() {
        // A new adapter with a null data list, so rows appear only after the first setData.
        mAdapter = new CustomerAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //设置上啦加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Continues with the current p, which setData has already moved past the last page
                // loaded.
                loadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        // Inflated against the list's parent so layout params resolve, but not attached there; it
        // becomes the adapter's header further down.
        View view = getLayoutInflater().inflate(R.layout.browsedetail_head_view, (ViewGroup) rvList.getParent(), false);
        // This is the no-data view inside the header, not the bound llNodata; setData toggles this
        // one.
        ll_nodata = view.findViewById(R.id.ll_nodata);
        radioGroup = view.findViewById(R.id.main_radiogroup);
        LinearLayout.LayoutParams layoutParams;
        // For posters the tab group only wraps its content; every other type stretches it to the
        // full width.
        if (type == 3) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        radioGroup.setLayoutParams(layoutParams);
        tvName = view.findViewById(R.id.tv_name);
        tvSubject = view.findViewById(R.id.tv_subject);
        tvDesc = view.findViewById(R.id.tv_desc);
        rbView = view.findViewById(R.id.rb_view);
        rbQrcode = view.findViewById(R.id.rb_qrcode);
        rbForward = view.findViewById(R.id.rb_forward);
        rbOrder = view.findViewById(R.id.rb_order);
        rbSignup = view.findViewById(R.id.rb_signup);
        rbPraise = view.findViewById(R.id.rb_praise);
        rbParticipate = view.findViewById(R.id.rb_participate);

        // 监听段内切换事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves action as it was but still triggers refresh.
                switch (checkedId) {
                    case R.id.rb_view:
                        action = BrowseAction.VIEW;
                        break;
                    case R.id.rb_order:
                        action = BrowseAction.ORDER;
                        break;
                    case R.id.rb_signup:
                        action = BrowseAction.SIGNUP;
                        break;
                    case R.id.rb_forward:
                        action = BrowseAction.FORWARD;
                        break;
                    case R.id.rb_qrcode:
                        action = BrowseAction.QRCODE;
                        break;
                    case R.id.rb_praise:
                        action = BrowseAction.PRAISE;
                        break;
                    case R.id.rb_participate:
                        action = BrowseAction.PARTICIPATE;
                        break;
                }
                // Every tab change reloads from page one, so rows from the previous tab are
                // replaced.
                refresh();
            }
        });

        // Default tab set: view, forward and QR code visible. The branches below adjust it per
        // task kind or per type.
        rbView.setVisibility(View.VISIBLE);
        rbForward.setVisibility(View.VISIBLE);
        rbQrcode.setVisibility(View.VISIBLE);
        rbOrder.setVisibility(View.GONE);
        rbSignup.setVisibility(View.GONE);
        rbPraise.setVisibility(View.GONE);
        rbParticipate.setVisibility(View.GONE);

        // Tasks never show the QR-code tab but do show the goal and deadline lines. Their
        // visibility is set again when the stats arrive.
        if (type == 21) { //如果是任务类型的
            rbQrcode.setVisibility(View.GONE);
            tvSubject.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            // Reveals the single tab that matches the task kind; view and forward stay visible
            // except for material.
            switch (EnumUtil.getTaskEnumByCode(taskType)) {
                case PRODUCT:
                    //下单
                    rbOrder.setVisibility(View.VISIBLE);
                    break;
                case ACTIVITY:
                    //报名
                    rbSignup.setVisibility(View.VISIBLE);
                    break;
                case PROMOTION:
                    //参与
                    rbParticipate.setVisibility(View.VISIBLE);
                    break;
                // For material tasks both the view and forward tabs end up hidden, and checking
                // forward fires the listener with FORWARD.
                case MATERIAL:
                    //转发+扫码
                    rbForward.setVisibility(View.VISIBLE);
                    rbView.setVisibility(View.GONE);
                    rbForward.setVisibility(View.GONE);
                    rbForward.setChecked(true);
                    break;
            }
        } else {
            // Fires the listener, which sets VIEW and calls refresh. For types 3, 5 and 22 a
            // second check of the QR-code tab fires it again with QRCODE.
            rbView.setChecked(true);
            // Per-type tab set: products add order, activities add sign-up, and promotions swap
            // forward for praise and participate. Posters, material and the type 22 case keep only
            // QR code; type 13 drops forward.
            switch (type) {
                case 0://产品方案
                    rbOrder.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    //报名
                    rbSignup.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    //推广
                    rbPraise.setVisibility(View.VISIBLE);
                    rbParticipate.setVisibility(View.VISIBLE);
                    rbForward.setVisibility(View.GONE);
                    break;
                case 3:
                    tvName.setVisibility(View.GONE);
                    rbView.setVisibility(View.GONE);
                    rbForward.setVisibility(View.GONE);
                    rbQrcode.setChecked(true);
                    break;
                case 5:
                    rbView.setVisibility(View.GONE);
                    rbForward.setVisibility(View.GONE);
                    rbQrcode.setChecked(true);
                    break;
                case 13:
                    rbForward.setVisibility(View.GONE);
                    break;
                case 22:
                    rbView.setVisibility(View.GONE);
                    rbForward.setVisibility(View.GONE);
                    rbQrcode.setChecked(true);
                    break;
            }
        }

        //添加 head view
        mAdapter.addHeaderView(view);
        // Pull-to-refresh follows the same path as a tab change.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Resets paging, marks the list as requested, and picks the request from type and action. Each
     * reply arrives as an event handled below.
     */
    private void refresh() {
        p = 1;
        listRequested = true;
        // On the task path, order and sign-up lists are scoped by targetId plus the task id, and
        // every other tab goes to statList with the action's id.
        if (type == 21) {
            switch (action) {
                case ORDER://下单
                    getService().getResourceManager().order(p, 0, targetId, id);
                    break;
                case SIGNUP://报名
                    getService().getPromotionManager().signUpInfo(targetId, p, id);
                    break;
                default:
                    getService().getTaskManager().statList(id, action.getId(), p);
                    break;
            }
        } else {
            switch (action) {
                case ORDER://下单
                    getService().getResourceManager().order(p, 0, id);
                    break;
                case SIGNUP://报名
                    getService().getPromotionManager().signUpInfo(id, p);
                    break;
                default:
                    // Same material split as in onCreate: the count request always uses page 1,
                    // and the list is fetched only for QR code or forward.
                    if (browseType == Browse.MATERIAL) {
                        getService().getMaterialManager().myForwardNum(id, 1);
                        if (action == BrowseAction.QRCODE) {
                            getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                        }  else if (action == BrowseAction.FORWARD) {
                            getService().getMaterialManager().myForward(id, p);
                        }
                    } else {
                        getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                    }
            }
        }
    }

    /**
     * Mirrors refresh without resetting p or listRequested, so it asks for whatever page setData
     * advanced p to.
     */
    private void loadMore() {
        if (type == 21) {
            switch (action) {
                case ORDER://下单
                    getService().getResourceManager().order(p, 0, targetId, id);
                    break;
                case SIGNUP://报名
                    getService().getPromotionManager().signUpInfo(targetId, p, id);
                    break;
                default:
                    getService().getTaskManager().statList(id, action.getId(), p);
                    break;
            }
        } else {
            switch (action) {
                case ORDER://下单
                    getService().getResourceManager().order(p, 0, id);
                    break;
                case SIGNUP://报名
                    getService().getPromotionManager().signUpInfo(id, p);
                    break;
                default:
                    if (browseType == Browse.MATERIAL) {
                        // Unlike refresh, this passes the current page to the count request rather
                        // than 1.
                        getService().getMaterialManager().myForwardNum(id, p);
                        if (action == BrowseAction.QRCODE) {
                            getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                        }  else if (action == BrowseAction.FORWARD) {
                            getService().getMaterialManager().myForward(id, p);
                        }
                    } else {
                        getService().getResourceManager().viewDetail(id, p, browseType.getId(), action.getId());
                    }
            }
        }
    }

    /**
     * Handles task stats and task list pages. The stats fill the header and choose the default
     * tab; the list pages go to setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final StatEvent event) {
        // isActive comes from BaseActivity; while it is false the event is ignored and the
        // spinners are left running.
        if (!isActive) {
            return;
        }
        // Stops both spinners whatever the outcome, since the event does not say whether it
        // answers a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            // Builds the goal line from each target above zero. For example, targets of 100 views
            // and 0 forwards give "目标:  浏览人数100".
            case FETCH_NUM_SUCCESS://统计数
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(event.getNum().getName());
                StringBuilder builder = new StringBuilder("");
                builder.append("目标: ");
                if (event.getNum().getAimViewCnt() > 0) {
                    builder.append(" 浏览人数" + event.getNum().getAimViewCnt());
                }
                if (event.getNum().getAimForwardCnt() > 0) {
                    // Material tasks count scans, so the forward target is worded as scan times.
                    switch (EnumUtil.getTaskEnumByCode(taskType)){
                        case MATERIAL:
                            builder.append(" 客户扫码次数" + event.getNum().getAimForwardCnt());
                            break;
                        default:
                            builder.append(" 客户转发次数" + event.getNum().getAimForwardCnt());
                            break;
                    }
                }
                if (event.getNum().getAimOrderCnt() > 0) {
                    // Same menu switch as the orderLabel choice in onCreate: order count for the
                    // product menu, collected info otherwise.
                    if (App.getInstance().getAppMenu() == Menu.PRODUCT.getType())
                        builder.append(" 订单数" + event.getNum().getAimOrderCnt());
                    else
                        builder.append(" 收集信息" + event.getNum().getAimOrderCnt());
                }
                if (event.getNum().getAimEnrollCnt() > 0) {
                    builder.append(" 报名人数" + event.getNum().getAimEnrollCnt());
                }
                if (event.getNum().getAimParticipateCnt() > 0) {
                    builder.append(" 参与人数" + event.getNum().getAimParticipateCnt());
                }
                tvSubject.setText(builder.toString());
                // The end time arrives as a string, is parsed with Long.valueOf and formatted to
                // the minute; a non-numeric value throws NumberFormatException.
                tvDesc.setText("截止时间：" + DateUtil.dateToString(Long.valueOf(event.getNum().getTaskEndTime()), DateUtil.DatePattern.ONLY_MINUTE));
                // The first three characters stay at 13dp and the newline plus count at 18dp. For
                // example, "查看数\n25" has length 6, so 0–3 is small and 3–6 is large.
                String label1 = String.format("查看数\n%s", event.getNum().getViewCnt());
                Spannable span1 = new SpannableString(label1);
                span1.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 大号字体字号
                span1.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbView.setText(span1);

                String label2 = String.format("转发数\n%s", event.getNum().getForwardCnt());
                // Material tasks relabel the forward tab as scans with the same count.
                switch (EnumUtil.getTaskEnumByCode(taskType)){
                    case MATERIAL:
                        label2 = String.format("扫码数\n%s", event.getNum().getForwardCnt());
                        break;
                }
                Spannable span2 = new SpannableString(label2);
                span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbForward.setText(span2);
                // Both orderLabel variants have a four-character prefix ("订单数 " or "收集信息"), hence
                // the split at 4 instead of 3.
                String label3 = String.format(orderLabel, event.getNum().getOrderCnt());
                Spannable span3 = new SpannableString(label3);
                span3.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 4, label3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbOrder.setText(span3);

                String label4 = String.format("报名数\n%s", event.getNum().getEnrollCnt());
                Spannable span4 = new SpannableString(label4);
                span4.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span4.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbSignup.setText(span4);

                String label5 = String.format("参与数\n%s", event.getNum().getParticipateCnt());
                Spannable span5 = new SpannableString(label5);
                span5.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span5.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbParticipate.setText(span5);

                // A tab is shown only when its target is above zero, so tasks without a target for
                // an action hide that tab.
                if (event.getNum().getAimViewCnt() > 0) {
                    rbView.setVisibility(View.VISIBLE);
                } else rbView.setVisibility(View.GONE);
                if (event.getNum().getAimForwardCnt() > 0) {
                    rbForward.setVisibility(View.VISIBLE);
                } else rbForward.setVisibility(View.GONE);
                if (event.getNum().getAimOrderCnt() > 0) {
                    rbOrder.setVisibility(View.VISIBLE);
                } else rbOrder.setVisibility(View.GONE);
                if (event.getNum().getAimParticipateCnt() > 0) {
                    rbParticipate.setVisibility(View.VISIBLE);
                } else rbParticipate.setVisibility(View.GONE);
                if (event.getNum().getAimEnrollCnt() > 0) {
                    rbSignup.setVisibility(View.VISIBLE);
                } else rbSignup.setVisibility(View.GONE);
                // Cleared before the checks below. If a check changes the selection, the
                // listener's refresh sets it true again. If the tab was already checked, or no
                // target is set, the flag stays false and the list is requested directly.
                listRequested = false;
                // View takes precedence over forward as the default tab. With neither target set,
                // the previous action is kept.
                if (event.getNum().getAimViewCnt() > 0) {
                    action = BrowseAction.VIEW;
                    rbView.setChecked(true);
                } else if (event.getNum().getAimForwardCnt() > 0) {
                    action = BrowseAction.FORWARD;
                    rbForward.setChecked(true);
                }
                if (!listRequested) {
                    getService().getTaskManager().statList(id, action.getId(), p);
                }
                break;
            case FETCH_LIST_SUCCESS://列表数
                // Page 1 replaces the list and any other page appends; a null stat list leaves the
                // rows and p untouched.
                if (event.getPage() == 1) {
                    if (event.getStatList() != null) {
                        setData(true, event.getStatList().getElements());
                    }
                } else if (event.getStatList() != null) {
                    setData(false, event.getStatList().getElements());
                }
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Order list pages for the order tab, on both the task path and the item path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final OrderEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // Page 1 replaces the rows and later pages append; getOrder is used without a null
                // check.
                if (event.getPage() == 1) {
                    setData(true, event.getOrder().getElements());
                } else {
                    setData(false, event.getOrder().getElements());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * The instance initializer runs at construction, before onCreate may swap it to the order
     * wording.
     */
    String orderLabel = "收集信息\n%s";

    /**
     * Material forward count and forward history. The count only relabels the forward tab; the
     * history fills the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final MaterialEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            // Only the page-1 count updates the label. Its four-character prefix "转发记录" sets the
            // split at 4.
            case FETCH_FORWARD_COUNT_SUCCESS:
                if (event.getPage() == 1) {
                    String label2 = String.format("转发记录\n%s", event.getMaterialForward().getTotalCount());
                    SpannableString span2 = new SpannableString(label2);
                    span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 4, label2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbForward.setText(span2);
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
        }
    }

    /**
     * Per-item view details: one response carries all tab counts plus one page of records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final ViewDetailEvent event) {
        if (!isActive) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // A null payload only stops the spinners, and it neither clears the rows nor
                // advances p.
                if (event.getViewData() != null) {
                    // An empty name hides the name line rather than showing a blank.
                    if (TextUtils.isEmpty(event.getViewData().getName())) {
                        tvName.setVisibility(View.GONE);
                    } else {
                        tvName.setText(event.getViewData().getName());
                        tvName.setVisibility(View.VISIBLE);
                    }
                    String label1 = String.format("查看数\n%s", event.getViewData().getViewNum());
                    Spannable span1 = new SpannableString(label1);
                    span1.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 大号字体字号
                    span1.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbView.setText(span1);

                    // Material keeps the forward-record label set from the MaterialEvent count
                    // instead of this forward number.
                    if (browseType != Browse.MATERIAL) {
                        String label2 = String.format("转发数\n%s", event.getViewData().getForwardNum());
                        Spannable span2 = new SpannableString(label2);
                        span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rbForward.setText(span2);
                    }
                    // The order tab and the sign-up tab both take their number from getSignUpNum.
                    String label3 = String.format(orderLabel, event.getViewData().getSignUpNum());
                    Spannable span3 = new SpannableString(label3);
                    span3.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span3.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 4, label3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbOrder.setText(span3);

                    String label4 = String.format("报名数\n%s", event.getViewData().getSignUpNum());
                    Spannable span4 = new SpannableString(label4);
                    span4.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span4.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbSignup.setText(span4);

                    // A scan count of zero or below is shown as 0.
                    String label5 = String.format("扫码数\n%s", event.getViewData().getScanQrCodeNum() > 0 ? event.getViewData().getScanQrCodeNum() : 0L);
                    Spannable span5 = new SpannableString(label5);
                    span5.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span5.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbQrcode.setText(span5);

                    String label6 = String.format("点赞数\n%s", event.getViewData().getLikedNum());
                    String label7 = String.format("参与数\n%s", event.getViewData().getJoinedNum());

                    // proType 2 renames the praise tab to a form count, still taken from
                    // getLikedNum. Any other value keeps the like wording set above.
                    switch (proType) {
                        case 1://点赞
                            label6 = String.format("点赞数\n%s", event.getViewData().getLikedNum());
                            label7 = String.format("参与数\n%s", event.getViewData().getJoinedNum());
                            break;
                        case 2://表单
                            label6 = String.format("表单数\n%s", event.getViewData().getLikedNum());
                            label7 = String.format("参与数\n%s", event.getViewData().getJoinedNum());
                            break;
                    }
                    Spannable span6 = new SpannableString(label6);
                    span6.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span6.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbPraise.setText(span6);

                    Spannable span7 = new SpannableString(label7);
                    span7.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 13)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span7.setSpan(new AbsoluteSizeSpan(Utils.dip2px(mContext, 18)), 3, label7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rbParticipate.setText(span7);
                    // Rows come from the nested page response; page 1 replaces them and later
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
        }
    }

    /**
     * Sign-up list pages for the sign-up tab; a null list leaves the rows and p as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final SignUpEvent event) {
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
        }
    }

    /**
     * Advances p on every call, even when the page is empty, so a later loadMore asks for the next
     * page number. For example, refresh asks for page 1 and p becomes 2; loadMore then asks for
     * page 2 and p becomes 3.
     */
    private void setData(boolean isRefresh, List data) {
        p++;
        // A null list counts as empty.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // The no-data view depends only on a refreshed first page; appended pages never change
            // it.
            if (size <= 0) {
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.GONE);
            }
            mAdapter.setNewData(data);
        } else {
            // Empty later pages add nothing, leaving the existing rows in place.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * Assigned from the header in initView; null until then.
     */
    private LinearLayout ll_nodata;

    /**
     * One row layout serves every tab. convert shows the sub-layout matching the current action
     * and reads the activity's action, browseType, proType and id at bind time.
     */
    class CustomerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public CustomerAdapter() {
            super(R.layout.item_view_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Branches on the action at bind time. Each branch first checks the item's class, and
            // an item of another type is skipped, leaving the row's views as they were.
            switch (action) {
                case ORDER:
                    if (item instanceof OrderDetail) {
                        helper.getView(R.id.ll_view).setVisibility(View.GONE);
                        helper.getView(R.id.ll_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                        OrderDetail order = (OrderDetail) item;
                        helper.setText(R.id.tv_status_value, order.getOrderStatusStr());

                        // Status 3 shows the check-circle glyph; every other status shows the
                        // hourglass.
                        if (order.getOrderStatus() == 3) {
                            helper.setText(R.id.tv_progress, R.string.check_circle);
                        } else {
                            helper.setText(R.id.tv_progress, R.string.hourglass);
                        }

                        if (TextUtils.isEmpty(order.getWxName())) {
                            helper.getView(R.id.tv_customer_order).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.tv_customer_order).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_customer_order, "客户:" + order.getWxName());
                        }
                        helper.setText(R.id.tv_time_order, "提交时间:" + order.getGmt_create());

                        // With zero or one item, the single-product layout is used. The title and
                        // image are filled only when an item exists.
                        if (CollectionUtil.isEmpty(order.getOrderItems()) || order.getOrderItems().size() <= 1) {
                            helper.getView(R.id.ll_pics).setVisibility(View.GONE);
                            helper.getView(R.id.ll_product_one).setVisibility(View.VISIBLE);
                            if (!CollectionUtil.isEmpty(order.getOrderItems())) {
                                helper.setText(R.id.tv_title, order.getOrderItems().get(0).getProductName());
                                helper.setText(R.id.tv_title, order.getOrderItems().get(0).getProductName());
                                Glide.with(mContext).load(order.getOrderItems().get(0).getProductImage())
                                        .transform(new GlideRoundTransformation(mContext, 4))
                                        .into((ImageView) helper.getView(R.id.iv_pic));
                            }
                        } else {
                            for (OrderDetail.OrderItems items : order.getOrderItems()) {
                                items.getProductQuantity();
                            }

                            helper.getView(R.id.ll_pics).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_product_one).setVisibility(View.GONE);
                            helper.setText(R.id.tv_title, order.getCardName());

                            // Three or more items fill three thumbnails; exactly two fill two and
                            // hide the third.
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
                        }

                        // Opens the order detail keyed by order number.
                        helper.getView(R.id.ll_order).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/myOrderDetailA").withString("orderNo", order.getOrderNo()).navigation();
                            }
                        });
                    }
                    break;
                case SIGNUP:
                    if (item instanceof SignUpList.ListBean) {
                        helper.getView(R.id.ll_view).setVisibility(View.GONE);
                        helper.getView(R.id.ll_order).setVisibility(View.GONE);
                        helper.getView(R.id.ll_signup).setVisibility(View.VISIBLE);
                        SignUpList.ListBean sign = (SignUpList.ListBean) item;
                        helper.setText(R.id.tv_time_signup, sign.getSignUpTime());
                        helper.setText(R.id.tv_customer_signup, sign.getWxUserInfo().getNickname());
                        // Skips the image load once the activity is finishing, so Glide is not
                        // started against a finishing context.
                        if (!((Activity) mContext).isFinishing())
                            Glide.with(mContext).load(sign.getWxUserInfo().getHeadimgurl())
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.drawable.default_my_avatar)
                                    .into((ImageView) helper.getView(R.id.iv_avatar_signup));
                        // Opens the sign-up detail for this entry's id.
                        helper.getView(R.id.ll_signup).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/activity/SignUpDetailA").withLong("id", sign.getId()).navigation();
                            }
                        });
                    }
                    break;
                default:
                    // Only material forward records use the material layout; every other tab is
                    // rendered as a StatItem below.
                    if (browseType == Browse.MATERIAL && action == BrowseAction.FORWARD) {
                        if (item instanceof MaterialForward.ElementsBean) {
                            MaterialForward.ElementsBean bean = (MaterialForward.ElementsBean) item;
                            helper.getView(R.id.ll_view).setVisibility(View.GONE);
                            helper.getView(R.id.ll_order).setVisibility(View.GONE);
                            helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                            helper.getView(R.id.ll_material).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_user).setVisibility(View.GONE);
                            helper.getView(R.id.ll_share).setVisibility(View.GONE);
                            // Empty content hides the text view, and setText runs either way.
                            if (TextUtils.isEmpty(bean.getContent())) {
                                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                            }else {
                                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                            }
                            helper.setText(R.id.tv_content, bean.getContent());
                            // Thumbnails are built only when images exist, so initContent never
                            // receives an empty list from here.
                            if (!CollectionUtil.isEmpty(bean.getImages())) {
                                helper.getView(R.id.ll_material_pics).setVisibility(View.VISIBLE);
                                initContent((LinearLayout) helper.getView(R.id.ll_material_pics), bean.getImages());
                            } else {
                                helper.getView(R.id.ll_material_pics).setVisibility(View.GONE);
                            }

                            // createOn arrives as a string and is parsed with Long.valueOf before
                            // formatting to seconds.
                            helper.setText(R.id.tv_material_time, DateUtil.dateToString(Long.valueOf(bean.getCreateOn()), DateUtil.DatePattern.ONLY_MONTH_SEC));

                            helper.getView(R.id.ll_material).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the material detail with tab -1 and the forward
                                    // record's id.
                                    ARouter.getInstance().build("/activity/MaterialDetailA").withLong("tab", -1).withLong("forwardId", bean.getId()).navigation();
                                }
                            });
                        }
                    } else {
                        // Generic record row: time, source, read duration, customer, region, phone
                        // model and avatar, with parts shown or hidden by the action.
                        if (item instanceof StatItem) {
                            final StatItem item1 = (StatItem) item;
                            helper.getView(R.id.ll_material).setVisibility(View.GONE);
                            helper.getView(R.id.ll_view).setVisibility(View.VISIBLE);
                            helper.getView(R.id.ll_order).setVisibility(View.GONE);
                            helper.getView(R.id.ll_signup).setVisibility(View.GONE);
                            helper.getView(R.id.ll_praise_count).setVisibility(View.GONE);
                            helper.setText(R.id.tv_time, DateUtil.dateToString(new Date(item1.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
                            helper.setText(R.id.tv_from, item1.getFrom());
                            helper.setText(R.id.tv_view_time, DateUtil.formatSeconds(item1.getViewSeconds()));

                            // Replaces any listener a recycled row got in the praise or
                            // participate branch, so rows on other tabs do nothing when tapped.
                            helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                            // View rows show the source and the read duration, forward rows hide
                            // both, and QR-code rows show only the source.
                            if (action == BrowseAction.VIEW) {
                                helper.getView(R.id.tv_from).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_read).setVisibility(View.VISIBLE);
                            } else if (action == BrowseAction.FORWARD) {
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                            } else if (action == BrowseAction.QRCODE) {
                                helper.getView(R.id.tv_from).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                            } else if (action == BrowseAction.PRAISE) {
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                                helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only form promotions (proType 2) navigate; any other
                                        // proType makes the tap do nothing.
                                        switch (proType) {
                                            case 2://表单
                                                ARouter.getInstance().build("/activity/PromotionFormDetailA").withLong("id", item1.getId()).withLong("wxUserId", item1.getWxUserId()).navigation();
                                                break;
                                        }
                                    }
                                });
                            } else if (action == BrowseAction.PARTICIPATE) {
                                helper.getView(R.id.tv_from).setVisibility(View.GONE);
                                helper.getView(R.id.ll_read).setVisibility(View.GONE);
                                helper.getView(R.id.ll_praise_count).setVisibility(View.VISIBLE);
                                // A null liked count hides the count badge entirely.
                                if (item1.getLikedNum() != null) {
                                    switch (proType) {
                                        case 1://点赞
                                            helper.setText(R.id.tv_plus_label, "赞");
                                            break;
                                        case 2://表单
                                            helper.setText(R.id.tv_plus_label, "客户");
                                            break;
                                    }
                                    // When marketType is 1 or 2, it overrides the label that
                                    // proType chose just above.
                                    switch (item1.getMarketType()) {
                                        case 1:
                                            helper.setText(R.id.tv_plus_label, "赞");
                                            break;
                                        case 2:
                                            helper.setText(R.id.tv_plus_label, "客户");
                                            break;
                                    }

                                    helper.setText(R.id.tv_praise_count, "+" + item1.getLikedNum());
                                    // Counts above 99 replace the text with the capped form, so
                                    // 150 shows "+99." rather than "+150".
                                    if (item1.getLikedNum() > 99) {
                                        helper.setText(R.id.tv_praise_count, "+99.");
                                    }
                                } else {
                                    helper.getView(R.id.ll_praise_count).setVisibility(View.GONE);
                                }

                                helper.getView(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the promotion action list for this record, passing
                                        // the task id from the activity.
                                        ARouter.getInstance().build("/activity/PromotionActionListA").withLong("id", item1.getId()).withLong("taskId", id).navigation();
                                    }
                                });
                            }

                            helper.setText(R.id.tv_customer, item1.getCustomerNamme());
                            // Region and phone lines are hidden when empty, so a recycled row
                            // doesn't keep another customer's values.
                            if (!TextUtils.isEmpty(item1.getCustomerRegion())) {
                                helper.setText(R.id.tv_region, item1.getCustomerRegion());
                                helper.getView(R.id.ll_region).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.ll_region).setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(item1.getPhoneModel())) {
                                helper.setText(R.id.tv_phone, item1.getPhoneModel());
                                helper.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.ll_phone).setVisibility(View.GONE);
                            }

                            if (!((Activity) mContext).isFinishing())
                                Glide.with(mContext).load(item1.getHeadImage())
                                        .transform(new GlideCircleTransform(mContext))
                                        .placeholder(R.drawable.default_my_avatar)
                                        .into((ImageView) helper.getView(R.id.iv_avatar));
                        }
                    }
            }
        }
    }

    /**
     * Fills the container with at most four image tiles. Any images beyond four are counted on the
     * fourth tile.
     */
    private void initContent(LinearLayout ll_pics, List<String> images) {
        ll_pics.removeAllViews();
        // Stops at the list size, so a list of two images yields two tiles.
        for (int i = 0; i < 4; i++) {
            //如果大于最下标就退出
            if (i > images.size() - 1) {
                break;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_item, null);
            int width = Utils.getDisplayWidth(mContext);//获取屏幕宽度
            int margin = Utils.dip2px(mContext, 5);
            // Four tiles per row, with ten margins of horizontal space removed. For example, a
            // width of 1080 and a margin of 15 give w = (1080 - 150) / 4 = 232.
            int w = (width - 10 * margin) / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            // A lone image is shown at double size, 464 by 464 in the example above.
            if (images.size() <= 1) {
                params = new LinearLayout.LayoutParams(w * 2, w * 2);
            }
            params.setMargins(margin, 0, margin, 0);
            view.setLayoutParams(params);
            final TextView tv_count = view.findViewById(R.id.tv_count);
            final View view_pic = view.findViewById(R.id.view_pic);
            final ImageView iv_pic = view.findViewById(R.id.iv_pic);
            if (!((Activity) mContext).isFinishing())
                Glide.with(mContext)
                        .load(images.get(i))
                        .transform(new GlideRoundTransformation(mContext, 4))
                        .placeholder(R.drawable.ic_pic_loading)
                        .into(iv_pic);
            // Tags each tile with its image URL.
            view.setTag(images.get(i));

            // Both overlays start hidden; only the fourth tile may reveal them.
            tv_count.setVisibility(View.GONE);
            view_pic.setVisibility(View.GONE);
            // When there are more than four images, the fourth tile shows the remainder. Six
            // images show "+2".
            if (i == 3 && images.size() - 4 > 0) {
                tv_count.setVisibility(View.VISIBLE);
                view_pic.setVisibility(View.VISIBLE);
                tv_count.setText("+" + (images.size() - 4));
            }
            ll_pics.addView(view);
        }
    }

}
