/*
 * Copies two intent extras into FansGroupModifyBadgeActivity when inject is called with it. The
 * "fans_group_badge_name" string becomes null when absent. The "anchorId" int falls back to the
 * field's current value.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupModifyBadgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupModifyBadgeActivity substitute = (FansGroupModifyBadgeActivity)target;
    substitute.badgeName = substitute.getIntent().getStringExtra("fans_group_badge_name");
    substitute.anchorId = substitute.getIntent().getIntExtra("anchorId", substitute.anchorId);
  }
}
