/* Stand-in for the Umeng share SDK, which needs the platforms' apps: what can be shared, with its thumbnail. */
package com.umeng.socialize.media;

public abstract class BaseMedia {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
