/*
 * Stand-in for the unserved library com.xuexiang.xui: a list adapter that shows each AdapterItem's
 * title on one line.
 */
package com.xuexiang.xui.adapter.simple;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XUISimpleAdapter extends BaseAdapter {

    private final List<AdapterItem> items = new ArrayList<>();

    public XUISimpleAdapter(CharSequence[] titles) {
        for (CharSequence title : titles) {
            items.add(new AdapterItem(title));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdapterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a bare TextView with 12dp padding, with no icon or item layout as XUI's own
        // simple adapter uses.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
