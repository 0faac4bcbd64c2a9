/*
 * Fills ProductClassifyActivity's route fields from its launching Intent. The category list is
 * parsed from the "categories" string extra through ARouter's SerializationService, and the
 * highlighted id is read as a long extra.
 */
package com.dordaria.app.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Category;

import java.util.List;

public class ProductClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductClassifyActivity substitute = (ProductClassifyActivity)target;
    if (null != serializationService) {
      substitute.categories = serializationService.parseObject(substitute.getIntent().getStringExtra("categories"), new TypeWrapper<List<Category>>(){}.getType());
    } else {
      // Without a SerializationService the list is left as it was, so the activity's initial
      // setData is skipped when it stays empty.
      Log.e("ARouter::", "You want automatic inject the field 'categories' in class 'ProductClassifyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is the fallback, so a missing extra keeps the default 0.
    substitute.currentCategoryId = substitute.getIntent().getLongExtra("currentCategoryId", substitute.currentCategoryId);
  }
}
