/*
 * Copies the "time_passage" launch argument into a ChartsWealthFragment's chartType after fetching
 * the SerializationService from ARouter. getArguments() must be non-null, and a missing key gives
 * null.
 */
package com.cydero.m95xiu.halloffame;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsWealthFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsWealthFragment substitute = (ChartsWealthFragment)target;
    substitute.chartType = substitute.getArguments().getString("time_passage");
  }
}
