/*
 * Lets the user edit a Daily's title and its list of titled text sections, then passes the edited
 * Daily to the preview screen. onCreate binds the views, lets ARouter inject daily from the
 * intent, and adds one inflated row per section to llContent. Each row can be removed after a
 * confirm dialog. When next is pressed, onclickNext rebuilds the section list from the rows still
 * on screen, writes it and the title back into daily, navigates to the preview route and finishes.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.task.Daily;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class NewsDailyEditActivity extends BaseActivity {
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
  /**
   * Set by ARouter injection, not by ButterKnife. It stays null when no serialization service is
   * registered, and in that case the form stays empty.
   */
  Daily daily;
  @BindView(R.id.et_news_title)
  EditText etNewsTitle;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.sl_content)
  ScrollView slContent;
  @BindView(R.id.ll_root)
  LinearLayout llRoot;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_newsdaily_edit);
    // The bind must come before the title-bar calls below, which use the bound views, and the
    // inject must come before the null check on daily.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    setTitle(tvTitle, "编辑");
    onBack(llLeft);
    onNext(llRight, tvRightText, R.string.permission_btn_next);
    if (daily != null) {
      etNewsTitle.setText(daily.getTitle());
      initContent(daily.getNewsForms());
    }
  }

  /**
   * Entered through the next button registered with onNext in onCreate.
   */
  @Override
  public void onclickNext() {
    super.onclickNext();
    // Without a Daily there is nothing to save, so the screen stays open and no navigation
    // happens.
    if (daily == null) {
      return;
    }
    daily.setTitle(etNewsTitle.getText().toString());
    // New beans carry only the name and article typed into each row. Deleted rows are simply
    // absent, so the list order matches the screen from top to bottom.
    List<Daily.NewsFormsBean> newsFormsBeans = new ArrayList<Daily.NewsFormsBean>();
    for (int i = 0; i < llContent.getChildCount(); i++) {
      final View itemView = llContent.getChildAt(i);
      Daily.NewsFormsBean bean = new Daily.NewsFormsBean();
      // Every child of llContent comes from layout_daily_item_edit, so these ids are present.
      EditText et_item_title = (EditText) itemView.findViewById(R.id.et_item_title);
      EditText et_item_text = (EditText) itemView.findViewById(R.id.et_item_text);
      bean.setName(et_item_title.getText().toString());
      bean.setArticle(et_item_text.getText().toString());
      newsFormsBeans.add(bean);
    }
    daily.setNewsForms(newsFormsBeans);
    // withObject serializes daily through ARouter's SerializationService, and the preview
    // activity's injector parses the "daily" extra back with the same service.
    ARouter.getInstance().build("/activity/NewsDailyPreviewA")
        .withObject("daily", daily)
        .navigation();
    // Finishing after navigation keeps the editor out of the back stack.
    this.finish();
  }

  /**
   * Called only from onCreate with daily's section list. A null list throws at size(), and an
   * empty list leaves llContent with no rows.
   */
  private void initContent(List<Daily.NewsFormsBean> newsFormsBeans) {
    // Clearing first means that repeated calls replace the rows instead of appending duplicates.
    llContent.removeAllViews();
    for (int i = 0; i < newsFormsBeans.size(); i++) {
      final View itemView = LayoutInflater.from(this).inflate(R.layout.layout_daily_item_edit, null);
      final EditText et_item_title = (EditText) itemView.findViewById(R.id.et_item_title);
      final EditText et_item_text = (EditText) itemView.findViewById(R.id.et_item_text);
      et_item_title.setText(newsFormsBeans.get(i).getName());
      et_item_text.setText(newsFormsBeans.get(i).getArticle());
      // The original bean is attached to the text field, but onclickNext builds fresh beans and
      // does not read this tag.
      et_item_text.setTag(newsFormsBeans.get(i));
      llContent.addView(itemView);

      LinearLayout ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
      // Deleting removes only this row's view. daily's list is not changed until onclickNext
      // rebuilds it from the remaining rows.
      ll_delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          alertContentDialog(NewsDailyEditActivity.this, 0, "提示", "确定要删除本段标题和内容?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CommonAlertDialog sweetAlertDialog) {
              // itemView is captured per row, so the confirm removes exactly this row even after
              // other rows have shifted.
              llContent.removeView(itemView);
              sweetAlertDialog.dismissWithAnimation();
            }
          });
        }
      });
    }
  }
}
