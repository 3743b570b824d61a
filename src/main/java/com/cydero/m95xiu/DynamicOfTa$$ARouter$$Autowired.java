/*
 * Copies the uid string extra from the launch intent into DynamicOfTa.uid; when the extra is
 * absent, uid is null and DynamicOfTa closes itself in initViews.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicOfTa$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicOfTa substitute = (DynamicOfTa)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
