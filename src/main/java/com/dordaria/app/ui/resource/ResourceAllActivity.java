/*
 * Shows a tabbed list of resources for one resource kind and, in relation mode, returns the chosen
 * items to the caller. onCreate reads the routing extras, then asks the resource manager for the
 * categories of the kind given by type. The answer arrives later as a CategoryEvent, whose success
 * path fills categories and builds the tab strip and one fragment per category. The pager adapter
 * pairs categories and mFragments by index, so both must stay the same length and order. In
 * relation mode, selectIds and selectBeans are seeded from resourceRelation, exposed through
 * getters, and sent back through setResult by onclickNext.
 */
package com.dordaria.app.ui.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.fragment.CasesListFragment;
import com.dordaria.app.fragment.HeadlineListFragment;
import com.dordaria.app.fragment.MaterialListFragment;
import com.dordaria.app.fragment.PosterListFragment;
import com.dordaria.app.fragment.ProductListFragment;
import com.dordaria.app.fragment.ResourceListFragment;
import com.dordaria.app.fragment.mall.MaterialAllFragment;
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
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Category;
import com.sdk.bean.resource.Product;
import com.sdk.bean.resource.Resource;
import com.sdk.event.resource.CategoryEvent;
import com.sdk.event.resource.ResourceEvent;
import com.sdk.type.Menu;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有资源
 */
