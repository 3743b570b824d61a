/*
 * Copies the activity's launch extras into its fields when ARouter injection runs: the serialized
 * pay parameters, the quick-jump flag and the quick pay amount. The two primitive extras fall back
 * to the field's current value when the intent lacks them.
 */
package com.cj.xinhai.show.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.xinhai.show.pay.bean.PayParams;

public class MorePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up and stored on each inject call, before any field is filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MorePayActivity substitute = (MorePayActivity)target;
    substitute.params = (PayParams) substitute.getIntent().getSerializableExtra("payparams_ui");
    substitute.isCanquickJump = substitute.getIntent().getBooleanExtra("quick_is_can_jump_pay", substitute.isCanquickJump);
    substitute.quickPayMoney = substitute.getIntent().getIntExtra("quick_pay_money", substitute.quickPayMoney);
  }
}
