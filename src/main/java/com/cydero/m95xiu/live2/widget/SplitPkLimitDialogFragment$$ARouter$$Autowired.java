/*
 * When ARouter injects the target, copies two values from the fragment's arguments into its public
 * fields: limit_time into timeLimit and content into content.
 */
package com.cydero.m95xiu.live2.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplitPkLimitDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplitPkLimitDialogFragment substitute = (SplitPkLimitDialogFragment)target;
    // getArguments() must be non-null here; a missing limit_time key reads as 0 and a missing
    // content key as null.
    substitute.timeLimit = substitute.getArguments().getInt("limit_time");
    substitute.content = substitute.getArguments().getString("content");
  }
}
