/*
 * Uses Glide's downloadOnly to fetch a url into Glide's cache file, then copies that file to
 * dir/fileName and reports the copy's path, or a failure, to the ImageCallBack set on the
 * instance. The callback field is read only when a download ends, so setting a new callback also
 * changes who hears about downloads already running.
 */
package com.dordaria.app.download;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads pictures into a folder under given names, one callback each on the main thread.
 */
public class DownImageUtil {
    private final Context context;
    /**
     * A single callback for all downloads of this instance; while it is null, results are dropped
     * silently.
     */
    private ImageCallBack imageCallBack;

    public DownImageUtil(Context context) {
        this.context = context;
    }

    public void setImageCallBack(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    /** Saves the picture at url as dir/fileName. */
    public void onDownLoad(String url, final String dir, final String fileName) {
        // The File handed to onResourceReady is Glide's own cached download, so it is copied
        // rather than moved, and the cache keeps its entry.
        Glide.with(context).downloadOnly().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File target = new File(dir, fileName);
                // The result of mkdirs is not checked; a folder that cannot be made shows up as
                // the IOException from opening the output stream.
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the file, and the loop stops on any count that
                    // is not positive.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // A failed copy goes through the load-failed path, so the callback hears
                    // onFailed just as for a failed download.
                    onLoadFailed(null);
                    return;
                }
                // Checked at completion, because no callback may have been set.
                if (imageCallBack != null) {
                    imageCallBack.onSuccess(target.getPath());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (imageCallBack != null) {
                    imageCallBack.onFailed();
                }
            }
        });
    }
}
