/*
 * Copies the "id" long extra from the launching Intent into a ReleaseVideoActivity's id field when
 * ARouter injects it. If the extra is missing, getLongExtra returns the field's current value, so
 * id stays unchanged.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseVideoActivity substitute = (ReleaseVideoActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
