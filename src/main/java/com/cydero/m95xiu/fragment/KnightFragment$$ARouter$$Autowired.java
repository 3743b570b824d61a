/*
 * Fills a KnightFragment's chartType from the "time_passage" string in its argument Bundle. The
 * fragment must already have arguments when inject runs, because getArguments() is dereferenced
 * directly.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnightFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnightFragment substitute = (KnightFragment)target;
    substitute.chartType = substitute.getArguments().getString("time_passage");
  }
}
