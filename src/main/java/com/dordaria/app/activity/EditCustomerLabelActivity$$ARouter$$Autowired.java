/*
 * Copies the "userId" long extra of the launching intent into EditCustomerLabelActivity.userId
 * when ARouter injects that activity.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditCustomerLabelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCustomerLabelActivity substitute = (EditCustomerLabelActivity)target;
    // When the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
  }
}
