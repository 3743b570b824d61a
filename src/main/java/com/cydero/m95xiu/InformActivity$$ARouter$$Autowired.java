/*
 * Copies the "rid" int extra and the "name" string extra into InformActivity's rid and rNickName
 * fields; rid keeps its current value when its extra is absent, and rNickName becomes null.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InformActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformActivity substitute = (InformActivity)target;
    substitute.rid = substitute.getIntent().getIntExtra("rid", substitute.rid);
    substitute.rNickName = substitute.getIntent().getStringExtra("name");
  }
}
