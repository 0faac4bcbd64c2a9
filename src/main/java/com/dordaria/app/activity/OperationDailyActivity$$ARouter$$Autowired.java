/*
 * Fills the target activity's cardId field from the "cardId" long extra of its launch intent
 * whenever ARouter injection runs on that activity.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OperationDailyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OperationDailyActivity substitute = (OperationDailyActivity)target;
    // Passing the field's current value as the default leaves cardId unchanged (0 for a fresh
    // instance) when the intent carries no such extra.
    substitute.cardId = substitute.getIntent().getLongExtra("cardId", substitute.cardId);
  }
}
