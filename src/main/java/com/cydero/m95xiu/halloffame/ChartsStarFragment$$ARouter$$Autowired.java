/*
 * Copies a ChartsStarFragment's launch arguments into its fields. inject reads "time_passage" into
 * chartType and "isFromRanking" into isfromRanking after fetching the SerializationService from
 * ARouter.
 */
package com.cydero.m95xiu.halloffame;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsStarFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsStarFragment substitute = (ChartsStarFragment)target;
    substitute.chartType = substitute.getArguments().getString("time_passage");
    // The key is spelled "isFromRanking" even though the field is isfromRanking. A missing key
    // yields false.
    substitute.isfromRanking = substitute.getArguments().getBoolean("isFromRanking");
  }
}
