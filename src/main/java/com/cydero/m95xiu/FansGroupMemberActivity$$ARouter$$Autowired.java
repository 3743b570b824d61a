/*
 * Copies the "anchorId" int extra of the launching intent into FansGroupMemberActivity.anchor_id
 * when inject is called with that activity. The field's current value is passed as the default, so
 * a missing extra leaves it unchanged.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupMemberActivity substitute = (FansGroupMemberActivity)target;
    substitute.anchor_id = substitute.getIntent().getIntExtra("anchorId", substitute.anchor_id);
  }
}
