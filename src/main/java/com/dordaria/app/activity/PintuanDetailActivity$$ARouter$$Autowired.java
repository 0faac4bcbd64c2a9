/*
 * Copies the long "id" extra from the launching intent into a PintuanDetailActivity when ARouter
 * injects it. If the intent has no such extra, the field keeps the value it already had.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PintuanDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PintuanDetailActivity substitute = (PintuanDetailActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
