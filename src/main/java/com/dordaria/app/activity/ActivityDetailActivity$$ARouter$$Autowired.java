/*
 * Copies the launching intent's "id" extra into the target ActivityDetailActivity's id field,
 * after looking up ARouter's SerializationService into a field.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    // A missing extra falls back to the field's current value, so a fresh activity keeps id at 0.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
