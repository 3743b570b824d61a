/*
 * Fills a FansGroupActivity from its launch intent: the "anchorId" int extra goes to anchor_id,
 * keeping the field's current value when the extra is absent, and the "fans_group_title" string
 * goes to title, which is null when absent.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupActivity substitute = (FansGroupActivity)target;
    substitute.anchor_id = substitute.getIntent().getIntExtra("anchorId", substitute.anchor_id);
    substitute.title = substitute.getIntent().getStringExtra("fans_group_title");
  }
}
