/*
 * Sets a MessageMainFragment's mIndex from the "position" int in its argument Bundle during
 * ARouter injection. A missing key gives 0 rather than the field's initial -1.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageMainFragment substitute = (MessageMainFragment)target;
    substitute.mIndex = substitute.getArguments().getInt("position");
  }
}
