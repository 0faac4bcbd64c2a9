/*
 * Shows a paged list of customers and lets the user build a selection, then returns it to the
 * caller. Pages are requested through the customer manager, and the results come back
 * asynchronously as CustomerEvent on the main thread, where they either replace or extend the
 * adapter's data. Tapping a row or its checkbox toggles that customer in two parallel sets,
 * userIds and users, and the title shows how many ids are selected. With type 2 the activity also
 * shows a header with select-all and search, and marks inactive customers. Pressing done returns
 * both sets with RESULT_OK.
 */
package com.dordaria.app.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.GlideCircleTransform;
import com.dordaria.app.widget.LinearLayoutSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.bean.customer.CustomerIM.ListBean;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCustomerActivity extends BaseActivity {

  @BindView(R.id.titlebar)
  LinearLayout titlebar;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ll_left)
  LinearLayout llLeft;
  @BindView(R.id.tv_right)
  IconFontTextView tvRight;
  @BindView(R.id.ll_right)
  LinearLayout llRight;
  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_nodata)
  TextView tvNodata;
  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;
  @BindView(R.id.rl_root)
  LinearLayout rlRoot;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.cb_select_customer)
  CheckBox cbSelectCustomer;
  @BindView(R.id.tv_select_label)
  TextView tvSelectLabel;
  @BindView(R.id.rl_select)
  RelativeLayout rlSelect;
  @BindView(R.id.ll_header)
  LinearLayout llHeader;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.tv_right_text)
  TextView tvRightText;
  /**
   * Holds every loaded row. Select-all and setData read and change its data.
   */
  private BaseQuickAdapter mAdapter;
  /**
   * Page of the latest request. It is reset to 1 by refresh, raised by loadMore before the request
   * is sent, and lowered again when a fetch fails.
   */
  private int page = 1;
  /**
   * Selected customer ids. onCreate replaces this initial set with the one passed in the intent.
   */
  private HashSet<Long> userIds = new HashSet<>();
  /**
   * Selected customer beans, returned next to userIds. The same toggles that change userIds also
   * change this set.
   */
  private Set<ListBean> users = new HashSet<>();
  /**
   * Read with a default of 1. Only the value 2 turns on the header, the select-all control, the
   * search entry and the inactive badge.
   */
  private Integer type;
  private static final int REQUESTCODE_SEARCH = 0x00000331;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_select_customer);
    ButterKnife.bind(this);
    // Adopts the caller's current selection, so the rows for these ids are drawn as checked once
    // they are loaded.
    userIds = (HashSet) getIntent().getSerializableExtra("userIds");
    type = getIntent().getIntExtra("type", 1);
    // Must run before refresh, because the event handler and setData both use mAdapter, which is
    // created in initView.
    initView();
    setTitle(tvTitle, "选择客户");
    onNext(llRight, tvRightText, R.string.done);
    onBack(llLeft);
    if (!CollectionUtil.isEmpty(userIds)) {
      tvTitle.setText("已选择客户" + userIds.size() + "人");
    }
    // Only sends the request for page 1. The rows arrive later through onDataSynEvent.
    refresh();
  }

  /**
   * Sends back both selections as extras and closes. users is cast to Serializable because the
   * declared Set type is not Serializable.
   */
  @Override public void onclickNext() {
    super.onclickNext();
    Intent intent = new Intent();
    intent.putExtra("userIds", userIds);
    intent.putExtra("users", (Serializable) users);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void initView() {
    if (type != null && type == 2) {
      llHeader.setVisibility(View.VISIBLE);
      rlSelect.setVisibility(View.VISIBLE);
      llSearch.setVisibility(View.VISIBLE);
    } else {
      llHeader.setVisibility(View.GONE);
    }
    rvList.setLayoutManager(new LinearLayoutManager(this));
    // Puts a 1dp gap between rows, converted to pixels for this screen.
    rvList.addItemDecoration(new LinearLayoutSpacesItemDecoration(Utils.dip2px(this, 1)));
    mAdapter = new CustomerAdapter();
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    rvList.setAdapter(mAdapter);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
      }
    });
    //全选
    cbSelectCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Select-all changes only inactive customers, and only the rows loaded so far; active
      // customers keep their own state. Example: with 10 loaded rows of which 3 are inactive,
      // checking adds those 3 ids and unchecking removes just those 3, even if they were picked by
      // hand.
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<ListBean> datas = mAdapter.getData();
        for (ListBean listBean : datas) {
          if (isChecked) {
            if (!listBean.isActive()) {
              userIds.add(listBean.getUser_id());
              users.add(listBean);
            }
          } else {
            if (!listBean.isActive()) {
              users.remove(listBean);
              userIds.remove(listBean.getUser_id());
            }
          }
        }
        // Rebinds every row so each checkbox background matches the sets again.
        mAdapter.notifyDataSetChanged();
        // If the selection becomes empty, the plain title comes back.
        if (!CollectionUtil.isEmpty(userIds)) {
          tvTitle.setText("已选择客户" + userIds.size() + "人");
        } else {
          tvTitle.setText("选择客户");
        }
      }
    });
  }

  /**
   * Starts again from page 1. Apart from the page, the arguments are the same fixed values that
   * loadMore sends.
   */
  private void refresh() {
    page = 1;
    getService().getCustomerManager().getCustomer(page, "", 0, "");
  }

  /**
   * The page is raised before the request, so that a failure event can roll it back to the page
   * already shown.
   */
  private void loadMore() {
    page++;
    getService().getCustomerManager().getCustomer(page, "", 0, "");
  }

  /**
   * A refresh replaces the rows, while a later page is appended only when it holds items.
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
    // Lets the list keep every loaded row in its cache instead of recycling it.
    rvList.setItemViewCacheSize(mAdapter.getItemCount());
    // Counts inactive customers in this batch only. Example: if page 2 brings 4 inactive
    // customers, the label shows 4, not the total. When a batch has none, the label keeps its old
    // text.
    List<ListBean> users = data;
    int count = 0;
    if (users != null) {
      for (ListBean item : users) {
        if (!item.isActive()) count++;
      }
    }
    if (count > 0) {
      tvSelectLabel.setText("全选不活跃用户(" + count + "人)");
    }
  }

  /**
   * Stops both the refresh and the load-more indicator before the visibility check, so they stop
   * even when the event is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(final CustomerEvent event) {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
    if (!isActive) {
      //只处理activity 可见的事件
      return;
    }
    switch (event.getEvent()) {
      case FETCH_LIST_SUCCESS:
        // On the first page, an absent or empty list switches the screen to the empty-state view,
        // and a non-empty list switches it back to the list.
        if (event.getPage() == 1) {
          if (event.getCustomerIM() == null || CollectionUtil.isEmpty(event.getCustomerIM().getList())) {
            llNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
          } else {
            llNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
          }
          if (event.getCustomerIM() != null) setData(true, event.getCustomerIM().getList());
        } else {
          if (event.getCustomerIM() != null) setData(false, event.getCustomerIM().getList());
        }
        break;
      // Rolls the page back so the next load-more asks for the same page again. page never goes
      // below 1.
      case FETCH_LIST_FAILED:
        if (page > 1) {
          page--;
        }
        showToast(event.getMsg());
        break;
    }
  }

  /**
   * Opens the search screen and waits for a result under REQUESTCODE_SEARCH.
   */
  @OnClick(R.id.ll_search)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_search:
        ARouter.getInstance()
            .build("/activity/ContactSearchA")
            .withInt("type", 1)
            .navigation(this, REQUESTCODE_SEARCH);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled result is ignored, so the handler below reads the extras only from a result that
    // was not cancelled.
    if (resultCode == RESULT_CANCELED) return;
    switch (requestCode) {
      case REQUESTCODE_SEARCH:
        // Adds only the id, using 0 if the extra is missing. The matching bean joins users later,
        // when convert binds that customer's row.
        userIds.add(data.getLongExtra("id", 0));
        mAdapter.notifyDataSetChanged();
        tvTitle.setText("已选择客户" + userIds.size() + "人");
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Binds one customer row. The checkbox and the row body toggle the selection in the same way.
   */
  class CustomerAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public CustomerAdapter() {
      super(R.layout.item_select_customer, null);
    }

    /**
     * Binding also has an effect on the selection: any bound row whose id is already selected is
     * put into users. This is how ids that came from the intent or from search get their beans
     * once their rows appear.
     */
    @Override protected void convert(final BaseViewHolder helper, final ListBean item) {
      helper.setText(R.id.tv_name, item.getUser_name());
      if (userIds.contains(item.getUser_id())) {
        users.add(item);
        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
            R.drawable.setting_check_box_blue_checked);
      } else {
        ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
            R.drawable.setting_check_box_normal);
      }
      ((CheckBox) helper.getView(R.id.check_user)).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Toggles this customer in both sets and switches the checkbox background to match.
          if (userIds.contains(item.getUser_id())) {
            users.remove(item);
            userIds.remove(item.getUser_id());
            ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
                R.drawable.setting_check_box_normal);
          } else {
            userIds.add(item.getUser_id());
            users.add(item);
            ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
                R.drawable.setting_check_box_blue_checked);
          }
          // Rebinds every row, so the other rows' checkboxes and users stay in line with userIds.
          notifyDataSetChanged();
          tvTitle.setText("已选择客户" + userIds.size() + "人");
        }
      });
      helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (userIds.contains(item.getUser_id())) {
            users.remove(item);
            userIds.remove(item.getUser_id());
            ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
                R.drawable.setting_check_box_normal);
          } else {
            userIds.add(item.getUser_id());
            users.add(item);
            ((CheckBox) helper.getView(R.id.check_user)).setBackgroundResource(
                R.drawable.setting_check_box_blue_checked);
          }
          notifyDataSetChanged();
          tvTitle.setText("已选择客户" + userIds.size() + "人");
        }
      });
      // The inactive badge appears only in type 2, the mode that also offers select-all for
      // inactive customers.
      if (type != null && type == 2 && item.isActive() == false) {
        helper.getView(R.id.tv_active).setVisibility(View.VISIBLE);
      } else {
        helper.getView(R.id.tv_active).setVisibility(View.GONE);
      }
      // Skips loading the avatar once the activity is finishing. This relies on the adapter's
      // context being the activity itself.
      if (!((Activity) mContext).isFinishing()) {
        Glide.with(mContext)
            .load(item.getUser_logo())
            .transform(new GlideCircleTransform(mContext))
            .placeholder(R.drawable.default_my_avatar)
            .into((ImageView) helper.getView(R.id.iv_product));
      }
    }
  }
}
