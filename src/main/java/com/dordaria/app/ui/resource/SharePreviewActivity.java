package com.dordaria.app.ui.resource;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.bean.resource.ResourceLast;
import com.sdk.utils.JsonUtil;

/**
 * The material to share, shown by MaterialDetailActivity with its forward button: a task's target
 * ("targetId", titled with how far the user is with the task from "completeStatus" and "endTime"),
 * or a row of the materials list ("bean").
 */
@Route(path = "/activity/SharePreviewA")
public class SharePreviewActivity extends MaterialDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String bean = getIntent().getStringExtra("bean");
        getIntent().putExtra("id", bean != null ? JsonUtil.jsonToObject(bean, ResourceLast.class).resourceId : getIntent().getLongExtra("targetId", 0));
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("completeStatus")) {
            long endTime = getIntent().getLongExtra("endTime", 0);
            String[] states = {"", "待办", "进行中", "完成"};
            setTitle(tvTitle, endTime > 0 && System.currentTimeMillis() > endTime ? "已截止" : states[getIntent().getIntExtra("completeStatus", 0)]);
        }
    }
}
