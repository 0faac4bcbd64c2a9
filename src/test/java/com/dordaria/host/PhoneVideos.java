/*
 * Answers every media query with one fixed video row. Before the first answer it creates a 64 KiB
 * zero-filled file in the camera folder, so the row's DATA path points at a real file. Insert,
 * delete and update change nothing.
 */
package com.dordaria.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dordaria.app.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's media store as far as its videos go: one video the camera took, a file in the
 * camera folder.
 */
public class PhoneVideos extends ContentProvider {
    static final String TITLE = "VID_20261201_100000";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri, selection, arguments and sort order are ignored, so every query sees this
        // single video.
        File video = new File(Utils.getTakePhonePath(), TITLE + ".mp4");
        // The file is written only when it is absent, so its modification time, and with it
        // DATE_ADDED, holds steady while the file is left alone.
        if (!video.exists()) {
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[64 * 1024]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.Video.Media._ID, 1L);
        row.put(MediaStore.Video.Media.TITLE, TITLE);
        row.put(MediaStore.Video.Media.DATA, video.getPath());
        // Seconds since the epoch, taken from the file's millisecond modification time and passed
        // as a string.
        row.put(MediaStore.Video.Media.DATE_ADDED, String.valueOf(video.lastModified() / 1000));
        // The duration is in milliseconds, so 95000 is 1 min 35 s.
        row.put(MediaStore.Video.Media.DURATION, 95000);
        // A null projection gives all five columns in HashMap order, and a requested column the
        // row lacks gets null.
        String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            values[i] = row.get(columns[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