@Route(path = "/activity/resourceAllA")
public class ResourceAllActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult (0x901 is 2305); a RESULT_OK reply carrying it
     * triggers a delayed data-change broadcast.
     */
    public static final int REQUEST_REMOVE = 0x901;

    /**
     * Holds one fragment per entry of categories, in the same order; ResourcePagerAdapter reads it
     * by pager position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab source shared by the navigator adapter and the pager adapter; replaced as a whole on
     * each successful category fetch with a non-empty list.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Filled, like the fields below, by ARouter.inject in onCreate; a missing int extra leaves the
     * default 0. Only passed on to ProductListFragment.
     */
    int from;

    /**
     * Resource kind that picks the title, the category request and the fragment class; values 7
     * and 8 request categories 10 and 11, not their own number.
     */
    int type;

    Card card;

    /**
     * Mode flag read in several places: 2 turns on the done action and seeds the selection from
     * resourceRelation, while 4 together with the product app menu swaps in MaterialAllFragment
     * for types 1 and 5.
     */
    int dealType;

    /**
     * Pre-selected relations whose product and resource lists seed selectIds (and selectBeans for
     * products) in relation mode; null when no extra was passed.
     */
    Resource resourceRelation;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_menu)
    IconFontTextView tvMenu;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;

    /**
     * Null until initFragments runs with dealType 2 for type 0 or 1; while it is null, onclickNext
     * returns without setting a result.
     */
    private List<Long> selectIds;

    /**
     * Product objects parallel to selectIds; only filled for type 0, so for type 1 it stays null.
     */
    private List<Object> selectBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_all);
        // Injection has to happen before the switch below, which reads type and dealType from the
        // extras.
        ARouter.getInstance().inject(this);
        // Must precede onBack and setTitle, which use the bound llLeft and tvTitle.
        ButterKnife.bind(this);
        onBack(llLeft);
        // Each known type sets the title and starts the async category fetch; tabs are built only
        // when its CategoryEvent comes back. Any other type, 3 included, starts no fetch here.
        switch (type) {
            case 0:
                setTitle(tvTitle, "产品");
                getService().getResourceManager().category(type);
                break;

            case 1:
                setTitle(tvTitle, "图文");
                getService().getResourceManager().category(type);
                break;

            case 5:
                setTitle(tvTitle, "必推素材");
                getService().getResourceManager().category(type);
                break;

            case 6:
                setTitle(tvTitle, "探客头条");
                getService().getResourceManager().category(type);
                break;
            case 7:
                setTitle(tvTitle, "成功案例");
                // Type 7 fetches category 10 and type 8 category 11; initFragments still switches
                // on the original 7 or 8 to pick CasesListFragment mode 0 or 1.
                getService().getResourceManager().category(10);
                break;
            case 8:
                setTitle(tvTitle, "解决方案");
                getService().getResourceManager().category(11);
                break;

            default:
                break;
        }

        // Relation mode gets a done action on the right of the title bar; onclickNext below builds
        // the result it returns.
        if (dealType == 2) {//关联资源
            onNext(llRight, tvRightText, R.string.done);
        }
    }

    /**
     * Navigator first, then fragments and pager adapter; both read categories, so it must already
     * be filled.
     */
    private void initView() {
        initIndicator();
        initFragments();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        Intent intent = new Intent();
        // Without a selection list the activity stays open and no result is set.
        if (selectIds == null) return;
        // Only types 0 and 1 return anything; other types leave the activity open.
        switch (type) {
            case 0:
                // Ids are joined with a trailing comma, e.g. selectIds [3, 7] gives "3,7,"; an
                // empty list gives an empty string.
                StringBuilder productId = new StringBuilder();
                for (Long id : selectIds) {
                    productId.append(id + ",");
                }
                intent.putExtra("productIds", productId.toString());
                // The product objects travel with their ids; the cast holds because selectBeans is
                // created as an ArrayList, which is Serializable.
                intent.putExtra("products", (Serializable) selectBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case 1:
                StringBuilder resourceId = new StringBuilder();
                for (Long id : selectIds) {
                    resourceId.append(id + ",");
                }
                // Resource selections return ids only; no objects are attached.
                intent.putExtra("resourceIds", resourceId.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read live from categories, so the count matches the list loaded before
                // setNavigator.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
               ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
                colorTransitionPagerTitleView.setText(categories.get(index).getName());
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; ViewPagerHelper then carries the
                        // pager's movement back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 20 dp width set below under the selected
                // title, with accelerating start and decelerating end edges during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        // Ties pager scroll and selection events to the indicator so both stay on the same tab.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initFragments() {
        // Builds one fragment per category index i, each given categories.get(i).getId(); the
        // fragment class depends on type.
        for (int i = 0; i < categories.size(); i++) {
            Fragment fragment = null;
            switch (type) {
                case 0:
                    fragment = ProductListFragment.newInstance();
                    if (dealType == 2) {
                        // Recreated on every loop pass, so after the loop the field holds the list
                        // built on the last pass; each pass seeds it the same way from
                        // resourceRelation's products. Example: two categories and products 3 and
                        // 7 leave selectIds as [3, 7].
                        selectIds = new ArrayList<>();
                        selectBeans = new ArrayList<>();
                        if (resourceRelation != null && !CollectionUtil.isEmpty(resourceRelation.getProductVoList())) {
                            for (Product product : resourceRelation.getProductVoList()) {
                                selectIds.add(product.getId());
                                selectBeans.add(product);
                            }
                        }
                    }
                    ((ProductListFragment) fragment).setType(type, categories.get(i).getId(), dealType, from);
                    break;

                case 1:
                    // Only mode 4 with the app menu set to the product menu uses
                    // MaterialAllFragment with the image-text resource value; every other case
                    // uses ResourceListFragment.
                    if (dealType == 4 && App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
                        fragment = MaterialAllFragment.newInstance();
                        ((MaterialAllFragment) fragment).setType(0, com.sdk.type.Resource.IMAGE_TEXT.getValue());
                    } else {
                        fragment = ResourceListFragment.newInstance();

                        // Same per-pass reset as for products, seeded from resourceRelation's
                        // resource list; selectBeans is not touched.
                        if (dealType == 2) {
                            selectIds = new ArrayList<>();
                            if (resourceRelation != null && !CollectionUtil.isEmpty(resourceRelation.getResourceVoList())) {
                                for (Resource productVo : resourceRelation.getResourceVoList()) {
                                    selectIds.add(productVo.getId());
                                }
                            }
                        }

                        ((ResourceListFragment) fragment).setType(type, categories.get(i).getId(), dealType);
                    }
                    break;

                case 3:
                    fragment = PosterListFragment.newInstance();
                    ((PosterListFragment) fragment).setType(categories.get(i).getId(), this);
                    break;
                case 5:
                    // Same MaterialAllFragment switch as type 1, but with the circle-friend
                    // resource value.
                    if (dealType == 4 && App.getInstance().getAppMenu() == Menu.PRODUCT.getType()) {
                        fragment = MaterialAllFragment.newInstance();
                        ((MaterialAllFragment) fragment).setType(0, com.sdk.type.Resource.CIRCLE_FRIEND.getValue());
                    } else {
                        fragment = MaterialListFragment.newInstance();
                        ((MaterialListFragment) fragment).setType(categories.get(i).getId(), dealType, this);
                    }
                    break;
                case 6:
                    fragment = HeadlineListFragment.newInstance();

                    ((HeadlineListFragment) fragment).setType(categories.get(i).getId(), dealType);
                    break;
                case 7:
                    fragment = CasesListFragment.newInstance();

                    ((CasesListFragment) fragment).setType(0, categories.get(i).getId(), dealType);
                    break;
                case 8:
                    fragment = CasesListFragment.newInstance();

                    ((CasesListFragment) fragment).setType(1, categories.get(i).getId(), dealType);
                    break;
            }

            // Added at index i so pager position i shows the fragment for category i.
            mFragments.add(fragment);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is asked
        // only for positions that have none yet.
        ResourcePagerAdapter detailPagerAdapter = new ResourcePagerAdapter(fragmentManager);
        viewPager.setAdapter(detailPagerAdapter);
        // Every callback is empty; page changes trigger no work here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only when the result code is not 0 (RESULT_CANCELED) and an intent came back.
        if (!(resultCode == 0 || data == null)) {
            switch (resultCode) {
                case RESULT_OK:
                    switch (requestCode) {
                        case REQUEST_REMOVE:
                            // Waits 1000 ms before posting; the Handler is made on the main thread
                            // here, so the runnable runs on it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // tab and type from the returned intent go into a DATA_CHANGE
                                    // ResourceEvent, with 0 for a missing extra; this local type
                                    // hides the field of the same name.
                                    long id = data.getLongExtra("tab", 0);
                                    int type = data.getIntExtra("type", 0);
                                    EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.DATA_CHANGE, null, "", type, id));
                                }
                            }, 1000);
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // After the base teardown, a fresh binding is made and released at once, which sets the
        // bound view fields back to null.
        super.onDestroy();
        //解绑
        ButterKnife.bind(this).unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final CategoryEvent event) {
        // Events are dropped while isActive is false.
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_CATEGORY_SUCCESS:
                // A null or empty list leaves the current tabs as they are; a non-empty one
                // replaces categories and runs initView.
                if (!CollectionUtil.isEmpty(event.getCategorys())) {
                    categories.clear();
                    categories.addAll(event.getCategorys());
                    initView();
                }
                break;
            case FETCH_CATEGORY_FAILED:
                // A failed fetch only shows the message; no tabs are built.
                showToast(event.getMsg());
                break;
        }

    }

    /**
     * Pairs pager positions with mFragments; the count comes from categories, so the two lists
     * must match in size.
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

    /**
     * Returns the live list, not a copy, so changes made through it show up in the result
     * onclickNext sends; null unless dealType is 2.
     */
    public List<Long> getSelectIds() {
        return selectIds;
    }

    /**
     * Same live list for product objects; null unless type is 0 with dealType 2.
     */
    public List<Object> getSelectBeans() {
        return selectBeans;
    }
}
