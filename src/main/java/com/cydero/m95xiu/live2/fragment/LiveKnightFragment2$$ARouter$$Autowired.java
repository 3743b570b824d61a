/*
 * Sets LiveKnightFragment2.mIsManager from the boolean argument "isManager", which is false when
 * absent, and looks up ARouter's SerializationService.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveKnightFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveKnightFragment2 substitute = (LiveKnightFragment2)target;
    // getArguments() must be non-null here. The fragment also reads this key again in onEvent.
    substitute.mIsManager = substitute.getArguments().getBoolean("isManager");
  }
}
