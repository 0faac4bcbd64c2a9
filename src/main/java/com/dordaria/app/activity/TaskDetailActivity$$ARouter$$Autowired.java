/*
 * Copies the "taskId" long extra from the launching intent into TaskDetailActivity during ARouter
 * injection; when the extra is absent, the field keeps the value it already had.
 */
package com.dordaria.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.taskId = substitute.getIntent().getLongExtra("taskId", substitute.taskId);
  }
}
