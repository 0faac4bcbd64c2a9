/*
 * Lets the user replace a card's audio by holding a button to record, uploading the take,
 * previewing it and saving the result. HoldPressButton callbacks start, stop or cancel
 * MediaRecordHelper recording. A finished take is uploaded, and the resulting UploadFileEvent sets
 * audioUrl and the playback timer. onclickNext sends audioUrl and the whole seconds between start
 * and end to the card manager, and a successful CardEvent closes the screen. Background loops post
 * once-per-second messages to MyHandler for the two timers, two handlers animate random spectrum
 * bars, and the play icon's text records whether the single MediaPlayer is playing, paused or
 * finished.
 */
package com.dordaria.app.ui.edit;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.kiba.audiorecord.MediaRecordHelper;
import com.kiba.audiorecord.RecordStateListener;
import com.kiba.audiorecord.RecordStatus;
import com.kiba.mp3recorder.HoldPressButton;
import com.kiba.mp3recorder.HoldPressListener;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.sdk.bean.Attachment;
import com.sdk.bean.card.Card;
import com.sdk.event.card.CardEvent;
import com.sdk.event.system.UploadFileEvent;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.ui.widget.SpectrumView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through this ARouter path; the caller puts the Card into a serialized string extra named
 * "card", which the generated injector parses in onCreate.
 */
@Route(path = "/activity/editStoreAudioA")
public class EditStoreAudioActivity extends BaseActivity implements HoldPressListener, RecordStateListener {

