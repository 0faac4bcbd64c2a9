/*
 * Called by ARouter's inject to fill EditStoreDescActivity's desc field from the launching
 * intent's "desc" string extra; desc becomes null when that extra is absent.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditStoreDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; the String extra below is read straight from the intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditStoreDescActivity substitute = (EditStoreDescActivity)target;
    substitute.desc = substitute.getIntent().getStringExtra("desc");
  }
}
