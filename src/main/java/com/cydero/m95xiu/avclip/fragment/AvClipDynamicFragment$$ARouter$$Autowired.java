/*
 * Copies the fragment argument "position" into AvClipDynamicFragment.mIndex during ARouter
 * injection, after fetching the SerializationService. Bundle.getInt yields 0 when the key is
 * missing, which replaces the field's -1 default.
 */
package com.cydero.m95xiu.avclip.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AvClipDynamicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AvClipDynamicFragment substitute = (AvClipDynamicFragment)target;
    substitute.mIndex = substitute.getArguments().getInt("position");
  }
}
