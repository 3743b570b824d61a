/*
 * Fills LiveAudienceFragment2's isSeat flag from the "isSeat" key of the fragment's argument
 * Bundle, which reads false when the key is absent. The arguments must be set before inject runs,
 * and inject must run before the fragment builds its views.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveAudienceFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveAudienceFragment2 substitute = (LiveAudienceFragment2)target;
    substitute.isSeat = substitute.getArguments().getBoolean("isSeat");
  }
}
