/*
 * Fills a LiveActionPKGameFragment from its arguments: the string under "acts_game_data" goes into
 * mData and the int under "actiton_info" into actionId, which is 0 when the key is absent.
 * Arguments must already be set.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActionPKGameFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActionPKGameFragment substitute = (LiveActionPKGameFragment)target;
    substitute.mData = substitute.getArguments().getString("acts_game_data");
    substitute.actionId = substitute.getArguments().getInt("actiton_info");
  }
}
