/*
 * Copies the fragment's argument bundle into ProgressDialogView's four option fields, under the
 * keys "isvisible", "is_not_focusable", "message" and "is_background". Arguments must be set
 * before inject runs; absent booleans read as false and an absent message as null.
 */
package com.welraro.android.sdk.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProgressDialogView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProgressDialogView substitute = (ProgressDialogView)target;
    substitute.isVisible = substitute.getArguments().getBoolean("isvisible");
    substitute.isNotFocusable = substitute.getArguments().getBoolean("is_not_focusable");
    substitute.message = substitute.getArguments().getString("message");
    substitute.isBackground = substitute.getArguments().getBoolean("is_background");
  }
}
