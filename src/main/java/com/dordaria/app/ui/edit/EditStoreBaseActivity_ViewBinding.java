/*
 * Connects the views of the store-base edit screen to fields on EditStoreBaseActivity and sends
 * clicks on three of them to its onViewClicked. The two-argument constructor finds each view by id
 * under a given root and casts it to the field's type. The one-argument form uses the activity
 * window's decor view as that root. The three clickable views are also kept in private fields, so
 * unbind can detach their listeners after it nulls every bound field on the target. unbind may run
 * only once per binding; a second call throws.
 */
package com.dordaria.app.ui.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
    /**
     * Set by the constructor and cleared by unbind, so null means this binding has already been
     * released.
     */
    private EditStoreBaseActivity target;

    /**
     * These three hold the click-bound views so unbind can still reach them after the target's
     * fields are nulled.
     */
    private View sexView;
    private View wechatQrcodeView;
    private View qrcodeView;

    public EditStoreBaseActivity_ViewBinding(EditStoreBaseActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditStoreBaseActivity_ViewBinding(final EditStoreBaseActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field when the id is missing
        // from the layout or the view is of another type, so a layout change that drops or retypes
        // one of these views breaks binding for the whole screen.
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
        // Reused for the three click-bound lookups below.
        View view;
        // The view is found first and cast separately, so the same View object can be stored in
        // the target field, kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        sexView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view to the
        // activity's shared onViewClicked, which must tell the three sources apart by view or id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", ClearEditText.class);
        target.etCustomName = Utils.findRequiredViewAsType(source, R.id.et_custom_name, "field 'etCustomName'", ClearEditText.class);
        target.tvSexIcon = Utils.findRequiredViewAsType(source, R.id.tv_sex_icon, "field 'tvSexIcon'", IconFontTextView.class);
        target.tvIcon11 = Utils.findRequiredViewAsType(source, R.id.tv_icon11, "field 'tvIcon11'", IconFontTextView.class);
        target.tvLabel11 = Utils.findRequiredViewAsType(source, R.id.tv_label11, "field 'tvLabel11'", TextView.class);
        // Same pattern as the sex field: field, unbind reference and click handler all share one
        // View.
        view = Utils.findRequiredView(source, R.id.iv_wechat_qrcode, "field 'ivWechatQrcode' and method 'onViewClicked'");
        target.ivWechatQrcode = Utils.castView(view, R.id.iv_wechat_qrcode, "field 'ivWechatQrcode'", ImageView.class);
        wechatQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQrcodeHint = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_hint, "field 'tvQrcodeHint'", TextView.class);
        // The whole QR code row is clickable, not only its image, and it reports to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode' and method 'onViewClicked'");
        target.rlQrcode = Utils.castView(view, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
        qrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling this.target first makes the binding count as cleared
        // while the rest of the method still uses the target.
        EditStoreBaseActivity target = this.target;
        // Guards against double unbind, which would otherwise call setOnClickListener on
        // already-nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.tvIcon11 = null;
        target.tvLabel11 = null;
        target.ivWechatQrcode = null;
        target.tvQrcodeHint = null;
        target.rlQrcode = null;

        // Listeners are removed only after the fields are nulled, so these private references are
        // the only remaining way to reach the clickable views.
        sexView.setOnClickListener(null);
        sexView = null;
        wechatQrcodeView.setOnClickListener(null);
        wechatQrcodeView = null;
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
    }
}
