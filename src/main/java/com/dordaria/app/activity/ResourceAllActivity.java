/*
 * Lists resources of one kind, chosen by the type extra, as category tabs, with one list fragment
 * per tab. With dealType 2 it also acts as a picker that returns the chosen ids to its caller.
 * onCreate injects the extras, binds the views, sets the title and requests categories. The
 * categories arrive later as a CategoryEvent on the main thread, and only then are the tab
 * indicator and pager built. Fragments read the shared selection lists through getSelectIds and
 * getSelectBeans, and onclickNext puts those lists into the result Intent.
 */
package com.dordaria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.fragment.HeadlineListFragment;
import com.dordaria.app.fragment.MaterialListFragment;
import com.dordaria.app.fragment.PosterListFragment;
import com.dordaria.app.fragment.ProductListFragment;
import com.dordaria.app.fragment.ResourceListFragment;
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
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.bean.resource.ResourceRelation;
import com.sdk.event.card.CardEvent;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.type.Model;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceAllActivity extends BaseActivity {

    /**
     * A successful result with this request code makes onActivityResult post a delayed DATA_CHANGE
     * event.
     */
    public static final int REQUEST_REMOVE = 2305;

    /**
     * Filled from the Intent by router injection; a successful CardEvent replaces it.
     */
    Card card;
    // 0: product, 1: text and picture, 3: poster, 5: moments material, 6: headline
    int type;
    /**
     * Passed on only to product fragments.
     */
    int from;
    /**
     * The value 2 turns on selection mode: a done button, selections preloaded from
     * resourceRelation, and a result returned in onclickNext.
     */
    int dealType;
    ResourceRelation resourceRelation;
    /**
     * Stays null until initFragments runs in selection mode for type 0 or 1. Fragments share it
     * through getSelectIds, which can therefore return null.
     */
    private List<Long> selectIds;
    /**
     * Filled only for products (type 0); for other types it stays null.
     */
    private List<Object> selectBeans;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    IconFontTextView tvMenu;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds one fragment per category, in category order; the pager adapter indexes into this
     * list.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts empty and is refilled on each non-empty category result; the indicator and the pager
     * both count tabs from it.
     */
    private List<Category> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_all);
        // Injection must come before the switch, because type and dealType are read right after
        // it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        onBack(llLeft);
        // A type other than 0, 1, 3, 5 or 6 gets no title and no category request, so no tabs are
        // ever built. Types 3 and 5 also pass the company model id.
        switch (type) {
            case 0:
                setTitle(tvTitle, "商品");
                getService().getResourceManager().category(type);
                break;
            case 1:
                setTitle(tvTitle, "图文");
                getService().getResourceManager().category(type);
                break;
            case 3:
                setTitle(tvTitle, "海报");
                getService().getResourceManager().category(type, Model.COMPANY.getId());
                break;
            case 5:
                setTitle(tvTitle, "朋友圈素材");
                getService().getResourceManager().category(type, Model.COMPANY.getId());
                // For type 5 the right button becomes a plus; onclickNext then opens the material
                // release screen.
                onNext(llRight, tvRight, R.string.plus_circle);
                break;
            case 6:
                setTitle(tvTitle, "探客头条");
                getService().getResourceManager().category(type);
                break;
        }
        // In selection mode the right button shows done; onclickNext returns a result only for
        // types 0 and 1.
        if (dealType == 2) {
            onNext(llRight, tvRightText, R.string.done);
        }
    }

    /**
     * Both steps read categories, so this must run only after categories has been filled.
     */
    private void initView() {
        initIndicator();
        initFragments();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                if (card != null) {
                    if (card.getCardStatus() != null) {
                        if (card.getCardStatus().getPublishStatus() == 1) {
                            onNext(llRight, tvRight, R.string.plus_circle);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        switch (type) {
            case 0:
                // Each id is followed by a comma, so ids 3 and 7 give "3,7,". A null or empty
                // selection gives "".
                StringBuilder productIds = new StringBuilder();
                if (selectIds != null) {
                    for (Long id : selectIds) {
                        productIds.append(id + ",");
                    }
                }
                intent.putExtra("productIds", productIds.toString());
                // This puts null when selection mode never created the list.
                intent.putExtra("products", (Serializable) selectBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 1:
                StringBuilder textPictureIds = new StringBuilder();
                if (selectIds != null) {
                    for (Long id : selectIds) {
                        textPictureIds.append(id + ",");
                    }
                }
                intent.putExtra("resourceIds", textPictureIds.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 5:
                // Opens the release screen without finishing this one. Types 3 and 6 do nothing
                // beyond the call to super.
                ARouter.getInstance().build("/activity/ReleaseMaterialA").navigation();
                break;
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                simplePagerTitleView.setText(categories.get(index).getName());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager; ViewPagerHelper moves the indicator
                        // to follow.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        // Ties the indicator to the pager's scroll and selection, so pager and indicator must
        // share the same tab count.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        // All tabs get the same fragment class, chosen by type. For an unlisted type the fragment
        // stays null, and null is added to the list.
        for (int i = 0; i < categories.size(); i++) {
            BaseFragment fragment = null;
            switch (type) {
                case 0:
                    fragment = ProductListFragment.newInstance();
                    // The selection lists are created again on every loop pass and on every
                    // category event. Each time they hold only the items preloaded from
                    // resourceRelation.
                    if (dealType == 2) {
                        selectIds = new ArrayList<>();
                        selectBeans = new ArrayList<>();
                        if (resourceRelation != null) {
                            if (!CollectionUtil.isEmpty(resourceRelation.getProductVoList())) {
                                for (Product product : resourceRelation.getProductVoList()) {
                                    selectIds.add(product.getId());
                                    selectBeans.add(product);
                                }
                            }
                        }
                    }
                    ((ProductListFragment) fragment).setType(this.type, categories.get(i).getId(), dealType, from);
                    break;
                case 1:
                    fragment = ResourceListFragment.newInstance();
                    if (dealType == 2) {
                        selectIds = new ArrayList<>();
                        if (resourceRelation != null) {
                            if (!CollectionUtil.isEmpty(resourceRelation.getResourceVoList())) {
                                for (Resource resource : resourceRelation.getResourceVoList()) {
                                    selectIds.add(resource.getId());
                                }
                            }
                        }
                    }
                    ((ResourceListFragment) fragment).setType(this.type, categories.get(i).getId(), dealType);
                    break;
                case 3:
                    fragment = PosterListFragment.newInstance();
                    ((PosterListFragment) fragment).setType(categories.get(i).getId(), this);
                    break;
                case 5:
                    fragment = MaterialListFragment.newInstance();
                    ((MaterialListFragment) fragment).setType(categories.get(i).getId(), dealType, this);
                    break;
                case 6:
                    fragment = HeadlineListFragment.newInstance();
                    ((HeadlineListFragment) fragment).setType(categories.get(i).getId(), dealType);
                    break;
            }
            mFragments.add(fragment);
        }
        FragmentManager fg = getSupportFragmentManager();
        ResourcePagerAdapter resourcePagerAdapter = new ResourcePagerAdapter(fg);
        viewPager.setAdapter(resourcePagerAdapter);
        // This listener reacts to no page event.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes its page count from categories and its pages from mFragments, so the two lists must
     * line up index by index.
     */
    class ResourcePagerAdapter extends FragmentPagerAdapter {

        public ResourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) and a null data Intent are both ignored.
        if (resultCode != 0) {
            if (data != null) {
                switch (resultCode) {
                    case RESULT_OK:
                        if (requestCode == REQUEST_REMOVE) {
                            // The Handler is created on the main thread, so the event is posted
                            // there after one second. tabId and type default to 0 when absent.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    long id = data.getLongExtra("tabId", 0);
                                    int type = data.getIntExtra("type",0);
                                    EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.DATA_CHANGE, null, "",type, id));
                                }
                            }, 1000);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binds a new binding to this activity and unbinds it at once, which nulls the bound view
        // fields.
        ButterKnife.bind(this).unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CategoryEvent event) {
        // isActive comes from BaseActivity; events that arrive while it is false are dropped.
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_CATEGORY_SUCCESS:
                // An empty result keeps the previous categories and builds nothing.
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());
                    // Every successful fetch calls initView again.
                    initView();
                }
                break;
            case FETCH_CATEGORY_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    /**
     * Fragments read the shared selection here; it is null until selection mode creates it.
     */
    public List<Long> getSelectIds() {
        return selectIds;
    }

    public List<Object> getSelectBeans() {
        return selectBeans;
    }
}
