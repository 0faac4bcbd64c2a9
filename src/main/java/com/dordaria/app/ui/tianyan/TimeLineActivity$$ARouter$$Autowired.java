/*
 * Copies launch-intent extras into a TimeLineActivity's fields when ARouter injection runs for it.
 * The three strings are read directly and become null when the extra is absent.
 */
package com.dordaria.app.ui.tianyan;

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
    // The field's current value is the default, so a missing subType extra leaves the field
    // unchanged.
    substitute.subType = substitute.getIntent().getLongExtra("subType", substitute.subType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
