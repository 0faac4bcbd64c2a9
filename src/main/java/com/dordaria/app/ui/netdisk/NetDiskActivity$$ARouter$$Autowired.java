/*
 * Fills a NetDiskActivity's fields from the extras of the intent that started it. The file list is
 * parsed from a string extra through the SerializationService that ARouter finds. parentId and
 * privateStatus are read directly, and each keeps its current value when its extra is absent.
 */
package com.dordaria.app.ui.netdisk;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.NetFile;

import java.util.List;

public class NetDiskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NetDiskActivity substitute = (NetDiskActivity) target;
    // Without a serialization service, latelyTimeDisks stays null, so the activity requests a
    // listing instead of showing a passed list.
    if (null != serializationService) {
      substitute.latelyTimeDisks = serializationService.parseObject(substitute.getIntent().getStringExtra("latelyTimeDisks"), new TypeWrapper<List<NetFile>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'latelyTimeDisks' in class 'NetDiskActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.parentId = substitute.getIntent().getLongExtra("parentId", substitute.parentId);
    substitute.privateStatus = substitute.getIntent().getIntExtra("privateStatus", substitute.privateStatus);
  }
}
