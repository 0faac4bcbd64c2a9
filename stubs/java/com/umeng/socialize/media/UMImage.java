/* Stand-in for the Umeng share SDK, which needs the platforms' apps: an image to share, from a URL or path, file, bytes, bitmap or resource. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMedia {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, byte[] bytes) {
        source = bytes;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    @Override
    public String toString() {
        return "image " + (source instanceof String || source instanceof File || source instanceof Integer ? source : source.getClass().getSimpleName());
    }
}
