/*
 * Reads the video id for PosterVideoPreviewActivity out of the intent that launched it.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterVideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterVideoPreviewActivity substitute = (PosterVideoPreviewActivity)target;
    // Falls back to the field's current value, so a missing extra leaves resourceId unchanged.
    substitute.resourceId = substitute.getIntent().getLongExtra("resourceId", substitute.resourceId);
  }
}
