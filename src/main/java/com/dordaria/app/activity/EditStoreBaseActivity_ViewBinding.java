/*
 * Binds the views of an EditStoreBaseActivity into its fields and attaches its one click handler,
 * then reverses both in unbind. The constructor looks up each id under the root view through
 * ButterKnife's Utils helpers, which fail with an exception when a required view is missing or has
 * the wrong type. The fields cover the title bar, the profile edit fields, the address picker, the
 * root layout, the phone checkbox and the sex label and icon. Only the sex label gets a listener,
 * which forwards taps to the activity's onViewClicked, so that view is also kept for unbind. A
 * binding must be constructed before unbind and may be unbound only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspicker.AddressPickerView;

public class EditStoreBaseActivity_ViewBinding implements Unbinder {
    private EditStoreBaseActivity target;

    /**
     * The view found for R.id.tv_sex, kept only so unbind can remove the listener attached to it.
     */
    private View view2131363838;

    public EditStoreBaseActivity_ViewBinding(EditStoreBaseActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity window are found.
        this(target, target.getWindow().getDecorView());
    }

    public EditStoreBaseActivity_ViewBinding(final EditStoreBaseActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tvIcon2'", IconFontTextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", ClearEditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
        target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.cbShow = Utils.findRequiredViewAsType(source, R.id.cb_show, "field 'cbShow'", CheckBox.class);
        // Looked up as a plain View so the same instance becomes both the tvSex field and the
        // click target; the description covers both for error messages.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view2131363838 = view;
        // Debounced so that rapid repeated taps do not reach the activity's onViewClicked, which
        // would open several sex dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", ClearEditText.class);
        target.etCustomName = Utils.findRequiredViewAsType(source, R.id.et_custom_name, "field 'etCustomName'", ClearEditText.class);
        target.tvSexIcon = Utils.findRequiredViewAsType(source, R.id.tv_sex_icon, "field 'tvSexIcon'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        EditStoreBaseActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared, marking the binding as used up.
        this.target = null;

        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.tvIcon2 = null;
        target.tvLabel2 = null;
        target.etMobile = null;
        target.etWechat = null;
        target.etTel = null;
        target.etEmail = null;
        target.etAddress = null;
        target.apvAddress = null;
        target.rlRoot = null;
        target.cbShow = null;
        target.tvSex = null;
        target.etPosition = null;
        target.etCustomName = null;
        target.tvSexIcon = null;

        // The listener captures target, so detaching it stops the sex label from keeping the
        // activity alive.
        view2131363838.setOnClickListener(null);
        view2131363838 = null;
    }
}
