/*
 * Copies the fromYuanQuan, isStart and isAnchor booleans from the launching Intent's extras of the
 * same names into ChartsWeekActivity.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChartsWeekActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartsWeekActivity substitute = (ChartsWeekActivity)target;
    // Each lookup falls back to the field's current value. A missing isAnchor extra therefore
    // leaves it true, and the other two stay false.
    substitute.fromYuanQuan = substitute.getIntent().getBooleanExtra("fromYuanQuan", substitute.fromYuanQuan);
    substitute.isStart = substitute.getIntent().getBooleanExtra("isStart", substitute.isStart);
    substitute.isAnchor = substitute.getIntent().getBooleanExtra("isAnchor", substitute.isAnchor);
  }
}
