/*
 * Injects the dialog's anchor name from the "content" string in its arguments. The target must be
 * a ToAnchorRoomDialog2 with non-null arguments.
 */
package com.cydero.m95xiu.live2.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ToAnchorRoomDialog2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ToAnchorRoomDialog2 substitute = (ToAnchorRoomDialog2)target;
    substitute.anchorName = substitute.getArguments().getString("content");
  }
}
