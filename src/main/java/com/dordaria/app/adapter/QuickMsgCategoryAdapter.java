/*
 * Lists quick-reply group names and marks one row as selected through the view's selected state,
 * which the row's layout can style. selection starts at 0, so the first group is marked until
 * setSelection is called. setSelection redraws nothing by itself.
 */
package com.dordaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordaria.app.R;
import com.sdk.bean.msg.QuickMsgCategory;

import java.util.List;

/**
 * The groups of the company's quick replies; the chosen one stands out.
 */
public class QuickMsgCategoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<QuickMsgCategory> list;
    private int selection;

    public QuickMsgCategoryAdapter(Context context, List<QuickMsgCategory> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuickMsgCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id no longer matches its group if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quick_msg_category, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(list.get(position).getName());
        // Set on every bind, so a reused row that was selected before is cleared.
        name.setSelected(position == selection);
        return convertView;
    }
}
