/*
 * Shadows MediaRecorder so that stop writes a WAV file of zeroed samples to the recorder's output
 * path, as long as the time since start.
 */
package com.dordaria.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The phone's microphone, in a quiet room: a recording fills its output file with as much silence
 * as it lasted (a WAV file, 16-bit mono at 8 kHz).
 */
@Implements(MediaRecorder.class)
public class PhoneMicrophone extends ShadowMediaRecorder {
    private static final int RATE = 8000;
    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        // At 8 samples per millisecond, 1500 ms gives 12000 samples, which is 24000 data bytes
        // after the 44-byte header.
        int samples = (int) ((SystemClock.uptimeMillis() - startedAt) * RATE / 1000);
        // allocate zero-fills the buffer, so every sample after the header stays silent.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data bytes, followed by PCM format 1, one channel, byte
        // rate RATE*2 and block align 2, as 16-bit mono needs.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(wav.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
