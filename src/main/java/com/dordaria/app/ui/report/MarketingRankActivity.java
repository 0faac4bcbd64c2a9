/*
 * Shows a ranking screen that first loads the user's card detail and then asks the data manager
 * for a ranked list filtered by three selectors and a date range. Control moves through event-bus
 * callbacks. onCreate requests the card, the CardEvent handler stores it and builds the list, and
 * refresh requests rankings. The RankEvent handler then fills either the list and the "my rank"
 * header or the empty view. The fields topType, dateType and dataType hold the current selector
 * choices and are read on every refresh. Selector clicks update them and call refresh again.
 */
package com.dordaria.app.ui.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.GlideRoundTransformation;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.card.Card;
import com.sdk.bean.report.Rank;
import com.sdk.event.card.CardEvent;
import com.sdk.event.report.RankEvent;
import com.sdk.utils.CollectionUtil;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed activity whose list is only built once a card arrives, so ranking requests and results
 * depend on the card request finishing first.
 */
@Route(path = "/activity/MarketingRankA")
public class MarketingRankActivity extends BaseActivity {
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_type_label)
    TextView tvTypeLabel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_my_rank)
    LinearLayout llMyRank;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * CHANNELS and CHANNELS_TYPE are parallel by index: picking entry i of CHANNELS also sets the
     * header label to entry i of CHANNELS_TYPE.
     */
    private static final String[] CHANNELS = new String[]{"勤奋转发榜", "获客能力榜", "任务达标榜"};
    private static final String[] CHANNELS_TYPE = new String[]{"转发次数排行", "访客人数排行", "完成任务排行"};
    private static final String[] DATES_TYPE = new String[]{"今日排行", "昨日排行", "本周排行", "本月排行", "自定义时间"};
    private static final String[] GROUP_TYPE = new String[]{"个人排行", "部门排行"};

    /**
     * Both stay null until a custom range is picked. They are not cleared when another date option
     * is chosen later, so refresh keeps passing the last custom values to top_list.
     */
    private String startTime;
    private String endTime;

    /**
     * Each type is 1-based: it equals the picked dialog index plus one. For example, the third
     * entry of DATES_TYPE gives dateType 3, and dateType 5 means a custom range.
     */
    private int topType = 1;
    private int dateType = 1;
    private int dataType = 1;

    private MessageAdapter mAdapter;

    /**
     * Set only by a successful CardEvent. The "my rank" header reads its department and position,
     * so the header is only shown when this is non-null.
     */
    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        setTitle(tvTitle, "排行榜");
        onBack(llLeft);
        // The progress dialog stays up until a RankEvent dismisses it, because the card callback
        // goes straight on to refresh without closing it.
        showProgressDialog(mContext, "", true, null);
        // Ranking is not requested here. The list and the first refresh wait for the card result
        // in the CardEvent handler.
        getService().getCardManager().getCardDetail();
    }

    /**
     * Builds the adapter and list, then runs the first ranking request. It is called from the
     * CardEvent handler, so mAdapter is null until a card has loaded.
     */
    private void initView() {
        mAdapter = new MessageAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }


        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1dp gap between rows, converted from dp to pixels for the current screen density.
        rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(mContext, 1)));
        rvList.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both turned off, so data only reloads when a selector
        // or date changes.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refresh();
    }


    /**
     * Sends the current selectors and date range to top_list. The answer comes back asynchronously
     * as a RankEvent, not as a return value.
     */
    private void refresh() {
        showProgressDialog(mContext, "", true, null);
        getService().getDataManager().top_list(topType,dateType,dataType,startTime,endTime);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                // A success event without a card is ignored, which leaves the screen without a
                // list.
                if (event.getCard() != null) {
                    card = event.getCard();
                    initView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles both rank success events the same way. Other event kinds leave the UI untouched but
     * still close the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final RankEvent event) {
        // Dismissing before the isActive check ensures the dialog is closed even when the screen
        // is no longer active.
        disProgressDialog();
        if (!isActive) return;

        switch (event.getEvent()) {
            case FETCH_RANK_DATA_SUCCESS:
            case FETCH_RANK_RESOURCE_SUCCESS:
                // An absent rank or an empty list hides both the list and the header and shows the
                // empty view instead.
                if (event.getRank() == null || CollectionUtil.isEmpty(event.getRank().list)) {
                    llMyRank.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llMyRank.setVisibility(View.GONE);
                    // The header is reset to GONE above and shown again only for dataType 1 with a
                    // loaded card, so switching to dataType 2 hides it.
                    if (dataType == 1 && card != null){
                        llMyRank.setVisibility(View.VISIBLE);
                        initMyRank(event.getRank());
                    }
                    setData(true,event.getRank().list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from rank.selfRank and the card. Both ivRank and tvRank start hidden, and
     * the switch at the end reveals exactly one of them.
     */
    private void initMyRank(Rank rank){
        // The count is turned into a string by concatenation, so a count of 12 shows as "12".
        tvCount.setText(String.format("%s", rank.selfRank.count+""));
        ivRank.setVisibility(View.GONE);
        tvRank.setVisibility(View.GONE);
        if (dataType == 2){
            ivAvatar.setVisibility(View.GONE);
            tvName.setText(card.getCardDetail().getDepartmentName());
            tvDepartment.setVisibility(View.GONE);
            tvPosition.setVisibility(View.GONE);
        }else {
            tvPosition.setVisibility(View.VISIBLE);
            tvDepartment.setVisibility(View.VISIBLE);
            // A rank of zero or less means the user is not ranked. That case gets a gray, smaller
            // label, and because 0 falls to the switch default the label is visible.
            if (rank.selfRank.rank <= 0){
                tvRank.setTextColor(getResources().getColor(R.color.order_gray));
                tvRank.setText(String.format("%s", "未上榜"));
                tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            }else {
                tvRank.setTextColor(getResources().getColor(R.color.text_dark));
                tvRank.setText(String.format("%s", rank.selfRank.rank+""));
                tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
            ivAvatar.setVisibility(View.VISIBLE);
            // Name and avatar come from the user object, while position and department come from
            // the card detail.
            tvName.setText(user.getName());
            Glide.with(mContext).load(user.getLogo()).
                    transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into(ivAvatar);
            // An empty position or department shows a gray placeholder text in place of the value.
            if (!TextUtils.isEmpty(card.getCardDetail().getPosition())) {
                tvPosition.setText(card.getCardDetail().getPosition());
                tvPosition.setTextColor(getResources().getColor(R.color.text_dark));
            } else {
                tvPosition.setText("职位未填写");
                tvPosition.setTextColor(getResources().getColor(R.color.order_gray));
            }
            if (!TextUtils.isEmpty(card.getCardDetail().getDepartmentName())) {
                tvDepartment.setText(card.getCardDetail().getDepartmentName());
                tvDepartment.setTextColor(getResources().getColor(R.color.text_dark));
            } else {
                tvDepartment.setText("部门未填写");
                tvDepartment.setTextColor(getResources().getColor(R.color.order_gray));
            }
        }
        // Ranks 1 to 3 show a medal image and keep tvRank hidden. For example, rank 2 sets tvRank
        // to "2" but only ic_no2 is shown. Any other rank shows the text.
        switch (rank.selfRank.rank) {
            case 1:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_no1);
                break;
            case 2:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_no2);
                break;
            case 3:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.drawable.ic_no3);
                break;
            default:
                tvRank.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * size is computed before the null check but is only used when appending.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        // This returns when a rank result arrives before initView has run, for instance after a
        // selector is clicked before the card loads.
        if (mAdapter == null) {
            return;
        }
        // A refresh replaces the whole list. Otherwise non-empty data is appended and empty data
        // is skipped.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * ll_left is listed but has no case here, so that click does nothing in this method.
     */
    @OnClick({R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.tv_date, R.id.ll_date, R.id.ll_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type1:
                showBottomDialog(CHANNELS, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bottom dialog tags each option view with its index, which also
                        // indexes CHANNELS_TYPE.
                        int position = (int) view.getTag();
                        tvType1.setText(CHANNELS[position]);
                        tvTypeLabel.setText(CHANNELS_TYPE[position]);
                        // Maps the 0-based dialog index to the 1-based topType, for example index
                        // 0 gives 1.
                        topType = position + 1;
                        refresh();
                        dismissBottomDialog();
                    }

                }, null);
                break;
            case R.id.ll_type2:
                showBottomDialog(DATES_TYPE, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        tvType2.setText(DATES_TYPE[position]);
                        dateType = position + 1;
                        // For a custom range the date row is shown and both ends start on the same
                        // day string, so the first query and the label cover one day until the
                        // picker is used.
                        if (dateType == 5) {
                            llDate.setVisibility(View.VISIBLE);
                            startTime = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, 0);
                            endTime = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, 0);
                            tvDate.setText(startTime);
                            refresh();
                        } else {
                            llDate.setVisibility(View.GONE);
                            refresh();
                        }
                        dismissBottomDialog();
                    }


                }, null);
                break;
            case R.id.ll_type3:
                showBottomDialog(GROUP_TYPE, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        tvType3.setText(GROUP_TYPE[position]);
                        // Index 0 gives dataType 1, the only value for which the header appears.
                        // Index 1 gives 2.
                        dataType = position + 1;
                        refresh();
                        dismissBottomDialog();
                    }
                }, null);
                break;
            case R.id.tv_date:
            case R.id.ll_date:
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getSupportFragmentManager(), "rank");
                dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String start, String end) {
                        startTime = start;
                        endTime = end;
                        showProgressDialog(mContext, "", true, null);
                        // Equal start and end show a single date. Otherwise the label joins the
                        // two dates with a separator.
                        if (startTime.equals(endTime)) {
                            tvDate.setText(startTime);
                        } else {
                            tvDate.setText(startTime + " 至 " + endTime);
                        }
                        refresh();
                    }
                });
                break;
        }
    }

    /**
     * Binds one ranking row. Its rank badge comes from the row position, not from a field of the
     * entry.
     */
    class MessageAdapter extends BaseQuickAdapter<Rank.ListBean, BaseViewHolder> {

        public MessageAdapter() {
            super(R.layout.item_saler_rank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Rank.ListBean entity) {
            // A row without cardInfo has one of two shapes. A non-empty departName gives a
            // department row without an avatar. Otherwise it is a resource row with a rounded
            // cover image and resourceName.
            if (entity.cardInfo == null){
                if (TextUtils.isEmpty(entity.departName)){
                    Glide.with(mContext).load(entity.coverUrl).
                            transform(new GlideRoundTransformation(mContext, 6)).
                            into((ImageView) helper.getView(R.id.iv_avatar));
                    helper.getView(R.id.iv_avatar).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_department).setVisibility(View.GONE);
                    helper.getView(R.id.tv_position).setVisibility(View.GONE);
                    helper.setText(R.id.tv_name, entity.resourceName);
                }else {
                    // Every branch sets the visibility of avatar, department and position
                    // explicitly, so a recycled view does not keep another shape's layout.
                    helper.getView(R.id.tv_department).setVisibility(View.GONE);
                    helper.setText(R.id.tv_name, entity.departName);
                    helper.getView(R.id.iv_avatar).setVisibility(View.GONE);
                    helper.getView(R.id.tv_position).setVisibility(View.GONE);
                }
            }else {
                // A person row uses a circular avatar and falls back to gray placeholder text when
                // position or department is empty.
                helper.getView(R.id.tv_department).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_position).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name, entity.cardInfo.name);
                if (!TextUtils.isEmpty(entity.cardInfo.positionName)) {
                    helper.setText(R.id.tv_position, entity.cardInfo.positionName);
                    ((TextView) helper.getView(R.id.tv_position)).setTextColor(getResources().getColor(R.color.text_dark));
                } else {
                    helper.setText(R.id.tv_position, "职位未填写");
                    ((TextView) helper.getView(R.id.tv_position)).setTextColor(getResources().getColor(R.color.order_gray));
                }
                if (!TextUtils.isEmpty(entity.cardInfo.departmentName)) {
                    helper.setText(R.id.tv_department, entity.cardInfo.departmentName);
                    ((TextView) helper.getView(R.id.tv_department)).setTextColor(getResources().getColor(R.color.text_dark));
                } else {
                    helper.setText(R.id.tv_department, "部门未填写");
                    ((TextView) helper.getView(R.id.tv_department)).setTextColor(getResources().getColor(R.color.order_gray));
                }
                Glide.with(mContext).load(entity.cardInfo.logo).
                        transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.default_my_avatar).into((ImageView) helper.getView(R.id.iv_avatar));
                helper.getView(R.id.iv_avatar).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_count, String.format("%s", entity.count+""));
            // Both badges are hidden first, because a recycled view may still show a medal or a
            // number from its previous row.
            helper.getView(R.id.iv_rank).setVisibility(View.GONE);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
            // The first three positions get medals. Other positions show position plus one, so
            // position 4 shows "5".
            switch (helper.getAdapterPosition()) {
                case 0:
                    helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.drawable.ic_no1);
                    break;
                case 1:
                    helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.drawable.ic_no2);
                    break;
                case 2:
                    helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_rank)).setImageResource(R.drawable.ic_no3);
                    break;
                default:
                    helper.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "");
                    break;
            }
            // The divider is hidden on the last row. With 6 items, position 5 gives 5 + 1 >= 6.
            if (helper.getAdapterPosition() + 1 >= mAdapter.getItemCount()) {
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
        }

    }
}
