/*
 * Opens the system video capture screen as soon as it is created. When that screen answers, it
 * looks up the recorded video's file path through the content resolver and returns it as the
 * result, then finishes. Cancelling, a missing URI or an empty cursor finishes without setting a
 * result, so the caller gets the default cancelled result.
 */
package com.dordaria.app.videorecord;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dordaria.app.base.BaseActivity;

/**
 * Records a video with the phone's camera app and hands its file back as
 * "intent_extra_video_path".
 */
public class CameraActivity extends BaseActivity {
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri video = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && video != null) {
            // Only the MediaStore DATA column is requested, so column 0 read below is the file
            // path for the returned URI.
            Cursor cursor = getContentResolver().query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    setResult(RESULT_OK, new Intent().putExtra("intent_extra_video_path", cursor.getString(0)));
                }
                cursor.close();
            }
        }
        // Runs on every path, so this activity never stays on screen after the capture screen
        // returns.
        finish();
    }
}
