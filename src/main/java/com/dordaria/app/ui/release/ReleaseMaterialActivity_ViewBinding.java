/*
 * Connects the views of a ReleaseMaterialActivity layout to that activity's fields. It also routes
 * clicks on four of those views to the activity's onViewClicked. The constructor looks up each
 * view under a root view and stores it in the matching field. The four clickable views are also
 * kept here. unbind nulls every field, removes the four click listeners and marks the binding as
 * cleared so it cannot run twice.
 */
package com.dordaria.app.ui.release;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class ReleaseMaterialActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null to detect a second call.
     */
    private ReleaseMaterialActivity target;
    /**
     * The four view fields hold ll_classify, btn_ok, ll_qrcode_classify and ll_reference in that
     * order, so unbind can remove their listeners.
     */
    private View view7f0a03e9;
    private View view7f0a0155;
    private View view7f0a0456;
    private View view7f0a045c;

    public ReleaseMaterialActivity_ViewBinding(ReleaseMaterialActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseMaterialActivity_ViewBinding(final ReleaseMaterialActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvMaterialType = Utils.findRequiredViewAsType(source, R.id.tv_material_type, "field 'tvMaterialType'", TextView.class);
        // The view is fetched as a plain View first, then cast for the field, so the same object
        // can hold the listener and also be stored in view7f0a03e9.
        View view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
        target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
        this.view7f0a03e9 = view;
        // The debouncing listener drops rapid repeat clicks, so one tap can't trigger
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call this same method, so the activity must tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
        target.tvQrcodeType = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_type, "field 'tvQrcodeType'", TextView.class);
        target.cbSwitchShare = Utils.findRequiredViewAsType(source, R.id.cb_switch_share, "field 'cbSwitchShare'", CheckBox.class);
        target.llShareFellow = Utils.findRequiredViewAsType(source, R.id.ll_share_fellow, "field 'llShareFellow'", LinearLayout.class);
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        // Wires the confirm button in the same way as ll_classify above.
        View view2 = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view2, R.id.btn_ok, "field 'btnOk'", Button.class);
        this.view7f0a0155 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        // Wires ll_qrcode_classify to onViewClicked.
        View view3 = Utils.findRequiredView(source, R.id.ll_qrcode_classify, "field 'llQrcodeClassify' and method 'onViewClicked'");
        target.llQrcodeClassify = Utils.castView(view3, R.id.ll_qrcode_classify, "field 'llQrcodeClassify'", LinearLayout.class);
        this.view7f0a0456 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
        // Wires ll_reference to onViewClicked.
        View view4 = Utils.findRequiredView(source, R.id.ll_reference, "field 'llReference' and method 'onViewClicked'");
        target.llReference = Utils.castView(view4, R.id.ll_reference, "field 'llReference'", LinearLayout.class);
        this.view7f0a045c = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMaterialClassify = Utils.findRequiredViewAsType(source, R.id.ll_material_classify, "field 'llMaterialClassify'", LinearLayout.class);
        target.rlQrcodeClassify = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_classify, "field 'rlQrcodeClassify'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReleaseMaterialActivity target = this.target;
        // A second unbind fails here instead of running into the view fields that are already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked cleared before any field is touched.
        this.target = null;
        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.tvCount = null;
        target.etContent = null;
        target.tvMaterialType = null;
        target.llClassify = null;
        target.cbSwitch = null;
        target.tvQrcodeType = null;
        target.cbSwitchShare = null;
        target.llShareFellow = null;
        target.rcvImg = null;
        target.btnOk = null;
        target.llButton = null;
        target.llQrcodeClassify = null;
        target.tvResource = null;
        target.llReference = null;
        target.llMaterialClassify = null;
        target.rlQrcodeClassify = null;
        // Each listener holds the target activity, so removing it stops the view from keeping the
        // activity alive after unbind.
        this.view7f0a03e9.setOnClickListener(null);
        this.view7f0a03e9 = null;
        this.view7f0a0155.setOnClickListener(null);
        this.view7f0a0155 = null;
        this.view7f0a0456.setOnClickListener(null);
        this.view7f0a0456 = null;
        this.view7f0a045c.setOnClickListener(null);
        this.view7f0a045c = null;
    }
}
