/*
 * Fills the editor's template, originHeight and originWidth fields from the launching Intent when
 * ARouter injection runs. The template arrives as a serialized string extra and needs a registered
 * SerializationService to parse it, while the two ints are read directly.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Template;

public class PosterTemplateEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterTemplateEditActivity substitute = (PosterTemplateEditActivity)target;
    if (null != serializationService) {
      substitute.template = serializationService.parseObject(substitute.getIntent().getStringExtra("template"), new TypeWrapper<Template>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'template' in class 'PosterTemplateEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each int extra defaults to the field's current value, so a missing extra leaves the field
    // unchanged.
    substitute.originHeight = substitute.getIntent().getIntExtra("originHeight", substitute.originHeight);

    substitute.originWidth = substitute.getIntent().getIntExtra("originWidth", substitute.originWidth);

  }
}
