/*
 * Copies the long extras id, cardId, tab and forwardId from the launching Intent into the matching
 * fields of a MaterialDetailActivity when ARouter calls inject. Any extra that is absent leaves
 * its field at the value it already held.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialDetailActivity substitute = (MaterialDetailActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.cardId = substitute.getIntent().getLongExtra("cardId", substitute.cardId);
    substitute.tab = substitute.getIntent().getLongExtra("tab", substitute.tab);
    substitute.forwardId = substitute.getIntent().getLongExtra("forwardId", substitute.forwardId);
  }
}
