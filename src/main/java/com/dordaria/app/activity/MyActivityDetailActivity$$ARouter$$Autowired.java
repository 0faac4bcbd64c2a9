/*
 * Fills the activity's detail field from its launching Intent. inject gets a SerializationService
 * through ARouter and parses the "detail" string extra into a MyActivity. If no such service is
 * registered, it only logs an error and leaves the field untouched.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.MyActivity;

public class MyActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyActivityDetailActivity substitute = (MyActivityDetailActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic argument MyActivity at runtime, so
      // the parser knows which type to build.
      substitute.detail = serializationService.parseObject(substitute.getIntent().getStringExtra("detail"), new TypeWrapper<MyActivity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'detail' in class 'MyActivityDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
