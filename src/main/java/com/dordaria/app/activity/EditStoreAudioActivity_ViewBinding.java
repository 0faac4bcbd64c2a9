/*
 * Binds the views of an EditStoreAudioActivity into its fields and wires one click handler, then
 * undoes both in unbind. The constructor looks up every id under the given root view through
 * ButterKnife's Utils helpers, which fail with an exception when a required view is absent or has
 * the wrong type. The title bar, the play and recording panels with their two SpectrumViews, the
 * hold-to-record button and the delete icon all land in package-visible fields of the activity.
 * Only the delete icon gets a listener, so it is also kept in a field for unbind. Unbind must
 * follow construction and may run only once.
 */
package com.dordaria.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordaria.app.R;
import com.kiba.mp3recorder.HoldPressButton;
import com.ui.widget.IconFontTextView;
import com.ui.widget.SpectrumView;

public class EditStoreAudioActivity_ViewBinding implements Unbinder {
    private EditStoreAudioActivity target;

    /**
     * Keeps the view found for R.id.iv_delete so unbind can later remove the click listener set on
     * it.
     */
    private View view2131362630;

    public EditStoreAudioActivity_ViewBinding(EditStoreAudioActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public EditStoreAudioActivity_ViewBinding(final EditStoreAudioActivity target, View source) {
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
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", IconFontTextView.class);
        target.sv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'sv1'", SpectrumView.class);
        target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tv_duration1, "field 'tvDuration1'", TextView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.sv2 = Utils.findRequiredViewAsType(source, R.id.sv2, "field 'sv2'", SpectrumView.class);
        target.tvDuration2 = Utils.findRequiredViewAsType(source, R.id.tv_duration2, "field 'tvDuration2'", TextView.class);
        target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", RelativeLayout.class);
        target.tvPressLabel = Utils.findRequiredViewAsType(source, R.id.tv_press_label, "field 'tvPressLabel'", TextView.class);
        target.holdPressBtn = Utils.findRequiredViewAsType(source, R.id.holdPressBtn, "field 'holdPressBtn'", HoldPressButton.class);
        target.tvRecorderIcon = Utils.findRequiredViewAsType(source, R.id.tv_recorder_icon, "field 'tvRecorderIcon'", IconFontTextView.class);
        target.rlPress = Utils.findRequiredViewAsType(source, R.id.rl_press, "field 'rlPress'", RelativeLayout.class);
        // Found as a plain View first because the same instance serves both the ivDelete field and
        // the click listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", IconFontTextView.class);
        view2131362630 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the
        // clicked view to the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EditStoreAudioActivity target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step fails the binding counts
        // as released.
        this.target = null;

        target.tvLeftText = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.llRight = null;
        target.rlTitleBar = null;
        target.titlebar = null;
        target.tvPlay = null;
        target.sv1 = null;
        target.tvDuration1 = null;
        target.rlPlay = null;
        target.sv2 = null;
        target.tvDuration2 = null;
        target.rlRecording = null;
        target.tvPressLabel = null;
        target.holdPressBtn = null;
        target.tvRecorderIcon = null;
        target.rlPress = null;
        target.ivDelete = null;
        target.rlAudio = null;

        // The anonymous listener captures target, so it is detached here to stop the delete view
        // from keeping the activity reachable.
        view2131362630.setOnClickListener(null);
        view2131362630 = null;
    }
}
