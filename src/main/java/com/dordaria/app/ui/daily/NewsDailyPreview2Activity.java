/*
 * Loads the daily report and pages through it: onCreate starts the fetch, and the DailyEvent
 * handler builds the pages on the main thread. When the report has models, each one becomes a tab
 * title in categories and a NewsDaily2Fragment in mFragments, with an indicator and a bottom share
 * bar. Otherwise a single NewsDailyDetailFragment fills the pager, and the indicator and bar are
 * hidden. The two lists are parallel and rebuilt together, since the pager adapter takes its count
 * from categories and its pages from mFragments; curFragment tracks the selected page, and the
 * share and save buttons act on it.
 */
package com.dordaria.app.ui.daily;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.App;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.liangddyy.ripple.RippleView;
import com.lucode.hackware.magicindicator.MagicIndicator;
import com.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.sdk.bean.daily.NewsDaily;
import com.sdk.bean.resource.Category;
import com.sdk.event.task.DailyEvent;
import com.sdk.type.Resource;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/NewsDailyPreview2A")
public class NewsDailyPreview2Activity extends BaseActivity {

    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.rv_bottom)
    RippleView rvBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    /**
     * Page fragments in tab order; index i pairs with categories.get(i).
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    /**
     * Set to the first page when models load and updated on each page selection; null until then.
     */
    private Fragment curFragment;
    NewsDaily newsDaily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_daily);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "每日早报");
        onBack(llLeft);

        onNext(llRight, tvRight, R.string.line_chart);
        refresh();
    }

    /**
     * Shows the progress dialog and requests the data; onDataSynEvent receives the result and
     * dismisses the dialog.
     */
    public void refresh() {
        showProgressDialog(mContext, "", true, null);
        getService().getNewsManager().newsDaily2();
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        ARouter.getInstance().build("/activity/BrowseDetailA").withInt("type", 22).navigation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final DailyEvent event) {
        // Dismissed before the isActive check so an inactive screen still loses its dialog.
        disProgressDialog();
        if (!isActive) return;
        switch (event.getEvent()) {
            case FETCH_DATA2_SUCCESS:
                if (event.getNewsDaily() == null) break;
                newsDaily = event.getNewsDaily();
                if (newsDaily == null) break;
                // Chooses the layout: one tab per model, or a single detail page when models is
                // null or empty.
                if (!CollectionUtil.isEmpty(newsDaily.models)) {
                    rvBottom.setVisibility(View.VISIBLE);
                    categories.clear();
                    mFragments.clear();
                    for (NewsDaily.ModelsBean categoryMode : newsDaily.models) {
                        Category category = new Category();
                        category.setName(categoryMode.name);
                        // The tab id takes the model's opacity value; the indicator reads only the
                        // names.
                        category.setId(categoryMode.opacity);
                        categories.add(category);
                        NewsDaily2Fragment daily2Fragment = new NewsDaily2Fragment();
                        // Every fragment gets the same content and mini QR code, plus the
                        // mobile-display flag as it stands at load time, so a later change of that
                        // flag does not reach pages already built.
                        daily2Fragment.setModel(categoryMode, newsDaily.content, App.getInstance().isShowMobile(), newsDaily.miniQrcode);
                        mFragments.add(daily2Fragment);
                    }
                    indicator.setVisibility(View.VISIBLE);
                    // Must follow the rebuild of categories, since the navigator takes its title
                    // count and texts from that list.
                    initIndicator();

                    FragmentManager fm = getSupportFragmentManager();
                    // A new adapter per result makes the pager re-read both lists.
                    ResourcePagerAdapter adapter = new ResourcePagerAdapter(fm);
                    viewPager.setAdapter(adapter);
                    // Index 0 exists because models was checked non-empty above.
                    curFragment = mFragments.get(0);
                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Keeps the share and save target in step with the visible page.
                            curFragment = mFragments.get(i);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else {
                    // The pager is stretched to fill its parent with zero margins, overriding the
                    // layout's params, since no indicator or bottom bar is shown.
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    p.leftMargin = 0;
                    p.bottomMargin = 0;
                    p.rightMargin = 0;
                    p.topMargin = 0;
                    viewPager.setLayoutParams(p);
                    rvBottom.setVisibility(View.GONE);
                    categories.clear();
                    mFragments.clear();
                    // A single hidden tab keeps categories the same size as mFragments, one, so
                    // the adapter shows exactly the detail page.
                    Category category = new Category();
                    category.setName("全部");
                    category.setId(0L);
                    categories.add(category);
                    indicator.setVisibility(View.GONE);
                    initIndicator();
                    NewsDailyDetailFragment detailFragment = new NewsDailyDetailFragment();
                    // The data must be set before the adapter attaches the fragment, because the
                    // fragment reads it only when its activity is created.
                    detailFragment.setDaily(newsDaily);
                    mFragments.add(detailFragment);
                    FragmentManager fm = getSupportFragmentManager();
                    ResourcePagerAdapter adapter = new ResourcePagerAdapter(fm);
                    viewPager.setAdapter(adapter);
                }
                break;
            case FETCH_DATA2_FAILED:
                // Failure shows the event's message and leaves the current pages as they are.
                showToast(event.getMsg());
                break;
            default:
                break;
        }

    }

    //指示器
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the live list, so the count is whatever categories holds when the
                // navigator asks.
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
                        // A title tap moves the pager; ViewPagerHelper, bound below, carries pager
                        // scrolling back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed line width set below, giving a 20dp by 5dp bar with
                // 3dp rounded corners.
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
        // Dividers are drawn only between titles, with 35dp divider padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Count comes from categories and pages from mFragments, so the two lists must have equal
     * length whenever the pager asks.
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

    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // WeChat and Moments both share the current page's image and, once data has loaded,
            // record the same seller activity for the report; saving records nothing.
            case R.id.ll_wechat:
                ((NewsDaily2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN);
                if (newsDaily != null) {
                    getService().getResourceManager().sellerActivity(Long.valueOf(newsDaily.id), Resource.NEWS.getValue(), 11);
                }
                break;
            case R.id.ll_circle:
                ((NewsDaily2Fragment) curFragment).shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                if (newsDaily != null) {
                    getService().getResourceManager().sellerActivity(Long.valueOf(newsDaily.id), Resource.NEWS.getValue(), 11);
                }
                break;
            case R.id.ll_save:
                ((NewsDaily2Fragment) curFragment).saveImage();
                break;
        }
    }

}
