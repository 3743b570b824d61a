/*
 * Fills the knight dialog's fields from its argument Bundle when ARouter injects it, so the
 * fragment needs arguments set before inject runs.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public class KnightDialogFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnightDialogFragment2 substitute = (KnightDialogFragment2)target;
    // Bundle.getInt gives 0 when "time" is missing, and a value of 0 or less hides the day text in
    // the dialog.
    substitute.dayTime = substitute.getArguments().getInt("time");
    substitute.mAnchorBean = (AnchorBean)substitute.getArguments().getSerializable("anchor");
    
  }
}
