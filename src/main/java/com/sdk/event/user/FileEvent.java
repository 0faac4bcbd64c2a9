/*
 * Reports a file download as a success or failure type and a message. The payload arrives as an
 * Object and is kept only when it is a File, so null or any other object leaves getFile() null.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

import java.io.File;

/**
 * 文件下载结果。Only a finished download carries the File; progress events carry none.
 */
public class FileEvent extends BaseEvent {

    public enum EventType {
        DOWNLAOD_FILE_SUCCESS,
        DOWNLAOD_FILE_FAILED,
    }

    private EventType event;
    private File file;

    public FileEvent(EventType event, String msg, Object obj) {
        super(msg);
        this.event = event;
        if (obj instanceof File) {
            this.file = (File) obj;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public File getFile() {
        return file;
    }
}
