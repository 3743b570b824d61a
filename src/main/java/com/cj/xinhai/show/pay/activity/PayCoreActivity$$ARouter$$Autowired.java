/*
 * Copies three values from the launching intent into a PayCoreActivity: the serialized pay
 * parameters, the game name used in the warning tip, and the quick-jump flag.
 */
package com.cj.xinhai.show.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.xinhai.show.pay.bean.PayParams;

public class PayCoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCoreActivity substitute = (PayCoreActivity)target;
    substitute.params = (PayParams) substitute.getIntent().getSerializableExtra("payparams");
    substitute.replace = substitute.getIntent().getStringExtra("game_replace");
    // The field's current value is the default, so its false initializer survives when the extra
    // is absent.
    substitute.isQuickJumpFromMorePayActivity = substitute.getIntent().getBooleanExtra("is_quick_jump_from_more_pay_activiy", substitute.isQuickJumpFromMorePayActivity);
  }
}
