/*
 * Copies the "mobile" string extra of a ForgetPasswordActivity's launching intent into its mobile
 * field; if the extra is missing, the field is left null.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other object.
    ForgetPasswordActivity substitute = (ForgetPasswordActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
