/*
 * Sets CheckBindPhoneActivity's logout flag from the launching Intent's "key_logout" boolean
 * extra; the extra key differs from the field name.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckBindPhoneActivity substitute = (CheckBindPhoneActivity)target;
    // Without that extra, logout keeps its current value, which starts as false.
    substitute.logout = substitute.getIntent().getBooleanExtra("key_logout", substitute.logout);
  }
}
