package com.sdk.event.system;

import com.sdk.bean.Attachment;
import com.sdk.event.BaseEvent;

/**
 * 文件上传的进度与结果。Every type carries the Attachment being uploaded: its progress while
 * uploading, its imgHost and fileUrl once completed.
 */
public class UploadFileEvent extends BaseEvent {

    public enum EventType {
        UPLOAD_PROGRESS_UPDATED,
        UPLOAD_COMPETED,
        UPLOAD_FAILED,
    }

    private EventType event;
    private Attachment attachment;

    public UploadFileEvent(EventType event, String msg, Attachment attachment) {
        super(msg);
        this.event = event;
        this.attachment = attachment;
    }

    public EventType getEvent() {
        return event;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
