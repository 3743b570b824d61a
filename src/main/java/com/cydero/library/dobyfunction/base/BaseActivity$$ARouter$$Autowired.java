/*
 * Fills routerExtra on the target BaseActivity from the intent's int extra "router_extra", keeping
 * the field's current value when the extra is missing.
 */
package com.cydero.library.dobyfunction.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a BaseActivity.
    BaseActivity substitute = (BaseActivity)target;
    substitute.routerExtra = substitute.getIntent().getIntExtra("router_extra", substitute.routerExtra);
  }
}
