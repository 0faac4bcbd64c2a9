/*
 * A Glide transformation that rounds an image's corners by a radius converted from dp to pixels
 * once, at construction. The radius is part of its identity: equals, hashCode and the disk-cache
 * key all include it. Two instances with the same radius therefore share cached bitmaps, and
 * different radii are cached separately.
 */
package com.dordaria.app.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dordaria.app.util.Utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds an image's corners by the given dp (covers, product pictures).
 */
public class GlideRoundTransformation extends BitmapTransformation {

    private static final byte[] ID = "com.dordaria.app.widget.GlideRoundTransformation".getBytes();

    private final int radius;

    public GlideRoundTransformation(Context context, int dp) {
        this.radius = Utils.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius follows the ID as four big-endian bytes, so for example 8px and 16px produce
        // different keys for the same image.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformation && ((GlideRoundTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransformation.class.hashCode() + radius;
    }
}
