/*
 * Reads the Serializable "vip_bean" argument into BuyVipSuccessTipDialog.vipBean as a VipBena, so
 * the dialog can show the purchased VIP's label and months.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.VipBena;

public class BuyVipSuccessTipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyVipSuccessTipDialog substitute = (BuyVipSuccessTipDialog)target;
    // A missing key leaves vipBean null, which the dialog treats as nothing to show; an object of
    // another type fails the cast.
    substitute.vipBean = (VipBena) substitute.getArguments().getSerializable("vip_bean");
  }
}
