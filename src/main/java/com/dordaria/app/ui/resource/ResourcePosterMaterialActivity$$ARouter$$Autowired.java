/*
 * Copies launch-intent extras into the activity's fields by key. The card extra arrives as a JSON
 * string and is decoded by a serialization service that is looked up through ARouter.
 */
package com.dordaria.app.ui.resource;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.Resource;

public class ResourcePosterMaterialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourcePosterMaterialActivity substitute = (ResourcePosterMaterialActivity)target;
    // Each int extra falls back to the field's current value, so a missing "type" leaves the field
    // unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    // Spt for json/parcelable object.
    if (this.serializationService != null) {
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>() {
        }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'ResourcePosterMaterialActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
    // If the extra is absent, getSerializableExtra returns null, so resourceRelation becomes null.
    substitute.resourceRelation = (Resource)substitute.getIntent().getSerializableExtra("resourceRelation");
    substitute.mModel = substitute.getIntent().getIntExtra("mModel", substitute.mModel);
  }
}
