/*
 * Lets the user edit a card's labels: labels from the injected card are shown as removable tags in
 * flMy, default labels fetched from the card manager are shown in flAll and tapping one adds it,
 * and a separate add screen can return a typed label. labelList is the state all these paths
 * share; its last entry is the placeholder drawn as the add button, so inserts go at size()-1 and
 * sending skips the last entry. Tapping done sends the real labels as JSON, and LabelEvent results
 * on the main thread fill flAll, show an error or close the screen.
 */
package com.dordaria.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.card.Card;
import com.sdk.event.user.LabelEvent;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/activity/EditCardLabelA")
public class EditCardLabelActivity extends BaseActivity {
    /**
     * Request code for the add-label screen; onActivityResult accepts any nonzero request code,
     * not only this one.
     */
    private static final int REQUEST_EDIT = 0x1112;
    /**
     * Set by router injection in onCreate; it must be non-null before onCreate reads its labels.
     */
    Card card;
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
    @BindView(R.id.fl_my)
    TagFlowLayout flMy;
    @BindView(R.id.fl_all)
    TagFlowLayout flAll;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    // Last entry is a placeholder for the "add" button
    List<String> labelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_card_label);
        // Injection has to run before card is read below.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        onBack(llLeft);
        setTitle(tvTitle, "店铺标签");
        onNext(llRight, tvRightText, R.string.done);

        if (!CollectionUtil.isEmpty(card.getLabels())) {
            for (Card.LabelsBean labelsBean : card.getLabels()) {
                labelList.add(labelsBean.getLabel());
            }
        }
        // Appended after the real labels so it sits last and renders as the add button.
        labelList.add("end");
        initMy();

        // The reply arrives as a LabelEvent, and onDataSynEvent passes a non-empty list to
        // initDefault.
        getService().getCardManager().defaultLabels();
    }

    /**
     * Called after every change to labelList; a fresh adapter is set each time rather than
     * notifying the old one.
     */
    private void initMy() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        flMy.setAdapter(new TagAdapter<String>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                FrameLayout itemLayout;
                itemLayout = (FrameLayout) mInflater.inflate(R.layout.label, flMy, false);
                TextView name = itemLayout.findViewById(R.id.tv_name);
                final IconFontTextView tvDelete = itemLayout.findViewById(R.id.tv_delete);
                IconFontTextView tvAdd = itemLayout.findViewById(R.id.tv_add);
                // Every tag gets this listener, but the add icon is only visible on the last one.
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/activity/AddCardLabelA")
                                .navigation(EditCardLabelActivity.this, REQUEST_EDIT);
                    }
                });

                // Real labels occupy positions 0 to size-2; with ["A","B","end"], positions 0 and
                // 1 show text and a delete icon, and position 2 shows only the add icon.
                if (position < labelList.size() - 1) {
                    name.setText(labelList.get(position));
                    name.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                } else {
                    name.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                }

                // The label text is kept on the delete icon so the dialog callback removes by
                // value rather than by position.
                tvDelete.setTag(name.getText().toString());
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        alertContentDialog(EditCardLabelActivity.this,
                                0,
                                "提示",
                                "是否确认删除该标签",
                                "确定",
                                "取消",
                                new CommonAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(CommonAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        // Removes the first entry equal to the stored text, so
                                        // with duplicates only the earliest copy goes.
                                        labelList.remove((String) v.getTag());
                                        initMy();
                                    }
                                });
                    }

                });

                return itemLayout;

            }
        });
    }

    /**
     * Shows the default labels in flAll with a gray style and no delete icon; tapping one adds it
     * to labelList unless it is already there.
     */
    private void initDefault(final List<String> labels) {

        LayoutInflater mInflater = LayoutInflater.from(this);
        flAll.setAdapter(new TagAdapter<String>(labels) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                FrameLayout itemLayout;
                itemLayout = (FrameLayout) mInflater.inflate(R.layout.label, flAll, false);
                final TextView name = itemLayout.findViewById(R.id.tv_name);
                name.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray_dark));
                name.setTextColor(getResources().getColor(R.color.tab_dark));

                final IconFontTextView tvDelete = itemLayout.findViewById(R.id.tv_delete);
                IconFontTextView tvAdd = itemLayout.findViewById(R.id.tv_add);
                tvDelete.setVisibility(View.GONE);

                name.setText(labels.get(position));
                name.setTag(labels.get(position));
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with labelList ["A","end"], tapping "B" gives ["A","B","end"],
                        // while tapping "A" changes nothing.
                        if (!labelList.contains((String) v.getTag())) {
                            labelList.add(labelList.size() - 1, name.getText().toString());
                            initMy();
                        }
                    }
                });

                return itemLayout;

            }
        });

    }

    @Override
    public void onclickNext() {
        // The progress dialog is dismissed when the resulting LabelEvent arrives.
        showProgressDialog(mContext, "", true, null);
        sendData();
    }

    /**
     * Builds {"labels":[...]} from every entry but the placeholder; ["A","B","end"] is sent as
     * {"labels":["A","B"]}. On JSONException the trace is printed and nothing is sent.
     */
    private void sendData() {
        try {
            JSONObject object = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < labelList.size() - 1; i++) {
                jsonArray.put(labelList.get(i));
            }
            object.put("labels", jsonArray);
            getService().getCardManager().changeLabels(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding again and unbinding at once nulls the bound view fields.
        ButterKnife.bind(this).unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LabelEvent event) {
        // Events that arrive while the screen is inactive are dropped before the progress dialog
        // is dismissed.
        if (!isActive) {
            return;
        }

        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_LIST_SUCCESS:
                // A null or empty default list leaves flAll without an adapter.
                if (!CollectionUtil.isEmpty(event.getLabels())) {
                    initDefault(event.getLabels());
                }
                break;
            case FETCH_LIST_FAILED:
                showToast(event.getMsg());
                break;
            case CHANGE_LABELS_SUCCESS:
                finish();
                break;
            case CHANGE_LABELS_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a nonzero request code with result data is handled, and only then is super called;
        // an empty "content" is ignored, and no duplicate check is made here, unlike initDefault.
        if (requestCode != 0 && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                labelList.add(labelList.size() - 1, data.getStringExtra("content"));
                initMy();
            }

        }
    }
}
