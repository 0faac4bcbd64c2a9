/*
 * Plays one video, taken from a local path, a cached download or a fresh download of a remote URL
 * passed in the launching intent. onCreate only reads the extras and looks up views. onResume
 * picks the source each time the activity comes back, and onPause stops playback, so the video
 * starts again from the beginning after every resume. Downloads go through FileDownloader into a
 * file under AppConstants.FILE_DIR_VIDEO, show their progress as a percent, and call play when
 * they complete. finish and onDestroy share the teardown of the player and the download task, and
 * each nulls its field so the second call skips it.
 */
package com.dordaria.app.ui.resource;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.MyLog;
import com.dordaria.app.util.Utils;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    private VideoView playView;
    private RelativeLayout loadingLayout;
    private ImageView image;
    private TextView progressBar;
    private String remotepath;
    private String localFilePath, localThumb;

    public String TAG = VideoPlayerActivity.class.getSimpleName();
    private String secret;
    private String filePath;
    private long contentLength = 0;
    /**
     * Active download, kept so teardown can pause it; null when none has started or after
     * teardown.
     */
    private BaseDownloadTask downloadTask;

    public VideoPlayerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from timing out while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        onBack(llLeft);
        localFilePath = getIntent().getStringExtra("localpath");
        remotepath = getIntent().getStringExtra("remotepath");
        secret = getIntent().getStringExtra("secret");
        localThumb = getIntent().getStringExtra("localThumb");
        playView = (VideoView) findViewById(R.id.playView);
        // Taps on the root layout reach onClick, which acts only while the loading layout is
        // visible.
        findViewById(R.id.root).setOnClickListener(this);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        RelativeLayout rlView = (RelativeLayout) findViewById(R.id.rl_view);
        image = (ImageView) findViewById(R.id.iv_back);
        progressBar = (TextView) findViewById(R.id.progressBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume: an existing local file wins; otherwise a remote URL that is
        // non-empty and not the literal text "null" goes to downVideo, which plays a cached copy
        // if one exists. With neither, nothing plays.
        if (!TextUtils.isEmpty(localFilePath) && new File(localFilePath).exists()) {
            play(localFilePath);
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")) {
            downVideo();
        }
    }

    public void downVideo() {
        downVideo(remotepath);
    }

    /**
     * Starts the path in the VideoView and loops it; an empty path, or a VideoView already cleared
     * by teardown, only logs and shows a toast.
     */
    public void play(final String videoPath) {
        if (TextUtils.isEmpty(videoPath) || playView == null) {
            MyLog.getLogger(TAG).d("未找到该视频  mUrl =" + remotepath);
            showToast("未找到该视频");
            return;
        } else {

            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener for the failed video.
            playView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    showToast("播放视频失败");
                    MyLog.getLogger(TAG).d("ViewoView 播放视频失败  i = " + i + "  i1 = " + i1 + "mUrl =" + remotepath);
                    return true;
                }
            });
            // At the end of the video the player is detached, reset and pointed at the same path
            // again, which replays it in a loop; the null check stops the restart once teardown
            // has cleared playView.
            playView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (TextUtils.isEmpty(videoPath) || playView == null) {
                        return;
                    }
                    mp.setDisplay(null);
                    mp.reset();
                    mp.setDisplay(playView.getHolder());
                    playView.setVideoPath(videoPath);//这里我们的视频连接没变
                    playView.requestFocus();
                    playView.start();
                }
            });
            playView.setVideoPath(videoPath);// 设置需要播放的视频
            playView.start();// 播放视频
        }
    }

    @Override
    public void finish() {
        // Nulling playView and downloadTask here lets the same teardown in onDestroy skip both.
        if (playView != null && playView != null) {
            playView.stopPlayback();
            playView = null;
        }
        if (downloadTask != null) {
            downloadTask.pause();
            downloadTask = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            downloadTask.pause();
            downloadTask = null;
        }
        if (playView != null && playView != null) {
            playView.stopPlayback();
            playView = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless the loading layout is showing; downVideo shows it when a
        // download starts and completed hides it again.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == R.id.root) {
            finish();
        } else if (v.getId() == R.id.playView) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finish so the same teardown runs; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下载
     */
    public void downVideo(String remotepath) {
        // The cache file name comes from Utils.getVideoToken(remotepath); a file already at that
        // path is played without downloading.
        filePath = AppConstants.FILE_DIR_VIDEO + Utils.getVideoToken(remotepath);
        if (new File(filePath).exists()) {
            disProgressDialog();
            play(filePath);
        } else {
            // The preview image gets full width and a height of 3/4 of getDisplayWidth, so 1080
            // gives 810 pixels, and Glide loads the remote URL into it while the download runs.
            int height = Utils.getDisplayWidth(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height * 3 / 4);
            params.setMargins(0, 0, 0, 0);
            image.setLayoutParams(params);
            Glide.with(mContext).load(remotepath).placeholder(R.drawable.default_img).into(image);
            loadingLayout.setVisibility(View.VISIBLE);
            downloadTask = FileDownloader.getImpl().create(remotepath)
                    .setPath(filePath)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Percent of bytes received, truncated toward zero: 512 of 2048 bytes
                            // gives 0.25, then 25.
                            int progress = (int) (((double) soFarBytes / (double) totalBytes) * 100);
                            progressBar.setText(progress + "%");
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Hiding the loading layout before playing also makes onClick ignore
                            // taps from then on.
                            disProgressDialog();
                            loadingLayout.setVisibility(View.GONE);
                            if (new File(filePath).exists()) {
                                play(filePath);
                            }
                            Utils.scanOneFile(mContext, filePath);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // Removes the partial file at the task's path so a later downVideo
                            // does not find it there and play it as a finished copy; the activity
                            // then closes after the toast.
                            File file = new File(task.getPath());
                            if (file != null && file.exists() && file.isFile()) {
                                file.delete();
                            }
                            showToast("下载文件失败:" + e.getMessage());
                            finish();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {
                        }
                    });
            downloadTask.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stops a video that is playing; onResume starts playback again from the start.
        if (playView != null && playView.isPlaying()) {
            playView.stopPlayback();
        }
    }

    /**
     * 点击浏览器 打开
     */
    public void useSafariOpen() {
        // Hands remotepath to whatever app handles ACTION_VIEW for that URI; does nothing when it
        // is empty.
        if (!TextUtils.isEmpty(remotepath)) {
            // 用软件打开这个文件
            Uri uri = Uri.parse(remotepath);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
