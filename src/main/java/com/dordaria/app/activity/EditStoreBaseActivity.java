/*
 * Screen for editing a card's base profile: custom name, mobile and fixed phone, WeChat id, email,
 * address, sex, position and whether the phone is shown. onCreate binds the views, sets up the
 * title bar with a save action and asks the card manager for the card detail; the reply arrives
 * later as a CardEvent on the main thread in onDataSynEvent, which fills the fields. Saving in
 * onclickNext gathers the field texts into a parameter map for changeProfile, and the matching
 * success event hides the keyboard and closes the screen. The gender field is shared by the loaded
 * data, the sex dialog and the save request. The address picker is hidden whenever the root or
 * save bar is touched or the keyboard appears.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.SoftKeyBoardListener;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspicker.AddressPickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditStoreBaseActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_wechat)
    ClearEditText etWechat;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.cb_show)
    CheckBox cbShow;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_position)
    ClearEditText etPosition;
    @BindView(R.id.et_custom_name)
    ClearEditText etCustomName;
    @BindView(R.id.tv_icon2)
    IconFontTextView tvIcon2;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_sex_icon)
    IconFontTextView tvSexIcon;


    /**
     * The card from the last FETCH_DATA_SUCCESS event; only read while filling the fields.
     */
    private Card card;
    /**
     * Sent as the "sex" parameter; the dialog sets 1 or 2, while a loaded card may set any value,
     * which is sent back unchanged and shown as an empty label if it is neither 1 nor 2.
     */
    private int gender=1;//默认为男性

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_base_info);
        ButterKnife.bind(this);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.chat_save);
        setTitle(tvTitle, "编辑基本信息");
        // Listeners are attached before the detail request, whose result fills the bound fields
        // once the event comes back.
        initView();
        //获取名片的详细信息
        getService().getCardManager().getCardDetail();
    }

    private void initView() {
        // Returning false leaves the touch unconsumed, so the save click still fires after the
        // picker is hidden.
        llRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        // Touching anywhere on the root layout closes the address picker; returning false keeps
        // the touch flowing to child views.
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        // The picker is hidden when the keyboard opens; keyBoardHide deliberately does nothing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                apvAddress.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    @Override
    public void onclickNext() {
        // This dialog is dismissed at the start of onDataSynEvent, on whatever event arrives next.
        showProgressDialog(mContext, "", true, null);
        Map<String, String> params = new HashMap<>();
        params.put("customName", etCustomName.getText().toString());
        params.put("card_show_phone", etMobile.getText().toString());
        params.put("email", etEmail.getText().toString());
        params.put("weixinid", etWechat.getText().toString());
        // Inverted mapping: a checked box means the phone is shown and sends "0", unchecked sends
        // "1"; the fetch handler applies the same rule in reverse.
        params.put("hidePhone", cbShow.isChecked() ? "0" : "1");
        params.put("tel", etTel.getText().toString());
        params.put("detailed_address", etAddress.getText().toString());
        params.put("sex", String.valueOf(gender));//1男，2女
        params.put("position", etPosition.getText().toString());
        // The outcome comes back as CHANGE_PROFILE_SUCCESS or CHANGE_PROFILE_FAILED in
        // onDataSynEvent.
        getService().getCardManager().changeProfile(params);
    }

    @Override
    public void showInput(final EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // Focus is requested at once, but the keyboard is shown 300 ms later on the Timer's
        // thread; the timer is cancelled inside run so it fires only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
                timer.cancel();
            }
        }, 300);
    }

    /**
     * Used after a successful save so the keyboard is closed before the activity finishes.
     */
    public void hiddenInput(Activity activity) {
        // The window token is read from getCurrentFocus(), or from the decor view when no view
        // has focus.
        View focus = activity.getCurrentFocus();
        manager.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Creates a fresh binding and immediately unbinds it, which nulls the bound fields and
        // detaches the sex click listener.
        ButterKnife.bind(this).unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Runs for every event, so the progress dialog from onclickNext closes on success and
        // failure alike.
        disProgressDialog();
        // Events not listed below fall through the switch and are ignored, apart from the dialog
        // dismissal above.
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                card = event.getCard();
                // With a null card every field keeps its current content.
                if (card != null) {
                        // The custom name is only written when non-empty, so an empty server value
                        // does not wipe the field; the other fields are overwritten even with
                        // empty values.
                        if(!TextUtils.isEmpty(card.getCardDetail().getCustomName()))
                        etCustomName.setText(card.getCardDetail().getCustomName());
                    etWechat.setText(card.getCardDetail().getWeixinid());
                    etMobile.setText(card.getCardDetail().getCard_show_phone());
                    etTel.setText(card.getCardDetail().getTel());
                    etEmail.setText(card.getCardDetail().getEmail());
                    etAddress.setText(card.getCardDetail().getDetailed_address());
                    // hidePhone of 1 unchecks the box; any other value, 0 included, checks it.
                    cbShow.setChecked(card.getCardDetail().getHidePhone() == 1 ? false : true);
                    //设置性别
                    tvSex.setText(card.getCardDetail().getSex()==1?"男":card.getCardDetail().getSex()==2?"女":"");
                    // Copied so that saving without opening the dialog sends back the loaded sex,
                    // e.g. a loaded 2 is sent as "2".
                    gender=card.getCardDetail().getSex();
                    //设置职称
                    etPosition.setText(card.getCardDetail().getPosition());
                }
                break;
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
            // The keyboard is hidden before finish so it does not stay open over the previous
            // screen.
            case CHANGE_PROFILE_SUCCESS:
                hiddenInput(this);
                EditStoreBaseActivity.this.finish();
                break;
            case CHANGE_PROFILE_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

    @OnClick({R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // The shown label is passed in so the dialog can mark the current choice.
                showSexDialog(tvSex.getText().toString());
                break;
        }
    }

    /**
     * 选择性别
     * @param text
     */
    public void showSexDialog(String text) {
        View selectView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
        RelativeLayout rlMan = (RelativeLayout) selectView.findViewById(R.id.rl_man);
        RelativeLayout rlWoman = (RelativeLayout) selectView.findViewById(R.id.rl_woman);
        ImageView ivMan = (ImageView) selectView.findViewById(R.id.iv_man);
        ImageView ivWoman = (ImageView) selectView.findViewById(R.id.iv_woman);
        // Matching is on the shown label: "男" marks the male row, "女" the female row; an empty
        // label, for example from a loaded sex of 0, marks neither.
        if (text.equals("男")) {
            ivMan.setVisibility(View.VISIBLE);
        } else if (text.equals("女")) {
            ivWoman.setVisibility(View.VISIBLE);
        } else {//其他类型都默认为未选中
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.GONE);
        }
        // Each choice updates both the label and gender, so a later save sends the new value:
        // picking the female row makes "sex" = "2".
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                gender=1;
                dialog.dismiss();
            }
        });
        rlWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                gender=2;
                dialog.dismiss();
            }
        });

        // The no-title feature has to be requested before setContentView, or Android rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(selectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touches outside do not close the dialog; picking a row closes it through dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
