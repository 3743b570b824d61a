/*
 * Copies the boolean "param_no_tile" argument of a FamilyRankFragment into its isPureArange field
 * whenever inject is given that fragment.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyRankFragment substitute = (FamilyRankFragment)target;
    // getArguments() must be non-null here; a missing key gives false, which leaves onCreate free
    // to derive the flag from the host activity.
    substitute.isPureArange = substitute.getArguments().getBoolean("param_no_tile");
  }
}
