/*
 * Shows one customer: a header with name, phone, deal rate, up to three tags and avatar, a
 * four-tab ViewPager of fragments, and a pop-up picker for setting the deal rate. onCreate reads
 * the route parameters, binds the views, then builds the tab indicator, the fragments and the
 * picker. Each onResume asks the customer manager for the detail. The answer comes back as a
 * CustomerInfoEvent on the main thread, which fills the header and caches the customer. Clicks
 * start mark, disturb and complaint requests; their CustomerEvent replies update the shared
 * disturb flag and the deal-rate text.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.fragment.MyCustomerAIFragment;
import com.dordaria.app.fragment.MyCustomerDetailFragment;
import com.dordaria.app.fragment.MyCustomerDynamicFragment;
import com.dordaria.app.fragment.MyCustomerOrderListFragment;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.EasyPickerView;
import com.dordaria.app.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.customer.Customer;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.utils.CollectionUtil;
import com.tencent.imsdk.TIMConversationType;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的客户 详情 页
 */
@Route(path = "/activity/myCustomerDetailA")
public class MyCustomerDetailActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_deal_rate)
    TextView tvDealRate;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_rate_choose)
    LinearLayout llRateChoose;
    @BindView(R.id.epv)
    EasyPickerView epv;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_add_label)
    IconFontTextView tvAddLabel;
    @BindView(R.id.ll_deal_rate)
    LinearLayout llDealRate;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_right1)
    IconFontTextView tvRight1;
    @BindView(R.id.ll_sendmsg)
    LinearLayout llSendmsg;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * These titles set the page count for both the indicator and MyPagerAdapter, so mFragments
     * must hold one fragment per title, in the same order.
     */
    private static final String[] CHANNELS = new String[]{"互动跟进", "详细资料", "AI分析", "历史订单"};
    private FragmentPagerAdapter mPagerAdapter = null;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept as a field so onActivityResult can refresh the first tab.
     */
    private MyCustomerDynamicFragment fragment1;
    // 弹出层部分 数据
    private int disturb = 0;
    /**
     * Picker entries "0" through "100"; a picker index maps straight to an entry, so index 35
     * gives "35".
     */
    ArrayList<String> dataList;
    /**
     * Last rate chosen in the picker; ll_ok sends it and MARK_SUCCESS shows it. It starts at "0",
     * so confirming without scrolling sends 0.
     */
    private String currentRate = "0";
    // 参数部分
    @Autowired
    long userId;
    /**
     * Null when the route carries no "imId" extra; it is passed unchanged to the chat screen.
     */
    @Autowired
    String imId; //客户im id

    /**
     * Null until the first FETCH_LIST_SUCCESS arrives; the send-message click and getCompanyId
     * both check for that.
     */
    private Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        // Must run before initFragments, because each fragment is handed userId there; before
        // injection userId is still 0.
        ARouter.getInstance().inject(this);
        // Views must be bound before the init calls, which use indicator, viewPager and epv;
        // findPage also needs viewPager.getId().
        ButterKnife.bind(this);

        // The indicator is bound to viewPager before the adapter is set; ViewPagerHelper only
        // listens for page changes, so this order works.
        initIndicator();
        initFragments();
        initViews();
    }

    /**
     * 初始化 view
     */
    private void initViews() {
        // epv 部分
        dataList = new ArrayList<String>();
        // Runs for i from 0 to 100 inclusive, giving 101 entries, one per whole percent.
        for (int i = 0; i <= 100; i++) {
            dataList.add("" + i);
        }
        epv.setDataList(dataList);
        epv.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int dy) {
            }

            @Override
            public void onScrollFinished(int dy) {
                // dy is used as the picker's final index into dataList, so it must fall in 0..100.
                // Only a finished scroll updates currentRate.
                currentRate = dataList.get(dy);
            }
        });
        // 触摸 viewpager 时隐藏 成交率选择层
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the pages closes the rate picker layer.
                llDealRate.setVisibility(View.GONE);
                // Returning false does not consume the event, so the ViewPager still swipes
                // normally.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reloads after coming back from the tag editor or
        // chat; the result arrives in onDataSynEvent(CustomerInfoEvent).
        getService().getCustomerManager().getCustomerDetail(userId);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the picker layer on pause so it is closed when the screen returns.
        if (llDealRate != null) {
            llDealRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
    }

    /**
     * 初始化 indicator
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Four titles, one per CHANNELS entry.
                return CHANNELS == null ? 0 : CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16f));
                colorTransitionPagerTitleView.setText(CHANNELS[index]);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.tab_dark));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page; ViewPagerHelper then moves the
                        // indicator line.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a 40 dp width draws a fixed-width underline, whatever the
                // title's length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, each padded by 35 dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 初始化 fragment
     */
    private void initFragments() {
        // After the activity is recreated, FragmentPagerAdapter reuses fragments that the
        // FragmentManager restored under its own tag and calls getItem only for missing positions.
        // Reusing those instances here keeps the fields set below on the fragments that are
        // actually shown.
        fragment1 = findPage(0) instanceof MyCustomerDynamicFragment
                ? (MyCustomerDynamicFragment) findPage(0) : MyCustomerDynamicFragment.newInstance(0);
        // The setters run for both new and restored instances, so every tab gets this activity and
        // the injected userId.
        fragment1.setActivity(this);
        fragment1.setUserId(userId);
        mFragments.add(fragment1);

        MyCustomerDetailFragment fragment2 = findPage(1) instanceof MyCustomerDetailFragment
                ? (MyCustomerDetailFragment) findPage(1) : MyCustomerDetailFragment.newInstance(1);
        fragment2.setUserId(userId);
        fragment2.setActivity(this);
        mFragments.add(fragment2);

        MyCustomerAIFragment fragment3 = findPage(2) instanceof MyCustomerAIFragment
                ? (MyCustomerAIFragment) findPage(2) : MyCustomerAIFragment.newInstance(2);
        fragment3.setUserId(userId);
        fragment3.setActivity(this);
        mFragments.add(fragment3);

        MyCustomerOrderListFragment fragment4 = findPage(3) instanceof MyCustomerOrderListFragment
                ? (MyCustomerOrderListFragment) findPage(3) : MyCustomerOrderListFragment.newInstance(3);
        fragment4.setUserId(userId);
        // The order-list tab receives only userId, not the activity.
        mFragments.add(fragment4);
        // 设置 adapter
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Returns the page fragment the FragmentManager restored for this position, or null.
     */
    private Fragment findPage(int position) {
        // Builds the tag FragmentPagerAdapter uses for its pages: for a pager whose id is X,
        // position 2 gives "android:switcher:X:2". Returns null on a first launch.
        return getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":" + position);
    }

    /**
     * getItem is only asked for positions whose fragment the FragmentManager does not already
     * hold.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must not exceed mFragments.size(); with fewer fragments, getItem would throw
            // IndexOutOfBoundsException.
            return CHANNELS.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.ll_cancel, R.id.tv_label, R.id.tv_right, R.id.ll_ok, R.id.tv_right1, R.id.ll_rate_choose, R.id.ll_left, R.id.tv_add_label, R.id.ll_sendmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rate_choose:
                llDealRate.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_ok:
                llDealRate.setVisibility(View.GONE);
                // The progress dialog is closed by onDataSynEvent(CustomerEvent). The header text
                // changes only on MARK_SUCCESS.
                showProgressDialog(mContext, "", true, null);
                // Sends userId, an empty string and the picked rate.
                getService().getCustomerManager().customerMark(userId, "" , currentRate);
                break;
            case R.id.ll_cancel:
                llDealRate.setVisibility(View.GONE);
                break;
            case R.id.ll_left:
                finish();
                break;
            // Both the add-tag icon and the placeholder label shown when there are no tags open
            // the tag editor for this userId.
            case R.id.tv_add_label:
            case R.id.tv_label:
                // 编辑 标签
                ARouter.getInstance().build("/activity/EditCustomerTagA")
                        .withLong("userId", userId)
                        .navigation();
                break;
            // disturb 0 offers to stop new-activity pushes with disturb(userId, true); any other
            // value offers to turn them back on with false. Neither the flag nor the icon changes
            // until DISTURB_SUCCESS arrives.
            case R.id.tv_right:
                // 设置新动态接受还是停止
                if (disturb == 0) {
                    alertContentDialog(this, 0, "提示",
                            "关闭后将不再推送该客户的新动态",
                            "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                    showProgressDialog(mContext, "", true, null);
                                    getService().getCustomerManager().disturb(userId, true);
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                } else {
                    alertContentDialog(this, 0, "提示",
                            "确认打开该客户的新动态推送",
                            "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog sweetAlertDialog) {
                                    showProgressDialog(mContext, "", true, null);
                                    getService().getCustomerManager().disturb(userId, false);
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                }
                break;
            case R.id.tv_right1:
                // 举报
                alertContentDialog(this, 0, "提示",
                        "请确认该用户存在不当言论，举报该用户？",
                        "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog sweetAlertDialog) {
                                showProgressDialog(mContext, "", true, null);
                                getService().getCustomerManager().complaint(userId);
                                sweetAlertDialog.dismissWithAnimation();
                                // Closes the progress dialog and shows the success toast after a
                                // fixed 2000 ms, without waiting for any CustomerEvent.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        disProgressDialog();
                                        showToast("提交成功，请知悉");
                                    }
                                }, 2000);
                            }
                        });
                break;
            case R.id.ll_sendmsg:
                // Taps do nothing until the customer detail has loaded.
                if (customer != null) {
                    // Opens a one-to-one chat addressed by imId from the route, with the name,
                    // chat permission and user id of the loaded customer.
                    Chat2Activity.navToChat(mContext, imId, TIMConversationType.C2C, customer.getName(),
                            customer.isCanChat(), customer.getUserId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the argument is a Customer. disturb is set here from the server value,
     * so later tv_right taps start from the loaded state.
     */
    public void initHeader(Object customerAttr) {
        if (customerAttr instanceof Customer) {
            Customer customer = (Customer) customerAttr;
            tvName.setText(customer.getName());
            disturb = customer.getCardDisturb();
            // The rate is shown with a percent sign, so 35 becomes "35%".
            tvDealRate.setText(customer.getDealRate() + "%");
            // Matches the CustomerEvent handler: 0 shows the sound icon, any other value shows
            // sound_close.
            if (customer.getCardDisturb() == 0) {
                tvRight.setText(R.string.sound);
            } else {
                tvRight.setText(R.string.sound_close);
            }
            // An empty or null phone clears the field; otherwise it is wrapped in parentheses.
            if (TextUtils.isEmpty(customer.getTel())) {
                tvMobile.setText("");
            } else {
                tvMobile.setText("(" + customer.getTel() + ")");
            }
            // At most three tags are shown. Five tags show the first three; two tags show labels 1
            // and 2 and hide 3; one tag shows only label 1. With no tags, the tvLabel placeholder
            // appears instead.
            if (!CollectionUtil.isEmpty(customer.getCustomerTagList())) {
                tvLabel.setVisibility(View.GONE);
                if (customer.getCustomerTagList().size() > 2) {
                    tvLabel1.setText(customer.getCustomerTagList().get(0).getTagName());
                    tvLabel2.setText(customer.getCustomerTagList().get(1).getTagName());
                    tvLabel3.setText(customer.getCustomerTagList().get(2).getTagName());
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel2.setVisibility(View.VISIBLE);
                    tvLabel3.setVisibility(View.VISIBLE);
                } else if (customer.getCustomerTagList().size() > 1) {
                    tvLabel1.setText(customer.getCustomerTagList().get(0).getTagName());
                    tvLabel2.setText(customer.getCustomerTagList().get(1).getTagName());
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel2.setVisibility(View.VISIBLE);
                    tvLabel3.setVisibility(View.GONE);
                } else if (customer.getCustomerTagList().size() > 0) {
                    tvLabel1.setText(customer.getCustomerTagList().get(0).getTagName());
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel2.setVisibility(View.GONE);
                    tvLabel3.setVisibility(View.GONE);
                }
            } else {
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.GONE);
                tvLabel2.setVisibility(View.GONE);
                tvLabel3.setVisibility(View.GONE);
            }
            // image
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(customer.getHeadimgurl())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_my_avatar)
                        .into(ivAvatar);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerInfoEvent customerInfoEvent) {
        // Events that arrive while isActive is false are dropped; the next onResume requests the
        // detail again.
        if (!isActive) return;
        switch (customerInfoEvent.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // Other event kinds are ignored. The header is drawn from the event before the
                // customer is cached for the chat button and getCompanyId.
                initHeader(customerInfoEvent.getCustomer());
                this.customer = customerInfoEvent.getCustomer();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent customerEvent) {
        // Runs before the isActive check, so the progress dialog shown for mark or disturb is
        // closed even when the event is otherwise dropped.
        disProgressDialog();
        if (!isActive) return;
        switch (customerEvent.getEvent()) {
            case DISTURB_SUCCESS: {
                // true means pushes were turned off. disturb becomes 1 and the icon becomes
                // sound_close, the same mapping initHeader uses for cardDisturb.
                if (customerEvent.getDisturb()) {
                    disturb = 1;
                    tvRight.setText(R.string.sound_close);
                } else {
                    disturb = 0;
                    tvRight.setText(R.string.sound);
                }
            }
            break;
            case DISTURB_FAILED: {
                showToast(customerEvent.getMsg());
            }
            break;
            case MARK_SUCCESS: {
                // Shows the locally picked rate instead of fetching it again; picking 60 shows
                // "60%".
                tvDealRate.setText(currentRate + "%");
            }
            break;
            case MARK_FAILED: {
                showToast(customerEvent.getMsg());
            }
            break;
        }
    }

    public Long getCompanyId() {
        // Returns null before the customer detail has loaded; otherwise it boxes the customer's
        // company id.
        return customer != null ? Long.valueOf(customer.getCompanyId()) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return early, skipping both the refresh and the super call.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Only request code 12291 is handled, and it reloads the first tab through fragment1.
            case 12291: {
                fragment1.refresh();
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
