/*
 * Fills NewsDailyPreviewActivity's daily field from its launch intent. inject asks ARouter for a
 * SerializationService and, if one exists, parses the "daily" string extra into a Daily. Without
 * the service it only logs an error, and daily keeps its previous value.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.task.Daily;

public class NewsDailyPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDailyPreviewActivity substitute = (NewsDailyPreviewActivity)target;
    if (null != serializationService) {
      // Parses the string that the edit screen put under "daily" with withObject through the same
      // service.
      substitute.daily = (Daily) serializationService.parseObject(substitute.getIntent().getStringExtra("daily"), new TypeWrapper<Daily>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'daily' in class 'NewsDailyPreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
