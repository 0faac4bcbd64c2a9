/*
 * Fills the photo editor's card field from the launching intent by fetching the routing library's
 * SerializationService and parsing the "card" string extra into a Card.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;

public class EditStorePhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call rather than kept across instances.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditStorePhotoActivity substitute = (EditStorePhotoActivity)target;
    // Without a registered serialization service the field is left untouched, so card keeps its
    // default null, and only an error is logged.
    if (null != serializationService) {
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'EditStorePhotoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
