/*
 * Fills NewsDailyPreviewActivity.daily from the launching intent. inject looks up a
 * SerializationService through ARouter and parses the string extra under key "daily" as a
 * NewsDaily. If no such service is registered, the field is left untouched and only an error is
 * logged.
 */
package com.dordaria.app.ui.daily;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.daily.NewsDaily;

public class NewsDailyPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDailyPreviewActivity substitute = (NewsDailyPreviewActivity)target;
    if (null != serializationService) {
      // Writes the package-private field directly, so the activity must call inject before it
      // reads daily.
      substitute.daily = serializationService.parseObject(substitute.getIntent().getStringExtra("daily"), new TypeWrapper<NewsDaily>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'daily' in class 'NewsDailyPreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
