/*
 * Copies the launch Intent's extras into ResourceAllActivity's fields when ResourceAllActivity
 * calls ARouter's inject in onCreate. The int extras are read directly. card and resourceRelation
 * arrive as strings and are turned into objects by the SerializationService that ARouter provides.
 * If no such service exists, those two fields keep their values and an error is logged.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.ResourceRelation;

public class ResourceAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched again on every inject; it is null when no SerializationService implementation is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceAllActivity substitute = (ResourceAllActivity)target;
    // The field's current value is the default, so a missing extra leaves the field unchanged (0
    // for a new activity).
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type Card at runtime for parseObject.
      // A missing extra passes null as the string.
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'ResourceAllActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
    if (null != serializationService) {
      substitute.resourceRelation = serializationService.parseObject(substitute.getIntent().getStringExtra("resourceRelation"), new TypeWrapper<ResourceRelation>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'resourceRelation' in class 'ResourceAllActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
