/*
 * Shows the mini-program's behavior statistics for a date range: a header with four summary counts
 * and a date picker, then a list of per-action counts. Becoming visible, or picking a range in the
 * date dialog, calls refresh(), which asks the service's Tianyan manager for behavior between
 * startDate and endDate. The result comes back as a TianyanEvent on the main thread, and its
 * Action fills the header text views and the datas map. The list holds only title strings, and the
 * adapter looks up each row's icon and count by title in iconDatas and datas. The app menu type
 * (SERVICE or PRODUCT) picks the header layout, the title list, and the subtype and title each tap
 * sends to the /activity/TimeLineA route.
 */
package com.dordaria.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.util.DateFragment;
import com.dordaria.app.widget.RecyclerViewNoBugLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.bean.tianyan.Action;
import com.sdk.event.tianyan.TianyanEvent;
import com.sdk.type.EnumUtil;
import com.sdk.utils.DateUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小程序行为统计
 */
public class TianyanBehaviorFragment extends BaseFragment {
    /**
     * Every action title that fillData stores a count for; these strings are the keys of datas, so
     * a list title must match one of them exactly or its row shows no real count.
     */
    private static final String[] TITLES_ALL = new String[]{
            "查看主页", "查看文章", "查看活动", "授权手机号", "咨询产品",
            "保存电话", "觉得靠谱", "拨打电话", "播放语音", "复制邮箱",
    };

    /**
     * Icon string resources, one per entry of TITLES_ALL in the same order.
     */
    private static final int[] ICONS_ALL = new int[]{
            R.string.id_card, R.string.pic_right, R.string.flag, R.string.safety_certificate, R.string.message,
            R.string.mobile, R.string.like, R.string.phone, R.string.sound, R.string.mail,
    };

    /**
     * Subtype codes, one per entry of TITLES_ALL in the same order.
     */
    private static final long[] SUBTYPES_ALL = new long[]{
            257L, 12801L, 12293L, 8198L, 262658L,
            262404L, 262413L, 262403L, 271L, 266L
    };

    /**
     * List shown when the menu is SERVICE; TITLES, ICONS and SUBTYPES must keep the same length
     * and order, because fillData pairs TITLES[i] with ICONS[i] and a tap at position p uses
     * SUBTYPES[p] and TITLES[p]; e.g. p = 6 opens "拨打电话" with subtype 262403.
     */
    private static final String[] TITLES = new String[]{
            "查看主页", "查看文章", "查看活动", "授权手机号", "咨询产品",
            "保存电话", "拨打电话", "复制邮箱",
    };

    private static final int[] ICONS = new int[]{
            R.string.id_card, R.string.pic_right, R.string.flag, R.string.safety_certificate, R.string.message,
            R.string.mobile, R.string.phone, R.string.mail,
    };

    private static final long[] SUBTYPES = new long[]{
            257L, 12801L, 12293L, 8198L, 262658L,
            262404L, 262403L, 266L
    };

    /**
     * List shown when the menu is PRODUCT; TITLES2, ICONS2 and SUBTYPES2 stay index-aligned the
     * same way; e.g. p = 1 opens "授权手机号" with subtype 8198.
     */
    private static final String[] TITLES2 = new String[]{
            "查看文章", "授权手机号", "保存电话", "拨打电话"
    };

    private static final int[] ICONS2 = new int[]{
            R.string.pic_right, R.string.safety_certificate, R.string.mobile, R.string.phone
    };

    private static final long[] SUBTYPES2 = new long[]{
            12801L, 8198L,
            262404L, 262403L
    };

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private MyAdapter mAdapter;

    /**
     * Title to count from the most recent successful fetch; all ten TITLES_ALL keys are rewritten
     * on each success.
     */
    Map<String, Long> datas = new HashMap<>();
    /**
     * Title to icon string resource id, filled only for titles of the list being shown; the map is
     * never cleared, so entries from earlier fills stay.
     */
    Map<String, Integer> iconDatas = new HashMap<>();
    private TextView tv_date_range;
    private TextView tv_data1_value;
    private TextView tv_data2_value;
    private TextView tv_data3_value;
    private TextView tv_data4_value;
    private LinearLayout ll_forward_shop; //转发小店/商城
    private LinearLayout ll_view_product;   // 查看产品
    private LinearLayout ll_copy_wx;   //复制微信
    private LinearLayout ll_view_website;  // 查看官网
    private LinearLayout ll_date;

