/*
 * Copies the anchor ID, join tip and touch-outside flag from a FansGroupNotJoinedDialogFragment's
 * arguments into its fields when inject is given that fragment.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupNotJoinedDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupNotJoinedDialogFragment substitute = (FansGroupNotJoinedDialogFragment)target;
    // Missing keys give 0, null and false, so by default touches outside the dialog do not dismiss
    // it.
    substitute.anchor_id = substitute.getArguments().getInt("anchorId");
    substitute.joinTip = substitute.getArguments().getString("joinFansGroupTip");
    substitute.isCanceledOnTouchOutside = substitute.getArguments().getBoolean("is_canceled_on_touch_out_side");
  }
}
