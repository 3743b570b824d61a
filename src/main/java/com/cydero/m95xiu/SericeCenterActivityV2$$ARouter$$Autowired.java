/*
 * Copies the int intent extra "param_service_autotype" into SericeCenterActivityV2.autoType when
 * this injector runs.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SericeCenterActivityV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SericeCenterActivityV2 substitute = (SericeCenterActivityV2)target;
    // If the intent lacks the extra, the field keeps its current value, 0 by default, which turns
    // the auto-open feature off.
    substitute.autoType = substitute.getIntent().getIntExtra("param_service_autotype", substitute.autoType);
  }
}
