/*
 * Copies the routed "content" argument into a CheckBoxDialog's content field, which setupContent
 * later shows. The object passed to inject must be a CheckBoxDialog.
 */
package com.welraro.android.sdk.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckBoxDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckBoxDialog substitute = (CheckBoxDialog)target;
    substitute.content = substitute.getArguments().getString("content");
  }
}
