/*
 * Copies the time_passage argument into SuperStarFragment.chartType when ARouter injects it, after
 * fetching the serialization service.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SuperStarFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SuperStarFragment substitute = (SuperStarFragment)target;
    // An absent key leaves chartType null, and loadData then passes that as time_passage.
    substitute.chartType = substitute.getArguments().getString("time_passage");
  }
}
