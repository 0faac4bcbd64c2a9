/*
 * Fills the activity's template and qrcode fields from the intent that started it. Each field is
 * read as a string extra under the same key and turned into an object by the router's
 * SerializationService. When no such service is registered, both fields stay unset and an error is
 * logged for each one.
 */
package com.dordaria.app.ui.poster;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Qrcode;
import com.sdk.bean.resource.Template;

public class PosterTemplateCustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so this field holds only the latest
    // lookup.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterTemplateCustomActivity substitute = (PosterTemplateCustomActivity)target;
    if (null != serializationService) {
      // A missing "template" extra passes null to parseObject, and the result then depends on the
      // registered service.
      substitute.template = (Template) serializationService.parseObject(substitute.getIntent().getStringExtra("template"), new TypeWrapper<Template>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'template' in class 'PosterTemplateCustomActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.qrcode = (Qrcode) serializationService.parseObject(substitute.getIntent().getStringExtra("qrcode"), new TypeWrapper<Qrcode>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'qrcode' in class 'PosterTemplateCustomActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
