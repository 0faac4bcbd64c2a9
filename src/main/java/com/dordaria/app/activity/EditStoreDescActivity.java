/*
 * Edits a store's introduction text on a screen reachable through ARouter at
 * "/activity/editStoreDescA". onCreate first injects the desc extra, then binds the views, sets up
 * the title bar with a done action and puts desc into the editor with the keyboard opening shortly
 * after. A text watcher keeps a count label in the form "n/200". Pressing done sends the text
 * through the card manager's changeIntro, and the answer comes back as a CardEvent on the main
 * thread: success hides the keyboard and finishes, failure shows the message.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.sdk.event.card.CardEvent;
import com.ui.widget.IconFontTextView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/editStoreDescA")
public class EditStoreDescActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    @NotEmpty(message = "内容不能为空")
    TextView tvCount;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Autowired(name = "desc")
    String desc;//外部传入的简介内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_desc);
        // Injection has to run before initView, which copies desc into the editor.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.done);
        setTitle(tvTitle, "店铺简介");
        initView();
    }

    private void initView() {
        // A null desc leaves the editor empty, because TextView treats null text as empty.
        etContent.setText(desc);
        showInput(etContent);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the length against 200; nothing here limits the input, e.g. typing
                // into "abc" shows "3/200".
                tvCount.setText(String.valueOf(s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onclickNext() {
        // No progress dialog is shown; the result arrives as CHANGE_DESC_SUCCESS or
        // CHANGE_DESC_FAILED in onDataSynEvent.
        getService().getCardManager().changeIntro(etContent.getText().toString());
    }

    @Override
    public void showInput(final EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelled first so the timer thread ends after this single run; the keyboard is
                // then requested 300 ms after focus was taken.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 300);
    }

    /**
     * Called after a successful save so the keyboard is closed before the activity finishes.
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
        // Creates a new binding and unbinds it at once, which nulls the bound view fields.
        ButterKnife.bind(this).unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Every event is dropped while isActive is false, so a result arriving then neither
        // finishes the screen nor shows a toast.
        if (!isActive) {
            return;
        }
        // Card events other than the two description results are ignored.
        switch (event.getEvent()) {
            case CHANGE_DESC_SUCCESS:
                // The keyboard is hidden before finish so it does not linger over the previous
                // screen.
                hiddenInput(this);
                EditStoreDescActivity.this.finish();
                break;
            case CHANGE_DESC_FAILED:
                showToast(event.getMsg());
                break;
        }
    }
}
