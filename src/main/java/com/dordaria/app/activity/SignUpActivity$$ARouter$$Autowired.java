/*
 * When injected, fills SignUpActivity's id from the "id" long extra of its launching intent,
 * keeping the field's current value if the extra is absent. It also fetches ARouter's
 * serialization service.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignUpActivity substitute = (SignUpActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
