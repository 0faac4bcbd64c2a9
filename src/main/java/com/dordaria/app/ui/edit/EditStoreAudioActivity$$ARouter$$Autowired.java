/*
 * Injects the `card` field of EditStoreAudioActivity. It looks up ARouter's SerializationService
 * on every inject call and parses the activity intent's "card" string extra into a Card. Without
 * that service the field is left untouched and an error is logged instead.
 */
package com.dordaria.app.ui.edit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;

public class EditStoreAudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditStoreAudioActivity substitute = (EditStoreAudioActivity)target;
    if (serializationService != null) {
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'EditStoreAudioActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
