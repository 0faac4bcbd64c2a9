/*
 * Copies the launch intent's id, type, proType, taskType and targetId extras into the
 * BrowseDetailActivity fields of the same names. When an extra is absent, the field keeps its
 * current value. It also looks up a SerializationService through ARouter and keeps it in a field.
 */
package com.dordaria.app.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BrowseDetailActivity, or this cast throws ClassCastException.
    BrowseDetailActivity substitute = (BrowseDetailActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.proType = substitute.getIntent().getIntExtra("proType", substitute.proType);
    substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
    substitute.targetId = substitute.getIntent().getLongExtra("targetId", substitute.targetId);
  }
}
