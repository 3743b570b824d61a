/*
 * Copies a ChartsWeekStarFragment's launch arguments into isAnhcor and mUrl, from keys "isAnchor"
 * and "url". A missing "isAnchor" sets false, overriding the field's default of true.
 */
package com.cydero.m95xiu.halloffame;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsWeekStarFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsWeekStarFragment substitute = (ChartsWeekStarFragment)target;
    substitute.isAnhcor = substitute.getArguments().getBoolean("isAnchor");
    substitute.mUrl = substitute.getArguments().getString("url");
  }
}
