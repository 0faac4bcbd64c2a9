/*
 * Stand-in for the unserved library com.xuexiang.xui: a popup list of items shown under a view; a
 * tap reports the item and closes the popup.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;

public class XUISimplePopup<T> {

    public interface OnPopupItemClickListener {
        void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position);
    }

    private final Context context;
    private final XUISimpleAdapter adapter;
    private PopupWindow popupWindow;

    /** Each item is listed by its String.valueOf text. */
    public XUISimplePopup(Context context, T[] items) {
        this.context = context;
        CharSequence[] titles = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) {
            titles[i] = String.valueOf(items[i]);
        }
        this.adapter = new XUISimpleAdapter(titles);
    }

    public XUISimplePopup<T> create(final OnPopupItemClickListener listener) {
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        // The popup is a plain white ListView sized to its content, without the bubble frame and
        // arrow that XUI's own popup draws.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(adapter, adapter.getItem(position), position);
            }
        });
        return this;
    }

    public void showDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
