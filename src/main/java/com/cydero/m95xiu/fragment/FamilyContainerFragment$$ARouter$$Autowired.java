/*
 * Copies the "family_type" int and "family_id" string route arguments into the fragment's mType
 * and familyId during ARouter injection.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyContainerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyContainerFragment substitute = (FamilyContainerFragment)target;
    // A missing "family_type" reads as 0, which the fragment treats as the membership-check mode;
    // a missing "family_id" reads as null.
    substitute.mType = substitute.getArguments().getInt("family_type");
    substitute.familyId = substitute.getArguments().getString("family_id");
  }
}
