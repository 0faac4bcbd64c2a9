/*
 * Stand-in for the Umeng share SDK, which needs the platforms' apps: one share. The platform's app
 * can't be reached here, so the share is recorded (see shared()) as what reached it, and the
 * listener hears onStart and then onResult, on this thread; with nothing to share, onError.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static final List<String> SHARED = new ArrayList<>();
    private BaseMedia media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** What was shared so far, oldest first, one "PLATFORM media" line a share. */
    public static synchronized List<String> shared() {
        return new ArrayList<>(SHARED);
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (media == null || platform == null) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException("nothing to share"));
            }
            return;
        }
        synchronized (ShareAction.class) {
            SHARED.add(platform + " " + media);
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /** Closes the share board; none is opened here. */
    public void close() {
    }
}
