package com.dordaria.app.chat.voice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dordaria.app.chat.model.VoiceMsg;
import com.dordaria.app.chat.util.MediaUtil;

/**
 * Plays a voice message of the chat when its bubble is tapped.
 */
public class VoicePlayClickListener implements View.OnClickListener {

    private final VoiceMsg message;

    public VoicePlayClickListener(VoiceMsg message, boolean isSelf, ImageView voiceIcon, Context context) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        MediaUtil.getInstance().play(message.getPath());
    }
}
