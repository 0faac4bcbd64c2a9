/*
 * Fills ReleaseTaskActivity.bean from the launching intent. inject looks up ARouter's
 * SerializationService and, if one is found, parses the intent's "bean" string extra into a
 * ResourceLast; if none is found the field is left as it was and an error is logged.
 */
package com.dordaria.app.ui.release;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.ResourceLast;

public class ReleaseTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseTaskActivity substitute = (ReleaseTaskActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries ResourceLast as the target type, so parseObject
      // returns that class.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ResourceLast>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ReleaseTaskActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
