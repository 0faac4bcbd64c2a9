/*
 * Copies the launch Intent's "tagName" and "tagGroupId" extras into the activity's fields when
 * inject is called; tagGroupId keeps its current value when its extra is absent, while tagName
 * comes back null.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerGroupEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerGroupEditActivity substitute = (CustomerGroupEditActivity)target;
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    substitute.tagGroupId = substitute.getIntent().getLongExtra("tagGroupId", substitute.tagGroupId);
  }
}
