/*
 * Fills Main95Dispatcher's dispatcher field with the provider that ARouter resolves at the
 * "/main95/main/dispatcher" path. Main95Dispatcher's constructor triggers this through ARouter's
 * inject.
 */
package com.welraro.android.sdk.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.main.abs.IMain95Dispatcher;

public class Main95Dispatcher$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Main95Dispatcher substitute = (Main95Dispatcher)target;
    substitute.dispatcher = (IMain95Dispatcher) ARouter.getInstance().build("/main95/main/dispatcher").navigation();
  }
}
