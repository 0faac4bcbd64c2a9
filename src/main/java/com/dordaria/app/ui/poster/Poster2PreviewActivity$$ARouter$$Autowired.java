/*
 * Fills Poster2PreviewActivity's route fields from the Intent that started it, when
 * ARouter.getInstance().inject is called on that activity. type is read as a plain int extra.
 * cases, solution and brochure are read as string extras and parsed into objects through ARouter's
 * SerializationService. If no such service is registered, each of those three fields is left as it
 * was and an error is logged.
 */
package com.dordaria.app.ui.poster;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Brochure;
import com.sdk.bean.resource.Cases;

public class Poster2PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so it can be null if none is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Poster2PreviewActivity substitute = (Poster2PreviewActivity)target;
    // If the "type" extra is missing, the field's current value is kept, which is 0 for a new
    // activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the service knows
      // which class to build.
      substitute.cases = serializationService.parseObject(substitute.getIntent().getStringExtra("cases"), new TypeWrapper<Cases>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cases' in class 'Poster2PreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // solution is parsed as a Cases object, the same type as cases, which matches the field's
      // declared type.
      substitute.solution = serializationService.parseObject(substitute.getIntent().getStringExtra("solution"), new TypeWrapper<Cases>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'solution' in class 'Poster2PreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.brochure = serializationService.parseObject(substitute.getIntent().getStringExtra("brochure"), new TypeWrapper<Brochure>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'brochure' in class 'Poster2PreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
