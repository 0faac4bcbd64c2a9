/*
 * A press starts a MediaRecorder writing AMR into a new file in the audio folder, named by the
 * current time. A release stops it: ACTION_UP passes the file on, while ACTION_CANCEL or a failed
 * stop deletes it. startRecording and finishRecording share the recorder, the path and the start
 * time. finishRecording returns at once when no recorder is running, so a failed start or a second
 * end does nothing.
 */
package com.dordaria.app.chat.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.dordaria.app.R;
import com.dordaria.app.util.AppConstants;

import java.io.File;
import java.io.IOException;

/**
 * The hold-to-talk button of the chat input: it records the microphone while it is pressed and
 * hands the recording and its length in seconds to the listener when it is let go. A recording
 * shorter than a second is dropped.
 */
public class RecordButton extends AppCompatButton {

    private static final String TAG = "RecordButton";
    private static final int MIN_RECORD_MILLIS = 1000;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int recordTime);
    }

    private OnFinishedRecordListener listener;
    /**
     * Only picks the file extension; the output format and encoder set in startRecording are the
     * same either way.
     */
    private boolean useMP3;
    private MediaRecorder recorder;
    private String path;
    private long startTime;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseMP3(boolean useMP3) {
        this.useMP3 = useMP3;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for DOWN makes the following events of the gesture come to this view;
        // MOVE and other actions go to the button's default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText(R.string.chat_release_send);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setText(R.string.chat_press_talk);
                finishRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL arrives when a parent takes over the gesture, and the recording is then
                // discarded instead of sent.
                setText(R.string.chat_press_talk);
                finishRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        File dir = new File(AppConstants.FILE_DIR_AUDIO);
        dir.mkdirs();
        // The name is the current time in milliseconds plus ".mp3" or ".amr", so two recordings
        // made in the same millisecond would share a file.
        path = new File(dir, System.currentTimeMillis() + (useMP3 ? ".mp3" : ".amr")).getPath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then output format, then encoder, then
            // output file, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // Taken only after start succeeds, so the measured length leaves out preparation.
            startTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record", e);
            // A failed start releases and clears the recorder, which makes the matching
            // finishRecording return early.
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        // Measured before stop so the time spent stopping is not counted; for example, 2600 ms
        // becomes 3 seconds below.
        long millis = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, for example after a very short press,
            // and the file is then discarded.
            send = false;
        }
        recorder.release();
        recorder = null;
        // Only an intended send is checked: 800 ms shows the too-short toast and discards the
        // file, while a cancel shows nothing.
        if (send && millis < MIN_RECORD_MILLIS) {
            Toast.makeText(getContext(), R.string.chat_audio_too_short, Toast.LENGTH_SHORT).show();
            send = false;
        }
        if (!send) {
            new File(path).delete();
        } else if (listener != null) {
            // Rounded to whole seconds: 1000 to 1499 ms gives 1, and 1500 ms gives 2.
            listener.onFinishedRecord(path, (int) Math.round(millis / 1000.0));
        }
    }
}
