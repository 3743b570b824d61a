/*
 * Fills a BuyVipDialog's mtitle from the "title" string in its arguments bundle when ARouter
 * injects the dialog. The bundle must exist, because getArguments is read without a check.
 */
package com.cydero.m95xiu.live2.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyVipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyVipDialog substitute = (BuyVipDialog)target;
    substitute.mtitle = substitute.getArguments().getString("title");
  }
}
