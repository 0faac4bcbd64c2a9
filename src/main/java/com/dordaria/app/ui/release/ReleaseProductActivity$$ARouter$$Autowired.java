/*
 * Copies the opening intent's "id" long extra into ReleaseProductActivity's id field when
 * ARouter's inject runs on that screen.
 */
package com.dordaria.app.ui.release;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseProductActivity substitute = (ReleaseProductActivity)target;
    // A missing extra leaves id at the value it already had.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
