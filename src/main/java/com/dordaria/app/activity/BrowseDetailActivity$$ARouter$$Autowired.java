/*
 * Copies the intent extras id, type, proType, taskType and targetId into a BrowseDetailActivity's
 * fields.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrowseDetailActivity substitute = (BrowseDetailActivity)target;
    // Each field's current value is the default, so a missing extra leaves it unchanged; long
    // extras must be put as long and int extras as int, or the default is returned.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.proType = substitute.getIntent().getIntExtra("proType", substitute.proType);
    substitute.taskType = substitute.getIntent().getIntExtra("taskType", substitute.taskType);
    substitute.targetId = substitute.getIntent().getLongExtra("targetId", substitute.targetId);
  }
}
