/*
 * Copies the launching Intent's family_id string extra into FamilySupportAnchorActivity.familyID
 * when ARouter injects the activity. A missing extra leaves familyID null.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilySupportAnchorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilySupportAnchorActivity substitute = (FamilySupportAnchorActivity)target;
    substitute.familyID = substitute.getIntent().getStringExtra("family_id");
  }
}
