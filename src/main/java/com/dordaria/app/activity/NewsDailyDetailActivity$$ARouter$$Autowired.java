/*
 * Copies the launching intent's "id" long extra into NewsDailyDetailActivity.id when ARouter
 * injects the activity. It needs the activity's intent to be available when it runs.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDailyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDailyDetailActivity substitute = (NewsDailyDetailActivity)target;
    // When the extra is missing, the field keeps its current value as the default.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
