/*
 * Fills a list view with quick-reply texts. When edit is on, each row also gets a delete button
 * that asks the IM manager to remove that reply by its id. The adapter only reads the list it was
 * given, and its item ids are the replies' own ids. setEdit changes no rows by itself, so the list
 * has to be redrawn afterwards.
 */
package com.dordaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordaria.app.R;
import com.sdk.bean.msg.QuickMsg;
import com.sdk.facade.CoreService;

import java.util.List;

/**
 * Quick replies of the chat input; in edit mode each row offers to delete its reply.
 */
public class QuickMsgAdapter extends BaseAdapter {

    private final Context context;
    private final List<QuickMsg> list;
    private boolean edit;

    public QuickMsgAdapter(Context context, List<QuickMsg> list) {
        this.context = context;
        this.list = list;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuickMsg getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused and only a fresh one is inflated, so every field below is reset on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quick_msg, parent, false);
        }
        final QuickMsg msg = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(msg.getContent());
        View delete = convertView.findViewById(R.id.tv_delete);
        delete.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The listener is replaced each time, so a reused row deletes its current reply and not an
        // earlier one.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreService.getInstance().getImManager().quickReplyDelete(msg.getId());
            }
        });
        return convertView;
    }
}
