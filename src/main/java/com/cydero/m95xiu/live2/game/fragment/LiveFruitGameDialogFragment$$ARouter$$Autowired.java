/*
 * Generated ARouter injector: inject casts the target to LiveFruitGameDialogFragment and copies
 * three argument values into its package-private lock fields. The fragment must already have its
 * arguments set when inject runs.
 */
package com.cydero.m95xiu.live2.game.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFruitGameDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFruitGameDialogFragment substitute = (LiveFruitGameDialogFragment)target;
    // A missing key yields false or 0 from the Bundle getters. Null arguments would throw here.
    substitute.mIsShowLock = substitute.getArguments().getBoolean("fruit_game_show_lock");
    substitute.mBottomDis = substitute.getArguments().getInt("fruit_game_bottom_dis");
    substitute.mShadowHeight = substitute.getArguments().getInt("fruit_game_shadow_height");
  }
}
