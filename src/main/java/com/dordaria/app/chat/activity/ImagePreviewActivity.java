/*
 * Previews a picture before the chat sends it. The path extra is decoded in full and shown. The
 * title bar's right button, labelled send, returns that same path in an OK result, together with
 * the original-size checkbox state as isOri.
 */
package com.dordaria.app.chat.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;

/**
 * Shows the picture that the chat is about to send; sending returns its path (and whether the
 * original was asked for) to the chat.
 */
public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        setTitle((TextView) findViewById(R.id.tv_title), getString(R.string.chat_image_preview));
        onBack(findViewById(R.id.ll_left));
        final String path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.iv_preview)).setImageBitmap(BitmapFactory.decodeFile(path));
        onNext(findViewById(R.id.ll_right), (TextView) findViewById(R.id.tv_right_text), R.string.chat_send);
    }

    @Override
    public void onclickNext() {
        Intent intent = new Intent();
        intent.putExtra("path", getIntent().getStringExtra("path"));
        // Read at send time, so the chat gets the box's last state.
        intent.putExtra("isOri", ((CheckBox) findViewById(R.id.cb_ori)).isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }
}
