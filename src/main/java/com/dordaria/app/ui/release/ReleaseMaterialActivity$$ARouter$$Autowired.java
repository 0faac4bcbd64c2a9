/*
 * Copies the opening intent's "id" long extra into ReleaseMaterialActivity's id field when
 * ARouter's inject runs on that screen.
 */
package com.dordaria.app.ui.release;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseMaterialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseMaterialActivity substitute = (ReleaseMaterialActivity)target;
    // Without an "id" extra the field keeps whatever value it already held.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
