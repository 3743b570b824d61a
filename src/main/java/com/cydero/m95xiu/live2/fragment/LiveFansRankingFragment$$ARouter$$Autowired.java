/*
 * Sets LiveFansRankingFragment.index from the int argument "parm_live_fans_ranking_index", which
 * getInt makes 0 when the key is absent, and looks up ARouter's SerializationService.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFansRankingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFansRankingFragment substitute = (LiveFansRankingFragment)target;
    // getArguments() must be non-null here. The fragment passes index to its view model in
    // getAssist, so this has to run first for the value to reach it.
    substitute.index = substitute.getArguments().getInt("parm_live_fans_ranking_index");
  }
}
