/*
 * Reads a KickDialogFragment's arguments into its fields: the "content" string becomes kick_name
 * and the "content_type" int becomes vip_type.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KickDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KickDialogFragment substitute = (KickDialogFragment)target;
    substitute.kick_name = substitute.getArguments().getString("content");
    // A missing content_type gives 0, which the dialog treats like any value other than 2.
    substitute.vip_type = substitute.getArguments().getInt("content_type");
  }
}
