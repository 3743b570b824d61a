/*
 * Copies the launch intent's "title_name" string extra into PcPayActivity.title on injection,
 * replacing the default that field starts with; if the extra is absent, title becomes null.
 */
package com.cj.xinhai.show.pay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PcPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PcPayActivity substitute = (PcPayActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title_name");

  }
}
