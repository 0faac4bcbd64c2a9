/*
 * Stand-in for the Umeng share SDK, which needs the platforms' apps: one share. No platform's app
 * can be reached here, so share() reports onStart and then onError to the listener, on this thread.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMedia;

public class ShareAction {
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

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (media == null) {
            listener.onError(platform, new IllegalStateException("nothing to share"));
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            listener.onError(platform, new IllegalStateException(PlatformConfig.weixinAppId == null
                    ? "WeChat is not configured" : "WeChat can't be reached"));
        } else {
            listener.onError(platform, new IllegalStateException("no app to share to"));
        }
    }

    /** Closes the share board; none is opened here. */
    public void close() {
    }
}
