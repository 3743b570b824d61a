/*
 * Copies the launching Intent's "id" string extra into FamilyRewardAllMemberActivity's id field
 * when ARouter calls inject. The member list request and the gift submission both send that id, so
 * inject has to run before either of them.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyRewardAllMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyRewardAllMemberActivity substitute = (FamilyRewardAllMemberActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
