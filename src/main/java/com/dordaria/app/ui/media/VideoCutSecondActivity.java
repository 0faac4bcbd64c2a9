package com.dordaria.app.ui.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.bean.VideoInfo;
import com.dordaria.app.util.Utils;

/**
 * Stand-in for the video cutter (trimming needs the phone's media codecs, which can't run here):
 * it shows the chosen video ("videoInfo") and hands it back whole as "videoPath".
 */
public class VideoCutSecondActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);
        final VideoInfo info = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
        setTitle((TextView) findViewById(R.id.tv_title), "选择视频");
        onBack(findViewById(R.id.ll_left));
        ((TextView) findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) findViewById(R.id.tv_time)).setText(Utils.getDuration(info.duration));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("videoPath", info.videoUrl));
                finish();
            }
        });
    }
}
