/*
 * Reads the route parameters id and taskId from the launching Intent as long extras, keeping a
 * field's current value when its extra is missing.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionActionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromotionActionListActivity substitute = (PromotionActionListActivity)target;
    // A missing extra leaves the field at 0, and that value is sent as-is in each like-list
    // request.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.taskId = substitute.getIntent().getLongExtra("taskId", substitute.taskId);
  }
}
