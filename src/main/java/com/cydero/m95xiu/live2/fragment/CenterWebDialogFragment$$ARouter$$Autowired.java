/*
 * Copies the "webview_url" argument of a CenterWebDialogFragment into its url field, after looking
 * up ARouter's serialization service.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterWebDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CenterWebDialogFragment substitute = (CenterWebDialogFragment)target;
    // If the key is absent, url is null.
    substitute.url = substitute.getArguments().getString("webview_url");
  }
}
