/*
 * Copies three arguments of a FansGroupJoinDialogFragment into its fields: anchorId, the
 * touch-outside cancel flag and the dim amount.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupJoinDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupJoinDialogFragment substitute = (FansGroupJoinDialogFragment)target;
    // Missing keys give Bundle defaults: 0 for the anchor id, false for the flag and 0.0 for the
    // dim amount.
    substitute.anchor_id = substitute.getArguments().getInt("anchorId");
    substitute.isCanceledOnTouchOutside = substitute.getArguments().getBoolean("is_canceled_on_touch_out_side");
    substitute.dimAoumt = substitute.getArguments().getFloat("dim_amount");
  }
}
