/*
 * Copies the "chartsType" string argument of a FamilyReputationFragment into its chartsType field
 * when inject is given that fragment.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyReputationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyReputationFragment substitute = (FamilyReputationFragment)target;
    // A missing key gives null, which the fragment sends as the request type and getPageName maps
    // to the generic title.
    substitute.chartsType = substitute.getArguments().getString("chartsType");
  }
}
