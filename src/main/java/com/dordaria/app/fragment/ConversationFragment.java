/*
 * Shows the IM SDK's conversation list. refresh asks for the first 100 conversations, and show
 * turns each one into a ConversationInfo row titled with the customer name from the local user
 * database, or with the raw IM id when none is stored, while keeping the ids in imIds at the same
 * positions as the rows. Ids with no stored customer are requested through the customer manager,
 * and a SAVE_IMUSER_SUCCESS event rebuilds the list so the names appear. The list also reloads on
 * resume, when the tab is shown again and on each incoming message, and tapping a row opens
 * Chat2Activity as a one-to-one chat with that row's id.
 */
package com.dordaria.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordaria.app.R;
import com.dordaria.app.adapter.ConversationAdapter;
import com.dordaria.app.base.BaseFragment;
import com.dordaria.app.chat.activity.Chat2Activity;
import com.dordaria.app.util.RouterUrl;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.helper.UserDbHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greendao.user.IMUser;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages tab of MainActivity: the user's conversations, the newest first, each with its
 * customer, last message, time and an unread mark; a row opens the chat, the title bar the
 * contacts. Customers not yet in the user's database are fetched by their IM ids.
 */
public class ConversationFragment extends BaseFragment {

    /**
     * IM ids in the same order as the adapter's rows, rebuilt by each show, so a row position is
     * also an index into this list.
     */
    private final List<String> imIds = new ArrayList<>();
    /**
     * Ids already requested while this fragment object lives; each one is asked for at most once,
     * even if the fetch brings back no customer.
     */
    private final Set<String> asked = new HashSet<>();
    private ConversationAdapter adapter;

    /**
     * Any new message, in any conversation, reloads the whole list; it is added in onCreateView
     * and removed in onDestroyView, so it is active only while the view exists.
     */
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conversation, container, false);
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C.value());
                // The position indexes imIds, which matches the row only while the adapter shows
                // the list built alongside it in show.
                info.setId(imIds.get(position));
                // The chat title is the row's title, so it is the raw IM id when the customer was
                // unknown at the time of the last show.
                info.setChatName(adapter.getItem(position).getTitle());
                startActivity(new Intent(mContext, Chat2Activity.class).putExtra("chatInfo", info));
            }
        });
        rootView.findViewById(R.id.tv_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(RouterUrl.myCustomerIMA).navigation();
            }
        });
        // The SDK keeps this listener until it is removed, which is why onDestroyView pairs it
        // with a removal.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen so read marks and new conversations are picked up.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume is not called when a fragment is only shown again with show/hide, so a tab
        // switch reloads here instead.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroyView();
    }

    private void refresh() {
        // Only the first page is fetched: it starts at 0 and asks for 100, so conversations beyond
        // that are not listed.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                show(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the current rows stay as they are, and only the SDK's description is
                // shown.
                showToast(desc);
            }
        });
    }

    private void show(List<V2TIMConversation> conversations) {
        // Cleared and refilled in the same loop as rows, so index i of both refers to the same
        // conversation.
        imIds.clear();
        List<ConversationInfo> rows = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = new ConversationInfo();
            // A database lookup per conversation on the calling thread; a null result means the
            // customer is not stored yet.
            IMUser imUser = UserDbHelper.getInstance().getIMUserByImid(conversation.getUserID());
            info.setTitle(imUser != null ? imUser.getName() : conversation.getUserID());
            // asked.add returns false for an id already requested, so an unknown id joins the
            // fetch only the first time it is seen.
            if (imUser == null && asked.add(conversation.getUserID())) {
                unknown.add(conversation.getUserID());
            }
            V2TIMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                // Only the first converted MessageInfo becomes the preview; a null or empty result
                // leaves the row with no preview but still with the time.
                List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessage2MessageInfo(lastMessage);
                if (messageInfos != null && !messageInfos.isEmpty()) {
                    info.setLastMessage(messageInfos.get(0));
                }
                info.setLastMessageTime(lastMessage.getTimestamp());
            }
            info.setUnRead(conversation.getUnreadCount());
            imIds.add(conversation.getUserID());
            rows.add(info);
        }
        // Replaces every row at once, so positions in imIds and in the adapter line up again.
        adapter.setNewData(rows);
        if (!unknown.isEmpty()) {
            // Unknown ids go out in one request joined by commas; for example, the ids a and b are
            // sent as "a,b".
            getService().getCustomerManager().fetchImCustomer(TextUtils.join(",", unknown));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event) {
        // adapter is null until onCreateView has run; the check stops an early event from reaching
        // show, which needs the adapter.
        if (event.getEvent() == CustomerEvent.EventType.SAVE_IMUSER_SUCCESS && adapter != null) {
            refresh();
        }
    }
}
