/*
 * Copies a PosterWebImageActivity's launch intent extras into its fields when ARouter injection
 * runs, using the fields' current values as defaults for postType and resourceId.
 */
package com.dordaria.app.ui.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterWebImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterWebImageActivity substitute = (PosterWebImageActivity)target;
    substitute.postType = substitute.getIntent().getIntExtra("postType", substitute.postType);
    substitute.resourceId = substitute.getIntent().getLongExtra("resourceId", substitute.resourceId);
    // getStringExtra has no default, so recommendTxt becomes null when the extra is absent.
    substitute.recommendTxt = substitute.getIntent().getStringExtra("recommendTxt");
  }
}
