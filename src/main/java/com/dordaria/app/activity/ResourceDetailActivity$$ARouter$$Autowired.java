/*
 * Copies launch extras into the target ResourceDetailActivity when ARouter injects it. Numeric
 * fields pass their current value as the default, so a missing extra leaves them unchanged.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResourceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceDetailActivity substitute = (ResourceDetailActivity)target;
    // The key "detailUrl" is read with no default.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.detailUrl = substitute.getIntent().getStringExtra("detailUrl");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.cardId = substitute.getIntent().getLongExtra("cardId", substitute.cardId);
    substitute.tab = substitute.getIntent().getLongExtra("tab", substitute.tab);
  }
}
