/*
 * Copies the isFromRanking argument into a RankingPopularFragment when ARouter injects it, after
 * looking up the serialization service.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankingPopularFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankingPopularFragment substitute = (RankingPopularFragment)target;
    // The fragment must already carry arguments here. A missing key reads as false, the Bundle
    // default.
    substitute.isFromRanking = substitute.getArguments().getBoolean("isFromRanking");
  }
}
