/*
 * Shows a title bar and two tabbed pagers, one for the company model and one for the tanker model,
 * filled with poster fragments (type 3) or material fragments (type 5), one fragment per category.
 * onCreate picks the starting model from mModel and asks the resource manager for categories. The
 * CategoryEvent handler stores the reply in categoryMap under the model id, then builds that
 * model's indicator and pager. The shared field model decides which entry the adapters read, so
 * the radio group sets model before requesting categories again. Counter events show or hide a
 * badge dot for each tab.
 */
package com.dordaria.app.ui.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.MaterialListFragment;
import com.dordaria.app.fragment.PosterListFragment;
import com.dordaria.app.util.Utils;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Resource;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.event.system.CounterEvent;
import com.sdk.type.Model;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ResourceAllTabA")
public class ResourcePosterMaterialActivity extends BaseActivity {

    @Autowired(name = "type")
    int type;

    @Autowired(name = "card")
    Card card;

    @Autowired(name = "dealType")
    int dealType;

    @Autowired(name = "resourceRelation")
    Resource resourceRelation;

    @Autowired(name = "mModel")
    int mModel;
    /**
     * Request code that onActivityResult handles by posting a delayed DATA_CHANGE event.
     */
    public static final int REQUEST_REMOVE = 2305;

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

    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    @BindView(R.id.indicator_store)
    MagicIndicator indicatorStore;
    @BindView(R.id.view_pager_store)
    ViewPager viewPagerStore;
    @BindView(R.id.ll_data_store)
    LinearLayout llDataStore;
    @BindView(R.id.indicator_company)
    MagicIndicator indicatorCompany;
    @BindView(R.id.view_pager_company)
    ViewPager viewPagerCompany;
    @BindView(R.id.ll_data_company)
    LinearLayout llDataCompany;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_company_counter)
    ImageView ivCompanyCounter;
    @BindView(R.id.iv_tanker_counter)
    ImageView ivTankerCounter;
    /**
     * The model whose tab is showing. It is set in onCreate from mModel and changed by the radio
     * group; the adapters, the fragment lists and the category reply check all read it.
     */
    private Model model;


    /**
     * Fragment lists keyed by model id. initFragments replaces the list for a model each time it
     * runs.
     */
    private Map<Integer, List<Fragment>> mFragments = new HashMap<>();

    /**
     * Incremented once per adapter built, so each adapter gets its own generation number for its
     * item ids.
     */
    private long mAdapterGeneration;

    /**
     * Category lists keyed by model id, filled only when a FETCH_MODEL_CATEGORY_SUCCESS reply is
     * non-empty.
     */
    private Map<Integer, List<Category>> categoryMap = new HashMap<>();


    private List<Long> selectIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_all_tab);
        // Injection must come before the reads of mModel, type and dealType below.
        ARouter.getInstance().inject(this);
        // Views must be bound before the checks and visibility changes that follow.
        ButterKnife.bind(this);
        onBack(llLeft);

        // mModel picks the starting model, checks the matching radio button and shows only that
        // model's content container.
        if (mModel == Model.COMPANY.getId()) {
            model = Model.COMPANY;
            rbCompany.setChecked(true);
            llDataStore.setVisibility(View.GONE);
            llDataCompany.setVisibility(View.VISIBLE);
        } else if (mModel == Model.TANKER.getId()) {
            model = Model.TANKER;
            rbStore.setChecked(true);
            llDataStore.setVisibility(View.VISIBLE);
            llDataCompany.setVisibility(View.GONE);
        }


        // type sets the title and button labels. For type 5 the radio group is hidden, so only the
        // tab chosen by mModel is ever shown.
        switch (type) {
            case 3:
                setTitle(tvTitle, "海报");
                rbCompany.setText("公司海报");
                rbStore.setText("探客海报");
                break;
            case 5:
                setTitle(tvTitle, "朋友圈素材");
                tvTitle.setVisibility(View.VISIBLE);
                rbCompany.setText("公司素材");
                rbStore.setText("探客素材");
                rgMain.setVisibility(View.GONE);
                onNext(llRight, tvRight, R.string.plus_circle);
                break;
        }


        // The reply comes back as a CategoryEvent, which builds the tabs.
        getService().getResourceManager().category(type, model.getId());

        // Each switch sets model before requesting categories, so the reply passes the model check
        // in the CategoryEvent handler.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Refreshes the badge counts on every switch; the result arrives as a
                // CounterEvent.
                getService().getCounterManager().updateCounters();
                switch (checkedId) {
                    case R.id.rb_company:
                        model = Model.COMPANY;
                        getService().getResourceManager().category(type, model.getId());
                        llDataStore.setVisibility(View.GONE);
                        llDataCompany.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_store:
                        model = Model.TANKER;
                        getService().getResourceManager().category(type, model.getId());
                        llDataStore.setVisibility(View.VISIBLE);
                        llDataCompany.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // dealType 2 puts the "done" text in the right slot of the title bar.
        if (dealType == 2) {
            onNext(llRight, tvRightText, R.string.done);
        }
        getService().getCounterManager().updateCounters();

    }

    /**
     * Builds the indicator and then the fragments for one tab. Both read categoryMap for the
     * current model, so an entry must exist first.
     */
    private void initView(int tabId) {
        //tab指标器
        initIndicator(tabId);
        //fragment页面
        initFragments(tabId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Only FETCH_DATA_SUCCESS is handled. The card is replaced, and the plus button is shown
        // when its publish status is 1.
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:     //保存个人名片信息
                card = event.getCard();
                if (card != null && card.getCardStatus() != null && card.getCardStatus()
                        .getPublishStatus() == 1) {
                    onNext(llRight, tvRight, R.string.plus_circle);
                }
                break;
        }
    }


    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        // For materials (type 5), the next button opens the release material screen.
        if (type == 5) {
            ARouter.getInstance().build("/activity/ReleaseMaterialA").navigation();
        }

    }

    /**
     * 选项卡页面
     *
     * @param tabId
     */
    private void initIndicator(final int tabId) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width instead of sharing the bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while the current model has no category list yet.
                return  categoryMap.get(model.getId()) == null?0: categoryMap.get(model.getId()).size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16.0F));
                // Each title is the name of the category at the same index for the current model.
                simplePagerTitleView.setText(categoryMap.get(model.getId()).get(index).getName());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tabId is captured when the navigator is built, so a click always moves
                        // the pager of the tab this navigator belongs to.
                        if (tabId == Model.TANKER.getId()) {
                            viewPagerStore.setCurrentItem(index);
                        } else if (tabId == Model.COMPANY.getId()) {
                            viewPagerCompany.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        // The navigator is attached to the indicator of the tab being built.
        if (tabId == Model.TANKER.getId()) {
            indicatorStore.setNavigator(commonNavigator);
        } else if (tabId == Model.COMPANY.getId()) {
            indicatorCompany.setNavigator(commonNavigator);
        }

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        // Binding forwards page scroll and selection from the pager to the indicator, keeping
        // title highlight and line in step.
        if (tabId == Model.TANKER.getId()) {
            ViewPagerHelper.bind(indicatorStore, viewPagerStore);
        } else if (tabId == Model.COMPANY.getId()) {
            ViewPagerHelper.bind(indicatorCompany, viewPagerCompany);
        }
    }

    /**
     * 内容fragment
     *
     * @param tabId
     */
    private void initFragments(final int tabId) {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // One fragment per category of the current model. Type 3 builds poster lists and type 5
        // builds material lists, and each is given its category id and this activity.
        for (int m = 0; m < categoryMap.get(model.getId()).size(); m++) {
            BaseFragment fragment = null;
            switch (type) {
                case 3:
                    //海报
                    fragment = new PosterListFragment();
                    ((PosterListFragment) fragment).setType(categoryMap.get(model.getId()).get(m).getId(), ResourcePosterMaterialActivity.this);
                    break;
                case 5:
                    //素材
                    fragment = MaterialListFragment.newInstance();
                    ((MaterialListFragment) fragment).setType(categoryMap.get(model.getId()).get(m).getId(), dealType, ResourcePosterMaterialActivity.this);
                    break;
            }
            fragmentList.add(fragment);
        }
        // Replaces any earlier list for this model; the new adapter reads from here.
        mFragments.put(model.getId(), fragmentList);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new adapter is built on every category reply, never reused.
        ResourcePagerAdapter adapter = new ResourcePagerAdapter(fragmentManager);

        if (tabId == Model.TANKER.getId()) {
            viewPagerStore.setAdapter(adapter);
        } else if (tabId == Model.COMPANY.getId()) {
            viewPagerCompany.setAdapter(adapter);
        }
    }

    class ResourcePagerAdapter extends FragmentPagerAdapter {

        /**
         * Takes the next generation number when the adapter is constructed.
         */
        private final long mGeneration = ++mAdapterGeneration;

        public ResourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter reuses a fragment already in the FragmentManager when the item
            // id matches. Putting the generation in the upper 32 bits keeps a new adapter from
            // picking up an older adapter's fragments. For example, generation 2 at position 3
            // gives (2 << 32) + 3 = 8589934595.
            return (mGeneration << 32) + position;
        }

        @Override
        public int getCount() {
            // Reads the current model rather than the model this adapter was built for, so the two
            // must match whenever the pager asks.
            return categoryMap.get(model.getId()).size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prebuilt by initFragments at the same index.
            return mFragments.get(model.getId()).get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A resultCode of 0 is RESULT_CANCELED, so cancelled results and results without data are
        // ignored.
        if (resultCode == 0 || result == null) return;
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_REMOVE:
                        // The DATA_CHANGE event is posted 1000 ms later. Missing "tab" or "type"
                        // extras are sent as 0.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                long tabId = result.getLongExtra("tab", 0);
                                int resultModel = result.getIntExtra("type", 0);
                                // Posts DATA_CHANGE on the default bus with the returned model and
                                // tab id.
                                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.DATA_CHANGE, null, "",resultModel,tabId));
                            }
                        }, 1000);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again yields an Unbinder, and unbinding it sets every bound view field to null.
        ButterKnife.bind(this).unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CategoryEvent event) {
        // Replies that arrive while the activity is not active are dropped.
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_MODEL_CATEGORY_SUCCESS:     //获取子项列表成功
                // Drops replies for a model that is no longer current, such as a company reply
                // arriving after the user switched to tanker.
                if (event.getModel() != this.model.getId()) return;
                // An empty list leaves any existing tabs as they are.
                if (CollectionUtil.isEmpty(event.getCategorys())) return;
                List<Category> list = event.getCategorys();
                categoryMap.put(event.getModel(), event.getCategorys());
                // event.getModel() equals the current model here because of the check above.
                initView(event.getModel());


                break;
            case FETCH_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * The getters return the live fields, not copies, so fragments holding this activity see and
     * change the same maps.
     */
    public List<Long> getSelectIds() {
        return selectIds;
    }

    public Model getModel() {
        return model;
    }

    public Map<Integer, List<Fragment>> getmFragments() {
        return mFragments;
    }

    public Map<Integer, List<Category>> getCategoryMap() {
        return categoryMap;
    }

    /**
     * The dot shows only for a positive count; zero or a negative count hides it.
     */
    private void setBadgeNum(ImageView sbItem, int count) {
        if (count > 0) {
            sbItem.setVisibility(View.VISIBLE);
        } else {
            sbItem.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CounterEvent event) {
        switch (event.getEvent()) {
            case COUNTER_CHANGE:
                if (CollectionUtil.isEmpty(event.getCounters())) return;
                // type chooses which counter keys feed the tanker and company dots: material
                // counts for 5, poster and enrollment counts for 3.
                switch (type){
                    case 5:
                        setBadgeNum(ivTankerCounter, (Integer) event.getCounters().get("home_material_tanke_count"));//探客素材
                        setBadgeNum(ivCompanyCounter, (Integer) event.getCounters().get("home_material_company_count"));//公司素材
                        break;
                    case 3:
                        setBadgeNum(ivTankerCounter, (Integer) event.getCounters().get("home_activity_enroll_count"));
                        setBadgeNum(ivCompanyCounter, (Integer) event.getCounters().get("home_poster_company_count"));//海报
                        break;
                }

                break;
        }

    }

}
