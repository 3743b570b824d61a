/*
 * Fills FriendFragment.mIndex from the fragment's int argument "position" when ARouter injects it.
 * The arguments must be non-null, and a missing key gives Bundle's default of 0, not the field's
 * initial -1.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendFragment substitute = (FriendFragment)target;
    substitute.mIndex = substitute.getArguments().getInt("position");
  }
}
