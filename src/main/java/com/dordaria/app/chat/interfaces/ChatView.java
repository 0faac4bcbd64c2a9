package com.dordaria.app.chat.interfaces;

import com.dordaria.app.chat.model.VoiceMsg;

/**
 * What the chat input bar asks its screen to send.
 */
public interface ChatView {

    void sendText();

    void sendPhoto();

    void sendImage();

    void sendVideo();

    void sendFile();

    void sendAudio(VoiceMsg msg);
}
