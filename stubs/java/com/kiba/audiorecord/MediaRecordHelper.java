/*
 * Stand-in for the unserved library com.kiba.audiorecord: records the microphone with the
 * framework's MediaRecorder into an AAC file in the app's cache, and reports the input level
 * several times a second while it records.
 */
package com.kiba.audiorecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class MediaRecordHelper {

    private static final String TAG = "MediaRecordHelper";
    private static final int MAX_AMPLITUDE = 32767;
    private static MediaRecordHelper instance;

    private final File directory;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String currentPath;
    private RecordStateListener listener;

    private final Runnable levelTick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            report(new State(RecordStatus.RECORDING, recorder.getMaxAmplitude(), MAX_AMPLITUDE));
            handler.postDelayed(this, 200);
        }
    };

    private MediaRecordHelper(Context context) {
        directory = new File(context.getCacheDir(), "audiorecord");
    }

    public static synchronized MediaRecordHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRecordHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.listener = listener;
    }

    /** Starts a recording into a file named after fileName (characters unfit for a file name become _). */
    public void startRecording(String fileName) {
        release();
        directory.mkdirs();
        currentPath = new File(directory, fileName.replaceAll("[^A-Za-z0-9._-]", "_") + ".m4a").getPath();
        MediaRecorder started = new MediaRecorder();
        try {
            started.setAudioSource(MediaRecorder.AudioSource.MIC);
            started.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            started.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            started.setOutputFile(currentPath);
            started.prepare();
            started.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record", e);
            started.release();
            report(new State(RecordStatus.IDLE, 0, MAX_AMPLITUDE));
            return;
        }
        recorder = started;
        handler.post(levelTick);
    }

    public void stopRecording() {
        release();
        report(new State(RecordStatus.IDLE, 0, MAX_AMPLITUDE));
    }

    /** Stops and deletes the recording. */
    public void cancelRecording() {
        release();
        if (currentPath != null) {
            new File(currentPath).delete();
            currentPath = null;
        }
        report(new State(RecordStatus.IDLE, 0, MAX_AMPLITUDE));
    }

    public String getCurrentRecordingFilePath() {
        return currentPath;
    }

    private void release() {
        handler.removeCallbacks(levelTick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException tooShort) {
                // stop() throws when nothing was recorded yet
            }
            recorder.release();
            recorder = null;
        }
    }

    private void report(State state) {
        if (listener != null) {
            listener.onState(state);
        }
    }

    public static class State {
        private final RecordStatus recordStatus;
        private final int volume;
        private final int maxVolume;

        State(RecordStatus recordStatus, int volume, int maxVolume) {
            this.recordStatus = recordStatus;
            this.volume = volume;
            this.maxVolume = maxVolume;
        }

        public RecordStatus getRecordStatus() {
            return recordStatus;
        }

        public int getVolume() {
            return volume;
        }

        public int getMaxVolume() {
            return maxVolume;
        }
    }
}
