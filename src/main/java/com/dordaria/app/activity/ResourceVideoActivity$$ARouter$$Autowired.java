/*
 * Fills ResourceVideoActivity's dealType field from the launching intent's int extra "dealType".
 * If the extra is absent, the field keeps its current value.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResourceVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceVideoActivity substitute = (ResourceVideoActivity)target;
    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
  }
}
