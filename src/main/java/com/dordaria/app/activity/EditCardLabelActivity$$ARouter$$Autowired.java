/*
 * Fills the activity's card field from its launching intent by parsing the "card" string extra
 * into a Card through the router's SerializationService; when no such service is registered, card
 * is left as it was and an error is logged instead.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.card.Card;

public class EditCardLabelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call, so the result reflects whatever is
    // registered at that moment.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCardLabelActivity substitute = (EditCardLabelActivity)target;
    if (null != serializationService) {
      substitute.card = (Card) serializationService.parseObject(substitute.getIntent().getStringExtra("card"), new TypeWrapper<Card>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'card' in class 'EditCardLabelActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
