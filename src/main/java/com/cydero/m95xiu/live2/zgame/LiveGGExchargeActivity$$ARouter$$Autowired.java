/*
 * Copies launch Intent extras into the exchange activity's package-visible fields, giving each
 * field's current value as the default so a missing extra leaves it unchanged. The serialization
 * service is fetched first, though the four values read here are plain ints and a boolean.
 */
package com.cydero.m95xiu.live2.zgame;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveGGExchargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveGGExchargeActivity substitute = (LiveGGExchargeActivity)target;
    // These coin, credit and success keys are the same ones the activity's broadcast receiver
    // reads from update broadcasts, so one set of extra names serves both launch and later
    // refresh.
    substitute.mCoins = substitute.getIntent().getIntExtra("receiver_update_coins", substitute.mCoins);
    substitute.mJifenCount = substitute.getIntent().getIntExtra("receiver_update_credits", substitute.mJifenCount);
    substitute.success = substitute.getIntent().getBooleanExtra("receiver_update_sucess", substitute.success);
    substitute.mExchargeType = substitute.getIntent().getIntExtra("excharge_type", substitute.mExchargeType);
  }
}
