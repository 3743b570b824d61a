/*
 * Copies the fragment's arguments into its hideHead and mBrType fields when ARouter injects it.
 * The Bundle getters give false and 0 for keys that are absent.
 */
package com.cydero.m95xiu.amain.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveMainFragment substitute = (LiveMainFragment)target;
    substitute.hideHead = substitute.getArguments().getBoolean("main_page_hide_head");
    substitute.mBrType = substitute.getArguments().getInt("main_page_br_type");
  }
}
