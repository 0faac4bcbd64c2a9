/*
 * Fills a MaterialDetailActivity's id, cardId, tab and forwardId fields from long extras on its
 * launching intent; its onCreate calls ARouter.inject to run this before it reads those fields.
 */
package com.dordaria.app.ui.resource;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialDetailActivity substitute = (MaterialDetailActivity)target;
    // Each read falls back to the field's current value, so a missing extra leaves the field
    // unchanged, which is 0 unless it was set earlier.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.cardId = substitute.getIntent().getLongExtra("cardId", substitute.cardId);
    substitute.tab = substitute.getIntent().getLongExtra("tab", substitute.tab);
    substitute.forwardId = substitute.getIntent().getLongExtra("forwardId", substitute.forwardId);
  }
}
