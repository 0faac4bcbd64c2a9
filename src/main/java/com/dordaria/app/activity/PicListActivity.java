/*
 * Lists the device's folders that hold videos and passes a chosen video back to its caller.
 * onCreate queries the media store for every video's file path, newest first. It keeps each
 * distinct parent folder, in that order, in folders and shows the last part of each path. folders
 * and the list's rows share positions. A tap opens the video picker for that folder, and the
 * picker's OK result is handed on unchanged, with its Intent, as this screen's result.
 */
package com.dordaria.app.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.ui.media.SelectAllVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's folders that hold videos. A folder opens its videos (SelectAllVideoActivity), and
 * the chosen video goes back to the caller ("videoPath").
 */
public class PicListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Full folder paths in the order they were first met; index i matches row i of the list.
     */
    private final List<String> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_list);
        setTitle((TextView) findViewById(R.id.tv_title), "选择视频");
        onBack(findViewById(R.id.ll_left));
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
        if (cursor != null) {
            // Example: /a/x.mp4 (newer), then /b/y.mp4, then /a/z.mp4 gives folders [/a, /b],
            // because contains skips the second /a.
            while (cursor.moveToNext()) {
                String folder = new File(cursor.getString(0)).getParent();
                if (folder != null && !folders.contains(folder)) {
                    folders.add(folder);
                }
            }
            cursor.close();
        }
        List<String> names = new ArrayList<>();
        for (String folder : folders) {
            names.add(new File(folder).getName());
        }
        ListView list = findViewById(R.id.lv_folder);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_pic_folder, R.id.tv_name, names));
        list.setOnItemClickListener(this);
        // With no videos the list stays empty and the no-data view shows instead.
        findViewById(R.id.ll_nodata).setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SelectAllVideoActivity.class);
        intent.putExtra("folder", folders.get(position));
        startActivityForResult(intent, SelectAllVideoActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves this screen open so another folder can be tried.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
