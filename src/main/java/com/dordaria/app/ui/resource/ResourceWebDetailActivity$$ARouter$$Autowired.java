/*
 * Fills a ResourceWebDetailActivity's route parameters from its launching intent when
 * ARouter.inject is called on it. Long, int and string extras are read directly. The four resource
 * objects arrive as strings and are turned back into objects by an ARouter SerializationService,
 * which is looked up on every call. Without that service the object fields keep their prior values
 * and one error is logged per field.
 */
package com.dordaria.app.ui.resource;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;
import com.sdk.bean.resource.NetFile;

public class ResourceWebDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Resolved at inject time, so a service registered after construction is still found. It is
    // null when none is registered, which routes every object field to its log branch.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResourceWebDetailActivity substitute = (ResourceWebDetailActivity)target;
    // The current field values are passed as defaults, so an absent extra leaves id and type
    // unchanged (0 on a fresh activity). An absent detailUrl becomes null.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.detailUrl = substitute.getIntent().getStringExtra("detailUrl");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    if (null != serializationService) {
      substitute.cases = serializationService.parseObject(substitute.getIntent().getStringExtra("cases"), new TypeWrapper<Cases>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cases' in class 'ResourceWebDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // solution is decoded with the Cases type, matching its declared field type.
      substitute.solution = serializationService.parseObject(substitute.getIntent().getStringExtra("solution"), new TypeWrapper<Cases>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'solution' in class 'ResourceWebDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.brochure = serializationService.parseObject(substitute.getIntent().getStringExtra("brochure"), new TypeWrapper<Brochure>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'brochure' in class 'ResourceWebDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.netFile = serializationService.parseObject(substitute.getIntent().getStringExtra("netFile"), new TypeWrapper<NetFile>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'netFile' in class 'ResourceWebDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
