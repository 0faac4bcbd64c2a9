/*
 * Finds the photo editor's title bar views and image grid in a view tree, assigns them to the
 * activity's fields, and nulls those fields on unbind. The single-argument constructor searches
 * the activity window's decor view, and each binding can be unbound only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.ui.widget.IconFontTextView;

public class EditStorePhotoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null state is what makes a second unbind throw.
     */
    private EditStorePhotoActivity target;

    public EditStorePhotoActivity_ViewBinding(EditStorePhotoActivity target) {
        // The content view must already be set so that the decor view contains these ids.
        this(target, target.getWindow().getDecorView());
    }

    public EditStorePhotoActivity_ViewBinding(EditStorePhotoActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws, naming the quoted field in the message.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", IconFontTextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        // The grid must be a RecyclerView, since the activity sets a layout manager and adapter on
        // it.
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditStorePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.rcvImg = null;
    }
}
