/*
 * Copies two intent extras into FansGroupModifyNameActivity when inject is called with it. The
 * "fans_group_name" string becomes null when absent. The "anchorId" int keeps the field's current
 * value when missing.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupModifyNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupModifyNameActivity substitute = (FansGroupModifyNameActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("fans_group_name");
    substitute.anchorId = substitute.getIntent().getIntExtra("anchorId", substitute.anchorId);
  }
}
