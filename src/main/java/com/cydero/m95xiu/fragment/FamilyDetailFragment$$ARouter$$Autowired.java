/*
 * Copies the target FamilyDetailFragment's "family_id" string argument into familyId and its
 * "family_save" boolean argument into isSaveFamilyInfo, after looking up SerializationService
 * through ARouter. The fragment must already have an arguments Bundle, and a missing "family_save"
 * reads as false.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyDetailFragment substitute = (FamilyDetailFragment)target;
    substitute.familyId = substitute.getArguments().getString("family_id");
    substitute.isSaveFamilyInfo = substitute.getArguments().getBoolean("family_save");
  }
}