    // 时间默认维7天
    private String startDate = DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6);
    /**
     * Together with startDate, which is six days before today, the default range covers seven days
     * including today.
     */
    private String endDate = DateUtil.dateToString(new Date(), DateUtil.DatePattern.ONLY_DAY);

    /**
     * Creates the fragment with the given position stored in its arguments under the key
     * "position".
     */
    public static TianyanBehaviorFragment newInstance(int position) {
        TianyanBehaviorFragment fragment = new TianyanBehaviorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //一定要inflate第二个参数为false
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Fills the @BindView fields; initData, called from onViewCreated, needs rvList and
        // refreshLayout to be bound already.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only starts the request; the result is applied later in onDataSynEvent.
        if (isVisibleToUser) {
           refresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the adapter, the header with its tap routes and the date picker, and the row tap
     * routing; fillData later writes into the header views found here.
     */
    public void initData() {
        mAdapter = new MyAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);

        // Inflated with the list's parent for layout params but not attached, because the adapter
        // adds it as a header below.
        View view = getLayoutInflater().inflate(R.layout.dynamic_behavior_header, (ViewGroup) rvList.getParent(), false);
        // Each tile reads startDate and endDate when it is tapped, so a range picked later in the
        // dialog is the one passed to the timeline.
        view.findViewById(R.id.ll_data1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/TimeLineA")
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withLong("subType", 1289L)
                        .withString("title", "查看产品")
                        .navigation();
            }
        });

        view.findViewById(R.id.ll_data2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/TimeLineA")
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withLong("subType", 1025L)
                        .withString("title", "查看官网")
                        .navigation();
            }
        });

        view.findViewById(R.id.ll_data3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/TimeLineA")
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withLong("subType", 265L)
                        .withString("title", "复制微信")
                        .navigation();
            }
        });

        view.findViewById(R.id.ll_data4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/TimeLineA")
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withLong("subType", 258L)
                        .withString("title", "转发主页")
                        .navigation();
            }
        });

        // For PRODUCT the first header and its listeners are dropped and replaced by
        // dynamic_behavior_header2 with its own four routes; any other menu type keeps the first
        // header.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case PRODUCT:
                view = getLayoutInflater().inflate(R.layout.dynamic_behavior_header2, (ViewGroup) rvList.getParent(), false);
                view.findViewById(R.id.ll_data1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", 1281L)
                                .withString("title", "查看商城")
                                .navigation();
                    }
                });

                view.findViewById(R.id.ll_data2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", 258L)
                                .withString("title", "转发商城")
                                .navigation();
                    }
                });

                view.findViewById(R.id.ll_data3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", 1289L)
                                .withString("title", "查看商品")
                                .navigation();
                    }
                });

                view.findViewById(R.id.ll_data4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", 262658L)
                                .withString("title", "咨询商品")
                                .navigation();
                    }
                });
                break;
            default:
                break;
        }

        // Looked up after the switch so they point into whichever header is actually added to the
        // adapter.
        tv_date_range = (TextView) view.findViewById(R.id.tv_date_range);
        tv_data1_value = (TextView) view.findViewById(R.id.tv_data1_value);
        tv_data2_value = (TextView) view.findViewById(R.id.tv_data2_value);
        tv_data3_value = (TextView) view.findViewById(R.id.tv_data3_value);
        tv_data4_value = (TextView) view.findViewById(R.id.tv_data4_value);
        ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's callback stores the picked range, shows a progress dialog and
                // refetches; onDataSynEvent dismisses the progress dialog when the result arrives.
                DateFragment dateFragment = new DateFragment();
                dateFragment.show(getFragmentManager(), "date");
                dateFragment.setOnDialogListener(new DateFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick(String startDate, String endDate) {
                        TianyanBehaviorFragment.this.startDate = startDate;
                        TianyanBehaviorFragment.this.endDate = endDate;
                        showProgressDialog(getContext(), "", true, null);
                        refresh();
                    }
                });
            }
        });
        mAdapter.addHeaderView(view);
        // The position is used as an index into the shown title list, so it selects the matching
        // SUBTYPES/TITLES or SUBTYPES2/TITLES2 entry; the menu type is read again at tap time and
        // any type other than SERVICE or PRODUCT does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
                    case SERVICE:
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", SUBTYPES[position])
                                .withString("title", TITLES[position])
                                .navigation();
                        break;
                    case PRODUCT:
                        ARouter.getInstance().build("/activity/TimeLineA")
                                .withString("startDate", startDate)
                                .withString("endDate", endDate)
                                .withLong("subType", SUBTYPES2[position])
                                .withString("title", TITLES2[position])
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });

        // Pull-to-refresh and load-more are off; data is reloaded only when the fragment becomes
        // visible or a range is picked.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fire-and-forget request for the current range; nothing is returned here and the outcome
     * arrives as a TianyanEvent.
     */
    private void refresh() {
        getService().getTianyanManager().behavior(startDate,endDate);
    }


    /**
     * 数据同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final TianyanEvent event) {
        // Dismissed before the isActive check, so the progress dialog from a date pick is closed
        // even when the views are not updated.
        disProgressDialog();

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // Views are only touched while isActive is true; otherwise the event is ignored apart from
        // the dismissal above.
        if (isActive) {
            switch (event.getEvent()) {
                case FETCH_BEHAVIOR_SUCCESS:
                    // Uses the fixed default label when the event has no start or end date, or
                    // when the fragment's range still equals the seven-day default recomputed now;
                    // otherwise it shows the event's own dates, e.g. start S and end E give
                    // "S至E查看小程序的行为统计".
                    if(TextUtils.isEmpty(event.getStartDate()) || TextUtils.isEmpty(event.getEndDate()) ||
                            (endDate.equals(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY)) &&
                            startDate.equals(DateUtil.getOneDate(new Date(), DateUtil.DatePattern.ONLY_DAY, -6)))){
                        tv_date_range.setText(getResources().getString(R.string.dynamic_range));
                    }else{
                        tv_date_range.setText(event.getStartDate()+"至"+event.getEndDate()+"查看小程序的行为统计");
                    }
                    // Fills the header values and the list from the event's counts.
                    fillData(event.getAction());
                    break;
                case FETCH_BEHAVIOR_FAILED:
                    // The failure message from the event is shown as a toast; the header and list
                    // keep their previous values.
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the header to the default mapping first (product views, website views, WeChat copies,
     * card forwards), then overwrites all four for PRODUCT, where tile 1 becomes mall views and
     * tile 4 product inquiries.
     */
    private void fillData(Action action) {
        tv_data1_value.setText(String.valueOf(action.getViewProduct()));
        tv_data2_value.setText(String.valueOf(action.getViewWebsite()));
        tv_data3_value.setText(String.valueOf(action.getCopyWx()));
        tv_data4_value.setText(String.valueOf(action.getForwardCard()));

        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case PRODUCT:
                tv_data1_value.setText(String.valueOf(action.getViewMall()));
                tv_data2_value.setText(String.valueOf(action.getForwardCard()));
                tv_data3_value.setText(String.valueOf(action.getViewProduct()));
                tv_data4_value.setText(String.valueOf(action.getAskProduct()));
                break;
            default:
                break;
        }

        // Keys follow TITLES_ALL order, so entry 6 ("觉得靠谱") holds the thumbs-up count and entry 9
        // ("复制邮箱") the email copies.
        datas.put(TITLES_ALL[0], action.getViewCard());
        datas.put(TITLES_ALL[1],action.getViewArticle());
        datas.put(TITLES_ALL[2], action.getViewActivity());
        datas.put(TITLES_ALL[3], action.getPhoneGrant());
        datas.put(TITLES_ALL[4], action.getAskProduct());
        datas.put(TITLES_ALL[5], action.getSavePhone());
        datas.put(TITLES_ALL[6], action.getThumbsUp());
        datas.put(TITLES_ALL[7], action.getCallPhone());
        datas.put(TITLES_ALL[8], action.getPlayVoice());
        datas.put(TITLES_ALL[9], action.getCopyEmail());

        // Icons must be registered before setData, because binding a row reads iconDatas; for any
        // other menu type the list is left unchanged.
        switch (EnumUtil.getMenuEnumByType(App.getInstance().getAppMenu())) {
            case SERVICE:
                for (int i = 0; i < TITLES.length; i++) {
                    iconDatas.put(TITLES[i], ICONS[i]);
                }
                // true replaces the whole list instead of appending.
                setData(true, Arrays.asList(TITLES));
                break;
            case PRODUCT:
                for (int i = 0; i < TITLES2.length; i++) {
                    iconDatas.put(TITLES2[i], ICONS2[i]);
                }
                setData(true, Arrays.asList(TITLES2));
                break;
            default:
                break;
        }
    }


    /**
     * With isRefresh the adapter data is replaced, even by null or an empty list; otherwise data
     * is appended only when it has at least one item.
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

    /**
     * Rows are title strings; the icon and count for a row are looked up by that title at bind
     * time, so a fill must update the maps before the list.
     */
    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_dynamic_behavior, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_title, item);
            // The Integer from iconDatas is used as a string resource id, so every title in the
            // list needs an entry there before it is bound.
            helper.setText(R.id.tv_icon, iconDatas.get(item));
            // Shows the count stored under this title; a title with no entry in datas shows
            // "null".
            helper.setText(R.id.tv_count, String.valueOf(datas.get(item)));

        }
    }
}
