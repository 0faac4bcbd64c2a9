/*
 * Fills TimeLineActivity's startDate, endDate, subType and title from the launching intent's
 * extras during ARouter injection. The three strings become null when their extras are absent,
 * while subType falls back to whatever value the field held before this call.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TimeLineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TimeLineActivity substitute = (TimeLineActivity)target;
    substitute.startDate = substitute.getIntent().getStringExtra("startDate");
    substitute.endDate = substitute.getIntent().getStringExtra("endDate");
    substitute.subType = substitute.getIntent().getLongExtra("subType", substitute.subType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
