/*
 * Push settings screen with two checkboxes: cbPush for chat-message push and cbEvent for event
 * push. onCreate requests the stored device settings, and each checkbox change sends both flags as
 * 1 or 0 through pushSet while a progress dialog is shown. Results arrive as DeviceEvent on the
 * main thread: a submit of either outcome triggers a refetch, and a successful fetch writes the
 * stored flags back into the checkboxes. updatingChecks mutes the checkbox listeners during that
 * write so showing the stored state does not submit again.
 */
package com.dordaria.app.ui.common;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.event.user.DeviceEvent;
import com.ui.widget.IconFontTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/activity/PushSettingA")
public class PushSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_customer)
    IconFontTextView tvCustomer;
    @BindView(R.id.tv_push)
    IconFontTextView tvPush;
    @BindView(R.id.cb_event)
    CheckBox cbEvent;
    @BindView(R.id.cb_push)
    CheckBox cbPush;

    /**
     * True only while fetched values are being written into the checkboxes; the listeners skip
     * submitting while it is set.
     */
    private boolean updatingChecks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
        setTitle(tvTitle, "推送设置");
        onBack(llLeft);
        // The reply comes back as FETCH_DATA_SUCCESS or FETCH_DATA_FAILED in onDataSynEvent.
        getService().getDataManager().getDeviceDetail();

        cbEvent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingChecks) {
                    return;
                }
                showProgressDialog(mContext, "", false, null);
                // pushSet takes the push flag first and the event flag second; isChecked is
                // already the new event value, e.g. push on and event just unchecked sends (1, 0).
                getService().getDataManager().pushSet(cbPush.isChecked() ? 1 : 0, isChecked ? 1 : 0);
            }
        });
        cbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingChecks) {
                    return;
                }
                showProgressDialog(mContext, "", false, null);
                // The same argument order as the event listener, with the new push value first and
                // the current event value second.
                getService().getDataManager().pushSet(isChecked ? 1 : 0, cbEvent.isChecked() ? 1 : 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final DeviceEvent event) {
        // Events that arrive while the screen is inactive are dropped after closing the dialog.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SUBMIT_SUCCESS:
                    // Refetches after a successful submit so the checkboxes show what the server
                    // stored.
                    getService().getDataManager().getDeviceDetail();
                    break;
                case SUBMIT_FAILED:
                    // A failed submit leaves the user's toggle on screen, so a refetch is needed
                    // to restore the stored value.
                    getService().getDataManager().getDeviceDetail();
                    showToast(event.getMsg());
                    break;
                case FETCH_DATA_SUCCESS:
                    if (event.getDevice() != null) {
                        // setChecked triggers the listeners above whenever the value actually
                        // changes, so they are muted while the stored state is shown.
                        updatingChecks = true;
                        // cbPush maps to isSendChatMsg and cbEvent maps to isSendEvent, the same
                        // pairing that the pushSet arguments use.
                        cbPush.setChecked(event.getDevice().isSendChatMsg());
                        cbEvent.setChecked(event.getDevice().isSendEvent());
                        updatingChecks = false;
                    }
                    break;
                case FETCH_DATA_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }
}
