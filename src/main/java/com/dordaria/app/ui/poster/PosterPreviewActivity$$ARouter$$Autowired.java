/*
 * Copies the intent extras "postType", "resourceId" and "recommendTxt" into a
 * PosterPreviewActivity when ARouter injects it.
 */
package com.dordaria.app.ui.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterPreviewActivity substitute = (PosterPreviewActivity)target;
    // The two numeric fields keep their current value when the extra is absent, but recommendTxt
    // becomes null in that case.
    substitute.postType = substitute.getIntent().getIntExtra("postType", substitute.postType);
    substitute.resourceId = substitute.getIntent().getLongExtra("resourceId", substitute.resourceId);
    substitute.recommendTxt = substitute.getIntent().getStringExtra("recommendTxt");
  }
}
