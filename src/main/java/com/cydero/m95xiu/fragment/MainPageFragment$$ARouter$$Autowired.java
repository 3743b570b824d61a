/*
 * Overwrites a MainPageFragment's recorded user id, name, agreement flag and address from its
 * argument Bundle, replacing the field initializers' values. A missing key yields 0, null or
 * false, depending on the type.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainPageFragment substitute = (MainPageFragment)target;
    substitute.mRecordUserId = substitute.getArguments().getInt("recor_uid");
    substitute.name = substitute.getArguments().getString("name");
    substitute.isRecordAgreed = substitute.getArguments().getBoolean("recor_agree");
    substitute.addr = substitute.getArguments().getString("param_main_page_addr");
  }
}
