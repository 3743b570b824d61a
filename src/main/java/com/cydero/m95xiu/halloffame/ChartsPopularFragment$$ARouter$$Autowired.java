/*
 * Copies a ChartsPopularFragment's launch arguments into its fields. inject fetches the
 * SerializationService from ARouter, then reads "time_passage" into chartType and "isFromRanking"
 * into isFromRanking.
 */
package com.cydero.m95xiu.halloffame;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsPopularFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsPopularFragment substitute = (ChartsPopularFragment)target;
    // getArguments() must be non-null here. A missing key leaves chartType null and isFromRanking
    // false, as Bundle defaults.
    substitute.chartType = substitute.getArguments().getString("time_passage");
    substitute.isFromRanking = substitute.getArguments().getBoolean("isFromRanking");
  }
}
