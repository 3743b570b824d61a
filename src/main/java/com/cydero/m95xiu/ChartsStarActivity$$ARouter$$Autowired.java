/*
 * Fills ChartsStarActivity's fromBangDan from the launching Intent's boolean extra of the same
 * name, keeping the field's current value when that extra is absent.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsStarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsStarActivity substitute = (ChartsStarActivity)target;
    // With no "fromBangDan" extra the field's initial false stays in place.
    substitute.fromBangDan = substitute.getIntent().getBooleanExtra("fromBangDan", substitute.fromBangDan);
  }
}
