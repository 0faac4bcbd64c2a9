/*
 * Builds a long toast centred on the screen from an inflated layout, filling three text views and
 * hiding any whose text is null.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordaria.app.R;

/**
 * A long toast in the middle of the screen with the given layout: an optional header and
 * highlighted line above the text.
 */
public class LuckyToastUtil {

    private final Toast toast;

    public LuckyToastUtil(Context context, int layoutId, String text) {
        // Header and highlighted line are null here, so both are hidden.
        this(context, layoutId, null, null, text);
    }

    public LuckyToastUtil(Context context, int layoutId, String header, String show, String text) {
        // The layout must contain tv_header, tv_show and tv_content, or setText gets null from
        // findViewById and throws.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setText(view, R.id.tv_header, header);
        setText(view, R.id.tv_show, show);
        setText(view, R.id.tv_content, text);
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private static void setText(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        // Only null hides the view; an empty string leaves it visible with no text.
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void show() {
        toast.show();
    }
}