    public static final String FILE_KEY = "file_key";
    public static final String FILE_LENGTH = "file_length";
    private static final String TAG = "Mp3RecorderActivity";
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_recorder_icon)
    IconFontTextView tvRecorderIcon;
    @BindView(R.id.tv_press_label)
    TextView tvPressLabel;
    @BindView(R.id.rl_press)
    RelativeLayout rlPress;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_play)
    IconFontTextView tvPlay;
    @BindView(R.id.tv_duration1)
    TextView tvDuration1;
    @BindView(R.id.sv1)
    SpectrumView sv1;
    @BindView(R.id.tv_duration2)
    TextView tvDuration2;
    @BindView(R.id.sv2)
    SpectrumView sv2;
    @BindView(R.id.rl_recording)
    RelativeLayout rlRecording;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_delete)
    IconFontTextView ivDelete;
    @BindView(R.id.holdPressBtn)
    HoldPressButton holdPressBtn;
    /**
     * executorService runs the playback-timer loop and executorService1 the recording-timer loop;
     * each is a single-thread pool created on demand and shut down in onDestroy.
     */
    ExecutorService executorService;
    ExecutorService executorService1;
    private MediaRecordHelper helper;
    /**
     * start and end are millisecond values whose difference is the clip length. For a new take
     * they are the press and release times; for the existing clip they are 0 and audioTime*1000;
     * after delete both are 0.
     */
    private long start = 0;
    private long end = 0;
    /**
     * Time the record button went down; it is copied into start only when a press finishes
     * normally, so a cancelled take leaves start and end as they were.
     */
    private long pressStart = 0;
    private MProgressBarDialog mProgressBarDialog;
    private MediaPlayer mediaPlayer;
    /**
     * URL sent by onclickNext; empty until an existing clip is loaded or an upload completes, and
     * emptied again by the delete button.
     */
    private String audioUrl = "";
    private Handler handler1;
    private Handler handler2;
    /**
     * Seconds shown on the recording timer, reset on each press and advanced by message 99.
     */
    private int recordTime = 0;
    /**
     * currentPosition counts elapsed playback seconds from timer ticks, not from the player;
     * totalLength is the clip length in whole seconds and caps that display.
     */
    private long currentPosition = 0;
    private long totalLength = 0;
    @Autowired
    Card card;

    /**
     * Adds a random bar of height 0 to 39 to the playback spectrum every 100 ms and reposts itself
     * until its callbacks are removed.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            sv1.addSpectrum(new Random().nextInt(40));
            handler1.postDelayed(this, 100);
        }
    };
    /**
     * Same loop for the recording spectrum sv2; it starts in initView and runs until onDestroy
     * removes it.
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            sv2.addSpectrum(new Random().nextInt(40));
            handler2.postDelayed(this, 100);
        }
    };
    /**
     * Built during activity construction, so its handler runs on the main thread, where it may
     * touch views.
     */
    MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_store_edit_audio);
        // Must run before initView, which reads card.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        onBack(llLeft);
        onNext(llRight, tvRightText, R.string.done);
        setTitle(tvTitle, "编辑音频");
        initView();
    }

    private void initView() {
        helper = MediaRecordHelper.getInstance(this.getApplicationContext());
        helper.setRecordStateListener(this);
        // Asks for the microphone only if not yet granted; onStartPress checks again and does
        // nothing without it, so the request result needs no handler.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }

        holdPressBtn.setHoldPressListener(this);
        // Both spectrum loops start now; sv1 is hidden until playback begins, so its bars build up
        // unseen.
        handler2 = new Handler();
        handler2.post(runnable2);
        handler1 = new Handler();
        handler1.post(runnable1);
        sv1.setVisibility(View.INVISIBLE);
        //初始化音频播放布局
        if (!TextUtils.isEmpty(card.getCardDetail().getAudioUrl())) {
            ivDelete.setVisibility(View.VISIBLE);
            rlAudio.setVisibility(View.VISIBLE);
            // With an existing clip start stays 0 and end becomes audioTime*1000, so saving
            // unchanged sends audioTime back: audioTime 12 gives end 12000 and (12000 - 0) / 1000
            // = 12.
            totalLength = card.getCardDetail().getAudioTime();
            audioUrl = card.getCardDetail().getAudioUrl();
            end = totalLength * 1000;
            tvDuration1.setText("00:00/" + DateUtil.dateToString(totalLength * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
            tvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the URL from the card at click time; a completed upload replaces this
                    // listener with one that plays the new URL.
                    playAudio(card.getCardDetail().getAudioUrl(), tvPlay);
                }
            });
        } else {
            // Without a clip the player row and delete button stay hidden until an upload
            // completes.
            rlAudio.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onclickNext() {
       // Duration is whole seconds by integer division, so a press from 1000 to 6500 ms sends 5.
       // The outcome arrives later as a CardEvent.
       getService().getCardManager().changeAudio(audioUrl, (int) ((end - start) / 1000));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing and nulling the player here makes the next playAudio call build a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both spectrum loops; shutdownNow interrupts any sleeping timer loop, which then
        // leaves through its catch block.
        handler1.removeCallbacks(runnable1);
        handler2.removeCallbacks(runnable2);
        if (executorService != null) {
            executorService.shutdownNow();
        }
        if (executorService1 != null) {
            executorService1.shutdownNow();
        }
        ButterKnife.bind(this).unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CardEvent event) {
        // Events are handled only while isActive is set, so results that arrive at other times are
        // dropped.
        if (isActive) {
            switch (event.getEvent()) {
                case CHANGE_AUDIO_SUCCESS:
                    showToast("修改成功");
                    finish();
                    break;
                case CHANGE_AUDIO_FAILED:
                    showToast(event.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStartPress() {
        Log.d(TAG, "onStartPress: ");
        // Without microphone permission the press does nothing, so no recording or timer starts.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        tvRecorderIcon.setTextColor(getResources().getColor(R.color.white));
        rlPress.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_red));
        pressStart = System.currentTimeMillis();
        helper.startRecording(new Date().toString());
        rlRecording.setVisibility(View.VISIBLE);
        rlPlay.setVisibility(View.GONE);
        tvDuration2.setText("00:00");
        tvPressLabel.setText("向上滑动取消录音");
        recordTime = 0;
        // Polls the recording panel's visibility and posts message 99 once a second; hiding the
        // panel in onFinishPress or onCancel ends the loop within a second. The Thread is only
        // handed to the executor as a Runnable and is never started itself.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (rlRecording.getVisibility() == View.VISIBLE) {
                        myHandler.sendEmptyMessage(99);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The pool is single-threaded, so a new loop queues behind an older one that is still
        // sleeping out its last second.
        if (executorService1 == null || executorService1.isShutdown()) {
            executorService1 = Executors.newSingleThreadExecutor();
        }
        executorService1.execute(thread);
    }

    @Override
    public void onFinishPress() {
        Log.d(TAG, "onFinishPress: ");
        // Only a completed press updates start and end, which both the saved duration and the new
        // clip's timer use.
        start = pressStart;
        end = System.currentTimeMillis();
        helper.stopRecording();
        String path = helper.getCurrentRecordingFilePath();
        tvRecorderIcon.setTextColor(getResources().getColor(R.color.black));
        rlPress.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_little_white));

        // The dialog is built here and first shown by a progress event; the upload's outcome
        // arrives as an UploadFileEvent.
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext).setStyle(1)
                .build();
        getService().getFileManager().uploadFile(new File(path),2);
        rlRecording.setVisibility(View.GONE);
        rlPlay.setVisibility(View.VISIBLE);
        tvPressLabel.setText("按住开始录音/松开停止录音");

    }

    @Override
    public void onHoldButtonStateChanged(boolean inside) {
        Log.d(TAG, "onHoldButtonStateChanged: inside = " + inside);
        if (inside) {
            tvRecorderIcon.setTextColor(getResources().getColor(R.color.white));
            rlPress.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_red));
            tvPressLabel.setText("向上滑动取消录音");
        } else {
            tvRecorderIcon.setTextColor(getResources().getColor(R.color.black));
            rlPress.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_little_white));
            tvPressLabel.setText("按住开始录音/松开停止录音");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // Upload results are handled only while isActive is set; completion and failure both close
        // the progress dialog.
        if (isActive) {
            switch (event.getEvent()) {
                case UPLOAD_COMPETED:
                    mProgressBarDialog.dismiss();
                    Attachment attachment = event.getAttachment();
                    if (attachment != null) {
                        // The playable URL is the host joined to the file path. totalLength keeps
                        // whole seconds (5500 ms gives 5), while the label formats the full
                        // milliseconds.
                        audioUrl = attachment.getImgHost() + attachment.getFileUrl();
                        totalLength = (end - start) / 1000;
                        tvDuration1.setText("00:00/" + DateUtil.dateToString(end - start, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                        // Replaces any earlier click listener so play uses the new URL, read from
                        // the field at click time.
                        tvPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playAudio(audioUrl, tvPlay);
                            }
                        });
                        ivDelete.setVisibility(View.VISIBLE);
                        rlAudio.setVisibility(View.VISIBLE);
                    }
                    break;
                case UPLOAD_FAILED:
                    mProgressBarDialog.dismiss();
                    showToast("上传失败");
                    break;
                case UPLOAD_PROGRESS_UPDATED:
                    // Shows the upload's progress percentage both in the bar and in the label
                    // text.
                    mProgressBarDialog.showProgress(event.getAttachment().getProgress(), "上传中..." + event.getAttachment().getProgress() + "%", true);
                    break;
            }
        }
    }

    @Override
    public void onCancel(int code) {
        tvRecorderIcon.setTextColor(getResources().getColor(R.color.black));
        rlPress.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_circle_little_white));
        rlRecording.setVisibility(View.GONE);
        rlPlay.setVisibility(View.VISIBLE);
        if (code == 1) {
            showToast("录音时间太短");
        }
        Log.d(TAG, "onCancel: ");
        helper.cancelRecording();
        tvPressLabel.setText("按住开始录音/松开停止录音");
    }

    @Override
    public void onState(MediaRecordHelper.State state) {
        if (state != null) {
            if (state.getRecordStatus() == RecordStatus.RECORDING) {
                // Logs volume as a percentage of its maximum, e.g. 30 of 120 logs 25; this happens
                // only while recording.
                Log.v("progress:", String.valueOf(state.getVolume() * 100 / state.getMaxVolume()));
            }
        }
    }

    /**
     * The play icon's text acts as the player state: poweroff_circle_fill while playing,
     * play_circle_fill when paused, and play_square_fill after completion. The first call builds
     * and asynchronously prepares the player; later calls pause, resume or restart according to
     * that icon.
     */
    public void playAudio(final String audioUrl, View view) {
        final IconFontTextView tv_play = (IconFontTextView) view;
        if (mediaPlayer == null) {
            // 创建媒体类型的对象
            mediaPlayer = new MediaPlayer();
            // 设置播放的流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // Playback starts only in onPrepared. A data-source failure releases and nulls the
                // player, so the next click tries again from scratch.
                mediaPlayer.setDataSource(this, Uri.parse(audioUrl));
                // 准备监听 prepare   prepareAsync（异步加载）
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            // 准备完成会回调这个方法
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                    handler1.removeCallbacks(runnable1);
                    handler1.post(runnable1);
                    sv1.setVisibility(View.VISIBLE);
                    currentPosition = 0;
                    // Resets the timer to 0 and starts a new polling loop, now that isPlaying is
                    // true.
                    updateProgress();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds and shows the finished icon, which makes the next click reset and
                    // re-prepare from the URL.
                    mediaPlayer.seekTo(0);
                    currentPosition = 0;
                    tv_play.setText(getResources().getString(R.string.play_square_fill));
                    handler1.removeCallbacks(runnable1);

                }
            });
        } else {
            // Playing icon: pause, show the paused icon and freeze the spectrum; the polling loop
            // ends because isPlaying turns false.
            if (tv_play.getText().toString().equals(getResources().getString(R.string.poweroff_circle_fill))) {
                mediaPlayer.pause();
                tv_play.setText(getResources().getString(R.string.play_circle_fill));
                handler1.removeCallbacks(runnable1);
            } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_circle_fill))) {
                // Resuming needs a new polling loop because the old one ended at pause;
                // currentPosition continues from where it stopped.
                mediaPlayer.start();
                updateProgress();
                tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                handler1.removeCallbacks(runnable1);
                handler1.post(runnable1);
                sv1.setVisibility(View.VISIBLE);
            } else if (tv_play.getText().toString().equals(getResources().getString(R.string.play_square_fill))) {
                try {
                    // A finished clip is reset and prepared again. The icon and spectrum switch to
                    // playing at once, before onPrepared starts the sound.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(this, Uri.parse(audioUrl));
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                            tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                            handler1.removeCallbacks(runnable1);
                            handler1.post(runnable1);
                            sv1.setVisibility(View.VISIBLE);
                            currentPosition = 0;
                            updateProgress();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                tv_play.setText(getResources().getString(R.string.poweroff_circle_fill));
                handler1.removeCallbacks(runnable1);
                handler1.post(runnable1);
                sv1.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Polls isPlaying once a second and posts message 100 each time. The loop ends on pause,
     * completion or release, so every start or resume calls this again.
     */
    private void updateProgress() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(thread);
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final EditStoreAudioActivity theActivity = (EditStoreAudioActivity) mActivity.get();
            switch (msg.what) {
                case 99:
                    if (theActivity.rlRecording.getVisibility() == View.VISIBLE) {
                        // Shows recordTime before incrementing it, so the first tick reads 00:00
                        // and the third reads 00:02.
                        theActivity.tvDuration2.setText(DateUtil.dateToString(Long.valueOf(theActivity.recordTime * 1000), DateUtil.DatePattern.ONLY_MINUTE_SEC));
                    }
                    theActivity.recordTime++;
                    break;
                case 100:
                    if (theActivity.mediaPlayer != null) {
                        // Clamps at the full length: with totalLength 3 the ticks read
                        // 00:00/00:03, 00:01/00:03 and 00:02/00:03, then 00:03/00:03 for every
                        // later tick.
                        if (theActivity.currentPosition >= theActivity.totalLength) {
                            theActivity.tvDuration1.setText(DateUtil.dateToString((long) (theActivity.totalLength) * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString((long) (theActivity.totalLength) * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));

                        } else {
                            theActivity.tvDuration1.setText(DateUtil.dateToString(theActivity.currentPosition * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC) + "/" + DateUtil.dateToString(theActivity.totalLength * 1000, DateUtil.DatePattern.ONLY_MINUTE_SEC));
                        }
                        // Advances one second per tick, since message 100 is posted once a second
                        // while playing.
                        theActivity.currentPosition++;
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clears the URL and zeroes start and end, so saving afterwards sends an empty URL
                // with 0 seconds.
                rlAudio.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                audioUrl = "";
                start = 0;
                end = 0;
                break;
        }
    }
}
