/*
 * Copies launch extras from a ResourceAllTabActivity's intent into its fields. The three int
 * extras fall back to the field's current value when they are absent. card and resourceRelation
 * arrive as strings and are turned into objects by the SerializationService found through ARouter.
 * If no such service is registered, an error is logged and those two fields keep their values. The
 * activity triggers this from onCreate, before its views are bound.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;
import com.sdk.bean.resource.ResourceRelation;

public class ResourceAllTabActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so one registered later is still picked
    // up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceAllTabActivity substitute = (ResourceAllTabActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    if (null != serializationService) {
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'ResourceAllTabActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.dealType = substitute.getIntent().getIntExtra("dealType", substitute.dealType);
    if (null != serializationService) {
      substitute.resourceRelation = serializationService.parseObject(substitute.getIntent().getStringExtra("resourceRelation"), new TypeWrapper<ResourceRelation>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'resourceRelation' in class 'ResourceAllTabActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mModel = substitute.getIntent().getIntExtra("mModel", substitute.mModel);
  }
}
