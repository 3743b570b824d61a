/*
 * Fills an ActiviteDialog's content field from the "content" string in its arguments bundle when
 * ARouter injects the dialog. The dialog must already have an arguments bundle, because
 * getArguments is read without a check.
 */
package com.cydero.m95xiu.live2.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiviteDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiviteDialog substitute = (ActiviteDialog)target;
    substitute.content = substitute.getArguments().getString("content");
  }
}
