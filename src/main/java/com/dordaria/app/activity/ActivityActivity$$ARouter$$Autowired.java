/*
 * Copies the integer intent extras "dealType" and "type" into an ActivityActivity when the router
 * injects it, keeping each field's current value when its extra is absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityActivity substitute = (ActivityActivity)target;
    // A missing extra leaves dealType at its field default, which is 0 on a fresh instance.
    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
