/*
 * Stand-in for the unserved library com.ui.widget: a small menu dialog listing entries, each with
 * an optional icon-font glyph (a string resource) before its label.
 */
package com.ui.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ui.widget.IconFontTextView;

public class PopupWindowDialog extends Dialog {

    private final ListView listView;

    public PopupWindowDialog(Context context, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
    }

    public PopupWindowDialog setItemsWithoutChk(final CharSequence[] items,
                                                AdapterView.OnItemClickListener listener, final int[] iconIds) {
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                if (iconIds != null && position < iconIds.length && iconIds[position] != 0) {
                    TextView icon = new IconFontTextView(context, null);
                    icon.setText(iconIds[position]);
                    icon.setPadding(0, 0, padding, 0);
                    row.addView(icon);
                }
                TextView label = new TextView(context);
                label.setText(items[position]);
                label.setTextColor(Color.DKGRAY);
                row.addView(label);
                return row;
            }
        });
        listView.setOnItemClickListener(listener);
        return this;
    }
}
