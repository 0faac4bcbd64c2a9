/*
 * Fills the activity's card field from the "card" intent extra by looking up ARouter's
 * SerializationService and parsing the extra's string into a Card. Without that service the field
 * stays unset and only an error is logged.
 */
package com.dordaria.app.ui.edit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;

public class EditStoreVideoActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditStoreVideoActivity substitute = (EditStoreVideoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type Card available at runtime for
      // the parser.
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'EditStoreVideoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
