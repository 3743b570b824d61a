/*
 * Fills SettingActivity's mine field from the launching intent's "mine" string extra when inject
 * receives the activity, after first looking up ARouter's SerializationService and keeping it in a
 * field.
 */
package com.cydero.m95xiu.amvvm.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.mine = substitute.getIntent().getStringExtra("mine");
  }
}
