/*
 * Fills the contest fragment's fields from its argument Bundle when ARouter injects it: the
 * activity URL, name and web URL are read as strings, and the id and type as ints.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActionContestFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActionContestFragment substitute = (LiveActionContestFragment)target;
    substitute.mActUrl = substitute.getArguments().getString("acts_act_url");
    // getInt gives 0 for a missing key, and a type of 0 turns off the fragment's tap handling.
    substitute.actionId = substitute.getArguments().getInt("actiton_info");
    substitute.type = substitute.getArguments().getInt("actiton_type");
    substitute.name = substitute.getArguments().getString("actiton_name");
    substitute.webUrl = substitute.getArguments().getString("actiton_web_url");
    
  }
}
