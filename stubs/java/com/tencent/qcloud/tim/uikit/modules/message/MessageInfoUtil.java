/* Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: turns SDK messages into MessageInfo. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    /** One MessageInfo for a message, seen by the user logged in now; null for null. */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.timMessage = timMessage;
        info.extra = timMessage.getText();
        info.fromUser = timMessage.getSender();
        info.msgTime = timMessage.getTimestamp();
        info.status = timMessage.getStatus();
        info.self = timMessage.isSelf();
        info.read = timMessage.isRead();
        List<MessageInfo> infos = new ArrayList<>();
        infos.add(info);
        return infos;
    }
}
