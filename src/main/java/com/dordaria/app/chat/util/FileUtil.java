package com.dordaria.app.chat.util;

import android.content.Context;
import android.net.Uri;

import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.FileUtils;

import java.io.File;

/**
 * Files of the chat screen: where a photo is taken to, and the path of a picked picture.
 */
public class FileUtil {

    public enum FileType {
        IMG
    }

    /**
     * A new file of the given type in the app's folder for it, named by the current time.
     */
    public static File getTempFile(FileType type) {
        File dir = new File(AppConstants.FILE_DIR_IMAGE);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The path of the file behind a picked uri, or null when it can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        File file = FileUtils.getFile(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
