/*
 * Sets AnchorDispatcher's dispatcher to whatever the router builds for /anchor/studio/dispatcher,
 * cast to IAnchorDispatcher. A null result is kept as is, and the delegating class checks for null
 * before each use.
 */
package com.welraro.android.sdk.anchor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.anchor.abs.IAnchorDispatcher;

public class AnchorDispatcher$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnchorDispatcher substitute = (AnchorDispatcher)target;
    substitute.dispatcher = (IAnchorDispatcher)ARouter.getInstance().build("/anchor/studio/dispatcher").navigation();
  }
}
