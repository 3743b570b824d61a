/*
 * Copies the "position" route argument into the fragment's mIndex when ARouter injects the
 * fragment.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttendDynamicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttendDynamicFragment substitute = (AttendDynamicFragment)target;
    // getArguments must be non-null here; a missing "position" reads as Bundle's default 0, not
    // the field's initial -1.
    substitute.mIndex = substitute.getArguments().getInt("position");
  }
}
