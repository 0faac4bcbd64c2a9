/*
 * Fills a ProductClassifyActivity's categories and currentCategoryId from its launching intent
 * when ARouter.inject runs in its onCreate.
 */
package com.dordaria.app.ui.resource;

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
    // categories arrives as a string and the registered SerializationService parses it into a
    // List<Category>; the TypeWrapper keeps the generic element type. Without that service the
    // field is left unchanged and an error is logged.
    if (null != serializationService) {
      substitute.categories = serializationService.parseObject(substitute.getIntent().getStringExtra("categories"), new TypeWrapper<List<Category>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'categories' in class 'ProductClassifyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // An absent extra keeps the current value, which is 0 by default.
    substitute.currentCategoryId = substitute.getIntent().getLongExtra("currentCategoryId", substitute.currentCategoryId);
  }
}
