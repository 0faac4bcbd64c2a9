/*
 * Copies the launching Intent's "userId" and "imId" extras into the matching fields of the
 * MyCustomerDetailActivity passed to inject; if the userId extra is missing, the field keeps its
 * current value.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCustomerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCustomerDetailActivity substitute = (MyCustomerDetailActivity)target;
    substitute.userId = substitute.getIntent().getLongExtra("userId", substitute.userId);
    substitute.imId = substitute.getIntent().getStringExtra("imId");
  }
}
