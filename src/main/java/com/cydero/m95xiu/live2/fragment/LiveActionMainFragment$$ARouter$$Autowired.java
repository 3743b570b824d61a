/*
 * Fills a LiveActionMainFragment's actions list from its arguments Bundle by casting the
 * Serializable stored under "actiton_info" to an ArrayList of ActionBean. The fragment must
 * already have arguments set, because getArguments() is dereferenced directly.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActionMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActionMainFragment substitute = (LiveActionMainFragment)target;
    substitute.actions = (java.util.ArrayList<com.cydero.m95xiu.live2.bean.ActionBean>)substitute.getArguments().getSerializable("actiton_info");
  }
}
