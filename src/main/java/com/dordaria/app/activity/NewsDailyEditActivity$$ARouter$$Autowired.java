/*
 * Fills NewsDailyEditActivity's daily field from its launch intent. inject asks ARouter for a
 * SerializationService, and if one is registered it parses the "daily" string extra into a Daily.
 * Otherwise it logs an error and leaves daily as it was. It runs through
 * ARouter.getInstance().inject(activity).
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.task.Daily;

public class NewsDailyEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched again on every inject call and stored in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDailyEditActivity substitute = (NewsDailyEditActivity)target;
    if (null != serializationService) {
      // If the extra is absent, parseObject receives null, and the result is up to that service.
      substitute.daily = (Daily) serializationService.parseObject(substitute.getIntent().getStringExtra("daily"), new TypeWrapper<Daily>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'daily' in class 'NewsDailyEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
