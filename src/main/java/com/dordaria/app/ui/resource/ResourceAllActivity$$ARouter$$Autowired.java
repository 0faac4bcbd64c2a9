package com.dordaria.app.ui.resource;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Resource;

public class ResourceAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Copies intent extras into the activity's fields. A missing int extra keeps the field's current
   * value. card and resourceRelation are parsed from string extras only when a
   * SerializationService is registered; otherwise card stays unchanged and an error is logged.
   * resourceRelation is null when the extra is absent.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceAllActivity substitute = (ResourceAllActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Bring up warn logs when deserialize field failed in unexpected situation.
    substitute.card = null == serializationService ? substitute.card : serializationService.<com.sdk.bean.card.Card>parseObject(substitute.getIntent().getStringExtra("card"), new com.alibaba.android.arouter.facade.model.TypeWrapper<com.sdk.bean.card.Card>(){}.getType());
    if (null == serializationService) {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'ResourceAllActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
    substitute.resourceRelation = null == serializationService ? substitute.resourceRelation : serializationService.<Resource>parseObject(substitute.getIntent().getStringExtra("resourceRelation"), new com.alibaba.android.arouter.facade.model.TypeWrapper<Resource>(){}.getType());
  }
}
