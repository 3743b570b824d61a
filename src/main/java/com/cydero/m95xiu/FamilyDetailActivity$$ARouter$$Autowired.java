/*
 * Fills FamilyDetailActivity's fields from its launching intent: familyId from the "family_id"
 * extra, which is null when absent, and isSaveFamilyInfo from "family_save", with the field's
 * current value as the default.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyDetailActivity substitute = (FamilyDetailActivity)target;
    substitute.familyId = substitute.getIntent().getStringExtra("family_id");
    substitute.isSaveFamilyInfo = substitute.getIntent().getBooleanExtra("family_save", substitute.isSaveFamilyInfo);
  }
}
