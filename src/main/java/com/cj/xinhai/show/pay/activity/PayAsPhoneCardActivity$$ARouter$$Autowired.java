/*
 * Fills the params field of a PayAsPhoneCardActivity from its launching intent. It reads the
 * serializable extra stored under the PAY_PHONE_CARD_PARAMS key.
 */
package com.cj.xinhai.show.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.xinhai.show.pay.bean.PayParams;

public class PayAsPhoneCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayAsPhoneCardActivity substitute = (PayAsPhoneCardActivity)target;
    // If the intent has no such extra, params becomes null. The activity saves and restores params
    // under this same key.
    substitute.params = (PayParams) substitute.getIntent().getSerializableExtra("PAY_PHONE_CARD_PARAMS");
  }
}
