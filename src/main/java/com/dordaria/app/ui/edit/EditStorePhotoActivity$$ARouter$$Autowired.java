/*
 * Fills the card field of EditStorePhotoActivity from the launching intent by parsing its "card"
 * string extra through the router's SerializationService. If no such service exists, it only logs
 * an error and card stays unset.
 */
package com.dordaria.app.ui.edit;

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
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditStorePhotoActivity substitute = (EditStorePhotoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the Card type available at runtime for parsing.
      substitute.card = serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'EditStorePhotoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
