/*
 * Shows resource categories as swipeable tabs, with two parallel indicator-and-pager sets that a
 * radio group switches between, one for Model.TANKER and one for Model.COMPANY. onCreate reads the
 * launch extras, picks the starting model and asks the resource manager for categories. The
 * matching CategoryEvent stores them in categoryMap, then builds the indicator and one list
 * fragment per category. The field model is the shared key: categoryMap, mFragments, the adapter
 * and the indicator count all read it. EventBus handlers also update the header action from card
 * data and the badges from counters.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.sdk.bean.resource.ResourceRelation;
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

public class ResourceAllTabActivity extends BaseActivity {

  /**
   * Resource kind from the extras. 5 gives the material title and MaterialListFragment pages, 3
   * gives the poster title and PosterListFragment pages. It also picks which counter keys drive
   * the badges.
   */
  int type;

  Card card;

  /**
   * When it is 2, a done action is added to the header; the value is also passed on to each
   * MaterialListFragment.
   */
  int dealType;
  ResourceRelation resourceRelation;
  /**
   * Model id from the extras, read only in onCreate to choose the starting tab set.
   */
  int mModel;

  private List<Long> selectIds;
  /**
   * The currently selected tab set. The radio group changes it, and it is the key into both maps
   * below.
   */
  private Model model;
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
  @BindView(R.id.iv_tanker_counter)
  ImageView ivTankerCounter;
  @BindView(R.id.indicator_store)
  MagicIndicator indicatorStore;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;
  @BindView(R.id.titlebar)
  LinearLayout titlebar;
  @BindView(R.id.view_pager_store)
  ViewPager viewPagerStore;
  @BindView(R.id.ll_data_store)
  LinearLayout llDataStore;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.rb_company)
  RadioButton rbCompany;
  @BindView(R.id.rb_store)
  RadioButton rbStore;
  @BindView(R.id.rg_main)
  RadioGroup rgMain;
  @BindView(R.id.indicator_company)
  MagicIndicator indicatorCompany;
  @BindView(R.id.view_pager_company)
  ViewPager viewPagerCompany;
  @BindView(R.id.ll_data_company)
  LinearLayout llDataCompany;
  @BindView(R.id.iv_company_counter)
  ImageView ivCompanyCounter;


  /**
   * Fragments per model id, replaced each time categories for that model load; the adapter takes
   * its pages from here.
   */
  private Map<Integer, List<Fragment>> mFragments = new HashMap<>();
  /**
   * Categories per model id, as delivered by the last accepted CategoryEvent for that model.
   */
  private Map<Integer, List<Category>> categoryMap = new HashMap<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_resource_all_tab);
    // Extras must be injected before mModel, type and dealType are read below.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    onBack(llLeft);
    // The radio button is checked here, before the listener is attached below, so this does not
    // trigger a second category request.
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
    // 5: 朋友圈素材, 3: 海报
    if (type == 5) {
      setTitle(tvTitle, "朋友圈素材");
      onNext(llRight, tvRight, R.string.plus_circle);
    } else if (type == 3) {
      setTitle(tvTitle, "海报");
    }

    // The reply arrives later as a CategoryEvent, and the pages are built there rather than here.
    getService().getResourceManager().category(type, model.getId());

    rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Counters are refreshed on every switch, so the badges are re-sent through a
        // CounterEvent.
        getService().getCounterManager().updateCounters();
        switch (i) {
          case R.id.rb_company:
            model = Model.COMPANY;
            // Categories are fetched again on each switch, so this model's pager gets a fresh
            // adapter when the reply comes.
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

    if (dealType == 2) {
      onNext(llRight, tvRightText, R.string.done);
    }
    getService().getCounterManager().updateCounters();
  }

  /**
   * Both steps read categoryMap for the current model, so that entry must already be filled.
   */
  private void initView(int model) {
    initIndicator(model);
    initFragments(model);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onDataSynEvent(CardEvent event) {
    switch (event.getEvent()) {
      case FETCH_DATA_SUCCESS:
        card = event.getCard();
        // The plus action is shown only when the card's publish status equals 1. A missing card or
        // status leaves the header unchanged.
        if (card != null && card.getCardStatus() != null && card.getCardStatus().getPublishStatus() == 1) {
          onNext(llRight, tvRight, R.string.plus_circle);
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
    if (type == 5) {
      // Only type 5 opens another screen here; other types do nothing beyond the base behaviour.
      ARouter.getInstance().build("/activity/ReleaseMaterialA").navigation();
    }
  }

  private void initIndicator(int model) {
    CommonNavigator commonNavigator = new CommonNavigator(this);

    commonNavigator.setAdjustMode(false);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Reads the activity's current model, not the parameter, and returns 0 until categories
        // for that model are stored.
        return categoryMap.get(ResourceAllTabActivity.this.model.getId()) == null ? 0 : categoryMap.get(ResourceAllTabActivity.this.model.getId()).size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colors set below as
        // the pager scrolls.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context, Utils.dip2px(mContext, 16));
        simplePagerTitleView.setText(categoryMap.get(ResourceAllTabActivity.this.model.getId()).get(index).getName());
        simplePagerTitleView.getPaint().setFakeBoldText(true);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_dark));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Here model is the method parameter captured by this listener, so a click moves the
            // pager this navigator was built for.
            if (model == Model.TANKER.getId()) {
              viewPagerStore.setCurrentItem(index);
            } else if (model == Model.COMPANY.getId()) {
              viewPagerCompany.setCurrentItem(index);
            }
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the underline at the fixed 30dp width set next, instead of matching
        // the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setColors(getResources().getColor(R.color.main_color));
        return indicator;
      }
    });
    // The navigator is attached first because its title container is only created on attach, and
    // the container is styled just below.
    if (model == Model.TANKER.getId()) {
      indicatorStore.setNavigator(commonNavigator);
    } else if (model == Model.COMPANY.getId()) {
      indicatorCompany.setNavigator(commonNavigator);
    }
    LinearLayout titleContainer = commonNavigator.getTitleContainer();
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    titleContainer.setDividerPadding(UIUtil.dip2px(this, 35));
    if (model == Model.TANKER.getId()) {
      // Binding forwards pager scroll and selection to the indicator, so the underline follows
      // swipes.
      ViewPagerHelper.bind(indicatorStore, viewPagerStore);
    } else if (model == Model.COMPANY.getId()) {
      ViewPagerHelper.bind(indicatorCompany, viewPagerCompany);
    }
  }

  private void initFragments(int model) {


    List<Fragment> list = new ArrayList<>();
    // One page per category, in category order, so page index i matches title index i.
    for (int i = 0; i < categoryMap.get(this.model.getId()).size(); i++) {
      BaseFragment mFragment = null;
      if (type == 3) {
        mFragment = new PosterListFragment();
        ((PosterListFragment) mFragment).setType(categoryMap.get(this.model.getId()).get(i).getId(), this);
      } else if (type == 5) {
        mFragment = MaterialListFragment.newInstance();
        ((MaterialListFragment) mFragment).setType(categoryMap.get(this.model.getId()).get(i).getId(), dealType, this);
      }
      list.add(mFragment);
    }
    // Stored under the activity's current model, which the adapter reads on each call.
    this.mFragments.put(this.model.getId(), list);
    // 创建ViewPager适配器

    FragmentManager fm = getSupportFragmentManager();
    // Each load creates a new adapter; FragmentPagerAdapter attaches the listed fragment at each
    // position.
    ResourcePagerAdapter fragmentPagerAdapter = new ResourcePagerAdapter(fm);
    // 给ViewPager设置适配器
    if (model == Model.TANKER.getId()) {
      viewPagerStore.setAdapter(fragmentPagerAdapter);
    } else if (model == Model.COMPANY.getId()) {
      viewPagerCompany.setAdapter(fragmentPagerAdapter);
    }
  }

  class ResourcePagerAdapter extends FragmentPagerAdapter {// 继承FragmentPagerAdapter,Fragment不会销毁

    public ResourcePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return categoryMap.get(model.getId()).size();
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(model.getId()).get(position);
    }
  }

  /**
   * Request code that onActivityResult matches before posting a data-change event.
   */
  public static final int REQUEST_REMOVE = 0x901;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results (code 0) and results without data are ignored.
    if (resultCode != 0 && data != null) {
      if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REMOVE) {
        // The change event is posted one second later on this thread's looper. tabId and type fall
        // back to 0 when they are missing from the result.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            long tabId = data.getLongExtra("tabId", 0);
            int type = data.getIntExtra("type", 0);
            EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.DATA_CHANGE, null, "", type, tabId));
          }
        }, 1000);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Binds anew and unbinds at once, which sets the bound view fields back to null.
    ButterKnife.bind(this).unbind();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(CategoryEvent event) {

    // Events are handled only while the activity is active.
    if (isActive) {
      switch (event.getEvent()) {
        case FETCH_MODEL_CATEGORY_SUCCESS:
          // Replies for a model other than the one now selected are dropped, and so are empty
          // lists. After quick tab switches, only the latest model's pages get built.
          if (event.getModel() == model.getId() && !CollectionUtil.isEmpty(event.getCategorys())) {
            List<Category> tanks = event.getCategorys();
            categoryMap.put(event.getModel(), event.getCategorys());
            initView(event.getModel());
          }
          break;
        case FETCH_CATEGORY_FAILED:
          // A failure shows its message whichever model it was for.
          showToast(event.getMsg());
          break;
      }
    }
  }

  /**
   * These accessors expose the shared state to the fragments, which receive this activity through
   * setType.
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

  public Map<Integer, List<Category>> getCategoryMap(){
    return categoryMap;
  }

  /**
   * Only visibility changes and the number itself is not displayed, so any positive count shows
   * the same marker.
   */
  private void setBadgeNum(ImageView iv, int num){
    if (num > 0){
      iv.setVisibility(View.VISIBLE);
    }else {
      iv.setVisibility(View.GONE);
    }

  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(CounterEvent event) {
    switch (event.getEvent()) {
      case COUNTER_CHANGE:
        if (!CollectionUtil.isEmpty(event.getCounters())) {
          // The counter keys differ by type, and each value is cast to Integer when read from the
          // counters map.
          if (type == 3){
            setBadgeNum(ivTankerCounter, (Integer) event.getCounters().get("home_activity_enroll_count"));
            setBadgeNum(ivCompanyCounter, (Integer) event.getCounters().get("home_poster_company_count"));
          }else if (type == 5){
            setBadgeNum(ivTankerCounter, (Integer) event.getCounters().get("home_material_tanke_count"));
            setBadgeNum(ivCompanyCounter, (Integer) event.getCounters().get("home_material_company_count"));
          }
        }
        break;
      default:
        break;
    }
  }
}
