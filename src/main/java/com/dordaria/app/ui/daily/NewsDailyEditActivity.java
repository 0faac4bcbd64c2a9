/*
 * Lets the user edit a NewsDaily received through the "/activity/NewsDailyEditA" route. onCreate
 * fills the title field and one editable row per section, and each row carries a delete button
 * that removes it after confirmation. Next rebuilds the title and sections from the rows left in
 * llContent and writes them into the same daily object. It then opens the preview route with that
 * object and closes this screen.
 */
package com.dordaria.app.ui.daily;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.daily.NewsDaily;
import com.ui.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/NewsDailyEditA")
public class NewsDailyEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_news_title)
    EditText etNewsTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Filled by ARouter.inject from the "daily" intent extra; stays null when the extra or the
     * serialization service is missing.
     */
    @Autowired
    NewsDaily daily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdaily_edit);
        ButterKnife.bind(this);
        // Must run before the null check below, which is the first read of daily.
        ARouter.getInstance().inject(this);
        setTitle(tvTitle, "编辑");
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.permission_btn_next);

        if (daily != null) {
            etNewsTitle.setText(daily.title);
            // initContent calls size() without a check, so it runs only for a non-null newsForms list.
            if (daily.newsForms != null) {
                initContent(daily.newsForms);
            }
        }
    }

    @Override
    public void onclickNext() {
        super.onclickNext();
        // Requires daily to have been injected; without it there is nothing to pass on.
        if (daily == null) {
            return;
        }
        // Edits go into the injected object in place, so any other reference to it sees the new
        // title and sections.
        daily.title = etNewsTitle.getText().toString();
        List<NewsDaily.NewsFormsBean> newsForms = new ArrayList<>();
        // Rows are read in on-screen order, so deleted rows are simply absent; e.g. four rows with
        // the second deleted give a three-element list.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            View view = llContent.getChildAt(i);
            // Each section is a fresh bean holding only name and article; the original bean kept
            // in the row's tag is not consulted.
            NewsDaily.NewsFormsBean newsFormsBean = new NewsDaily.NewsFormsBean();
            EditText etTitle = view.findViewById(R.id.et_item_title);
            EditText etText = view.findViewById(R.id.et_item_text);
            newsFormsBean.name = etTitle.getText().toString();
            newsFormsBean.article = etText.getText().toString();
            newsForms.add(newsFormsBean);
        }
        daily.newsForms = newsForms;
        ARouter.getInstance().build("/activity/NewsDailyPreviewA").withObject("daily", daily).navigation();
        // The editor closes after opening the preview, so going back from the preview skips it.
        finish();
    }

    private void initContent(List<NewsDaily.NewsFormsBean> datas) {
        llContent.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // Captured as final so the delete listener removes its own row.
            final View view = LayoutInflater.from(NewsDailyEditActivity.this).inflate(R.layout.layout_daily_item_edit, null);
            EditText etTitle = view.findViewById(R.id.et_item_title);
            EditText etText = view.findViewById(R.id.et_item_text);
            etTitle.setText(datas.get(i).name);
            etText.setText(datas.get(i).article);
            etText.setTag(datas.get(i));
            llContent.addView(view);

            LinearLayout llDelete = view.findViewById(R.id.ll_delete);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only the confirm callback removes the row; cancelling leaves it in place.
                    NewsDailyEditActivity.this.alertContentDialog(NewsDailyEditActivity.this, 0, "提示",
                            "确定要删除本段标题和内容?", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog sDialog) {
                                    llContent.removeView(view);
                                    sDialog.dismissWithAnimation();
                                }
                            });
                }
            });
        }
    }
}
