/*
 * Lets the user pick an mp4 video from one directory and passes the result of the editing step
 * back to the caller. onCreate reads the directory from the "folder" extra and starts a background
 * scan of the device's video store, newest first. Each match is added to listItems, and then a
 * message goes to a Handler, which hides the progress dialog, shows or hides the empty view and
 * fills the grid. Tapping an item opens a minute or second cutting screen, chosen by the video's
 * duration. When that screen returns, a RESULT_OK result and its data are forwarded, and this
 * activity finishes.
 */
package com.dordaria.app.ui.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.bean.VideoInfo;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.sdk.utils.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectAllVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Must equal a video's parent path exactly, with no trailing slash; files in subdirectories
     * are not matched.
     */
    private String folder;
    private GridView gridView;
    /**
     * Written by the scan thread and read by the Handler and the adapter. The Handler runs only
     * after the scan has finished adding items.
     */
    private List<VideoInfo> listItems;

    public static final int REQUEST_CODE = 105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folder = getIntent().getStringExtra("folder");
        setContentView(R.layout.select_video_layout);
        ButterKnife.bind(this);
        listItems = new ArrayList<>();
        setTitle(tvTitle, "选择视频");
        onBack(llLeft);
        findPics();
    }

    private void findPics() {
        gridView = (GridView) findViewById(R.id.grid);
        // The dialog stays up until the Handler message arrives, which happens whether or not the
        // query returned a cursor.
        showProgressDialog(mContext, "", true, null);
        new Thread(new ScanAlbumThread()).start();
        gridView.setOnItemClickListener(this);
    }

    private class ScanAlbumThread implements Runnable {

        @Override
        public void run() {
            getNoThumbnailImages();
        }
    }

    /**
     * 利用ContentProvider扫描手机中 folder 目录下的 mp4 视频，此方法运行在子线程中，结果存入 listItems
     */
    private void getNoThumbnailImages() {
        ContentResolver mContentResolver = getContentResolver();
        // Sorting by DATE_ADDED descending puts the newest videos first in the grid.
        Cursor mCursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.DATE_ADDED + " desc");
        if (mCursor == null) {
            mHandler.sendEmptyMessage(0);
            return;
        }

        if (mCursor.moveToFirst()) {
            do {
                // The name, path and duration columns use getColumnIndexOrThrow, so a missing one
                // throws. Date uses getColumnIndex, which returns -1 instead.
                String name = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String url = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String date = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                long duration = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                if (TextUtils.isEmpty(url))
                    continue;

                // Takes everything before the last slash. For "/sdcard/DCIM/a.MP4" this gives
                // "/sdcard/DCIM", which is then compared with folder.
                String dirPath = url.substring(0, url.lastIndexOf("/"));
                if (!dirPath.equals(folder))
                    continue;

                // Takes the text after the last dot and compares it without regard to case. For
                // "a.MP4" this gives "MP4", which lowercases to "mp4" and is kept.
                String extension = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (!extension.toLowerCase().equals("mp4"))
                    continue;

                // The media store can list files that have since been removed, so only paths that
                // still exist on disk are kept.
                File f = new File(url);
                if (!f.exists())
                    continue;

                // date_added is in seconds; append "000" to get milliseconds
                VideoInfo info = new VideoInfo(name, url, Long.valueOf(date + "000"), duration);
                // The stored date is the text of seconds with "000" appended. For example, "1500"
                // becomes 1500000 milliseconds.
                listItems.add(info);
            } while (mCursor.moveToNext());
        }

        mCursor.close();
        // This message is sent after the cursor is closed, so the UI is updated only once the
        // whole list is built.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * This Handler is created on the main thread while the activity is being set up, so
     * handleMessage runs there and can touch views that the scan thread must not.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            disProgressDialog();
            if (CollectionUtil.isEmpty(listItems))
                llNodata.setVisibility(View.VISIBLE);
            else
                llNodata.setVisibility(View.GONE);
            // A new adapter is set each time a message arrives.
            GridAdapter adapter = new GridAdapter(mContext);
            gridView.setAdapter(adapter);
        }
    };

    class GridAdapter extends BaseAdapter {

        public GridAdapter(Context context) {
            // This assigns the enclosing activity's mContext field, because the adapter declares
            // no context field of its own.
            mContext = context;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflated rows are reused through convertView, and their child views are cached in
            // the tag so findViewById runs only once per row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.select_video_item_layout, null);
                viewHolder.iv = (ImageView) convertView.findViewById(R.id.image_iv);
                viewHolder.rl_desc = (RelativeLayout) convertView.findViewById(R.id.rl_desc);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String url = listItems.get(position).videoUrl;
            viewHolder.rl_desc.setVisibility(View.VISIBLE);
            url = "file://" + url;
            viewHolder.tv_time.setText(Utils.getDuration(listItems.get(position).duration));
            Glide.with(mContext).load(url).into(viewHolder.iv);

            return convertView;
        }

        class ViewHolder {
            ImageView iv;
            RelativeLayout rl_desc;
            TextView tv_time;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // MediaStore durations are in milliseconds, so 5 * 60 * 1000 = 300000 is five minutes. A
        // video of 301000 ms goes to the minute cutter, and one of exactly 300000 ms goes to the
        // second cutter.
        if (listItems.get(position).duration > 5 * 60 * 1000) {
            intent = new Intent(this, VideoCutMinuteActivity.class);
        } else {
            intent = new Intent(this, VideoCutSecondActivity.class);
        }
        // The VideoInfo is passed whole as an intent extra under "videoInfo", so the cutting
        // screen can read its path and duration.
        intent.putExtra("videoInfo", listItems.get(position));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result forwards its data to this activity's caller. Any other result
        // leaves the default result in place.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
        // The picker finishes on every return, whatever the request code or result, so cancelling
        // the cutter also closes this screen.
        finish();
    }
}
