/*
 * Copies the "userId" long extra from the launching intent into EditCustomerInfoActivity.userId,
 * keeping the field's current value when the extra is absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditCustomerInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCustomerInfoActivity substitute = (EditCustomerInfoActivity)target;
    // With no extra, userId keeps its initial value of 0.
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
