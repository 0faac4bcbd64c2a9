/*
 * Stand-in for the Tencent IM UI kit, which needs the IM SDK's native code and a cloud: its emoji
 * handling. The kit's emoji images are not here, so the text is shown as it is.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        textView.setText(text);
    }
}
