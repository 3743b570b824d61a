/*
 * Copies the fragment's route arguments into its @Autowired fields when ARouter injects it.
 * getArguments() must be non-null or this throws. Absent keys fall back to the Bundle defaults
 * false and 0.0f, so touch-outside dismissal stays off unless the flag was passed.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansGroupExplainDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansGroupExplainDialogFragment substitute = (FansGroupExplainDialogFragment)target;
    substitute.isCanceledOnTouchOutside = substitute.getArguments().getBoolean("is_canceled_on_touch_out_side");
    substitute.dimAoumt = substitute.getArguments().getFloat("dim_amount");
  }
}
