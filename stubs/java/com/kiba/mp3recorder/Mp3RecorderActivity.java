/*
 * Stand-in for the unserved library com.kiba.mp3recorder: a screen with a hold-to-record button
 * that returns the recorded file (extra "file_key") and its length in ms ("file_length") as
 * RESULT_OK. It needs RECORD_AUDIO and an entry in the app's manifest.
 */
package com.kiba.mp3recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kiba.audiorecord.MediaRecordHelper;

public class Mp3RecorderActivity extends Activity implements HoldPressListener {

    public static final String FILE_KEY = "file_key";
    public static final String FILE_LENGTH = "file_length";

    private MediaRecordHelper helper;
    private TextView label;
    private long startedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = MediaRecordHelper.getInstance(this);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        label = new TextView(this);
        label.setText("● REC");
        label.setGravity(Gravity.CENTER);
        root.addView(label);
        HoldPressButton button = new HoldPressButton(this, null);
        button.setBackgroundColor(Color.RED);
        button.setHoldPressListener(this);
        root.addView(button, new LinearLayout.LayoutParams(size, size));
        setContentView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStartPress() {
        startedAt = System.currentTimeMillis();
        label.setText("● ...");
        helper.startRecording("record_" + startedAt);
    }

    @Override
    public void onFinishPress() {
        helper.stopRecording();
        String path = helper.getCurrentRecordingFilePath();
        if (path == null) {
            label.setText("● REC");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(FILE_KEY, path)
                .putExtra(FILE_LENGTH, System.currentTimeMillis() - startedAt));
        finish();
    }

    @Override
    public void onHoldButtonStateChanged(boolean inside) {
        label.setText(inside ? "● ..." : "✕");
    }

    @Override
    public void onCancel(int code) {
        helper.cancelRecording();
        label.setText("● REC");
        if (code == HoldPressButton.CANCEL_TOO_SHORT) {
            Toast.makeText(this, "too short", Toast.LENGTH_SHORT).show();
        }
    }
}
