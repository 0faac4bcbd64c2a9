/*
 * Binds a list of TextMessage items to recycled list rows. getView inflates the row layout given
 * to the constructor only when no row is offered for reuse, caches the row's eleven child views in
 * a ViewHolder stored as the row's tag, and then hands that holder to the message at the position
 * through showMessage. How a row looks is decided by showMessage, not by this adapter.
 */
package com.dordaria.app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.chat.model.TextMessage;

import java.util.List;

/**
 * The rows of the chat screen: each message is drawn by its TextMessage into the row's holder.
 */
public class ChatAdapter extends ArrayAdapter<TextMessage> {

    /**
     * The row layout, kept because getView inflates rows itself rather than relying on
     * ArrayAdapter's own row creation.
     */
    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<TextMessage> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a fresh one is built and
        // given its holder here; the else branch depends on every row having been through this
        // path.
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes of the resource's root element
            // are not applied against the list.
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = convertView.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = convertView.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = convertView.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = convertView.findViewById(R.id.rightPanel);
            viewHolder.sending = convertView.findViewById(R.id.sending);
            viewHolder.error = convertView.findViewById(R.id.sendError);
            viewHolder.sender = convertView.findViewById(R.id.sender);
            viewHolder.rightDesc = convertView.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = convertView.findViewById(R.id.systemMessage);
            viewHolder.leftAvatar = convertView.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = convertView.findViewById(R.id.rightAvatar);
            convertView.setTag(viewHolder);
        } else {
            // Rows offered for reuse were created by this adapter, so the tag is the holder set
            // when the row was inflated; the cast relies on that.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Because rows are reused, any view an earlier message changed still holds that state when
        // showMessage runs for this one.
        getItem(position).showMessage(viewHolder, getContext());
        return convertView;
    }

    /**
     * A plain cache of one row's child views, filled once per inflation; being a non-static inner
     * class, each holder also keeps a reference to its adapter.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
        public TextView rightDesc;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
    }
}
