/*
 * Copies the launching Intent's "family_id" string extra into FamilyMemberManageActivity's
 * mFamilyId for ARouter autowiring, after fetching the serialization service from the router.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyMemberManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyMemberManageActivity substitute = (FamilyMemberManageActivity)target;
    // The field is null when the extra is absent, and canManage then stays false.
    substitute.mFamilyId = substitute.getIntent().getStringExtra("family_id");
  }
}
