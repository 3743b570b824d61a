/*
 * Reads the family_type int and family_id string extras of the launch intent into FamilyActivity.
 * A missing family_type keeps the field's current value, and a missing family_id leaves null.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyActivity substitute = (FamilyActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("family_type", substitute.type);
    substitute.familyId = substitute.getIntent().getStringExtra("family_id");
  }
}
