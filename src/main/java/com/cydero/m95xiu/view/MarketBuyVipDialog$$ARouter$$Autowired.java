/*
 * Fills a MarketBuyVipDialog's vipBean from its arguments under the key "vip_bean" when ARouter
 * injects the target, after looking up the SerializationService. The dialog must already have
 * arguments, since getArguments() is dereferenced directly.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.VipBena;

public class MarketBuyVipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarketBuyVipDialog substitute = (MarketBuyVipDialog)target;
    substitute.vipBean = (VipBena) substitute.getArguments().getSerializable("vip_bean");
  }
}
