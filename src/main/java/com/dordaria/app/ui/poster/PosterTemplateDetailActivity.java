/*
 * Shows one poster template and starts editing it. onCreate sets up the title bar and the confirm
 * button, opens a progress dialog and asks the resource manager for the template with the Intent's
 * "id" extra, which is 0 when absent. The answer comes back as a TemplateEvent on the main thread.
 * onDataSynEvent closes the dialog, then either stores the template and loads its picture or shows
 * the failure message. The confirm button does nothing until that event has filled in the template
 * field.
 */
package com.dordaria.app.ui.poster;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.sdk.bean.resource.Template;
import com.sdk.event.resource.TemplateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One poster template of the platform (the extra "id"): its picture, and the way to make a poster
 * of it in the template editor.
 */
@Route(path = "/activity/PosterTemplateDetailA")
public class PosterTemplateDetailActivity extends BaseActivity {
    /**
     * Null until a FETCH_DETAIL_SUCCESS event arrives, so a tap on the confirm button before the
     * detail loads does nothing.
     */
    private Template template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_template_detail);
        setTitle((TextView) findViewById(R.id.tv_title), "海报模板");
        onBack(findViewById(R.id.ll_left));
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (template != null) {
                    // Width and height come as strings. They are parsed as floats and cut to int,
                    // so "750.6" becomes 750.
                    ARouter.getInstance().build("/activity/PosterTemplateEditA")
                            .withObject("template", template)
                            .withInt("originWidth", (int) Float.parseFloat(template.getWidth()))
                            .withInt("originHeight", (int) Float.parseFloat(template.getHeight()))
                            .navigation();
                }
            }
        });
        showProgressDialog(mContext, "", true, null);
        getService().getResourceManager().getTemplatePosterDetail(getIntent().getLongExtra("id", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(TemplateEvent event) {
        // The dialog is closed before the switch, for every event type, so neither success nor
        // failure leaves it open.
        disProgressDialog();
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                template = event.getTemplate();
                // The first widget is the template's background picture.
                Glide.with(mContext).load(template.getPosterJson().getWidgets().get(0).getImgUrl())
                        .placeholder(R.drawable.default_img).into((ImageView) findViewById(R.id.iv_pic));
                break;
            case FETCH_DETAIL_FAILED:
                // The template field keeps its earlier value here, which is null unless an earlier
                // fetch succeeded.
                showToast(event.getMsg());
                break;
        }
    }
}
