/*
 * Copies the long extras "id", "cardId" and "tab" from the launch intent into the matching
 * PosterDetailActivity fields when ARouter's inject(this) runs; a missing extra keeps the field's
 * current value, which is 0 for a new activity.
 */
package com.dordaria.app.ui.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterDetailActivity substitute = (PosterDetailActivity)target;
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.cardId = substitute.getIntent().getLongExtra("cardId", substitute.cardId);
    substitute.tab = substitute.getIntent().getLongExtra("tab", substitute.tab);
  }
}
