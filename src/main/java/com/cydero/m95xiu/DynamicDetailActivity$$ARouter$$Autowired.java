/*
 * Copies DynamicDetailActivity's routed values from its launching intent: the dynamic_bean
 * serializable extra, the isPop flag, and the entry and weibo_id integers. For the three
 * primitives, the field's current value serves as the default, so an absent extra leaves it
 * unchanged. An absent bean becomes null.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.bean.DynamicBean;

public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicDetailActivity substitute = (DynamicDetailActivity)target;
    substitute.bean = (DynamicBean) substitute.getIntent().getSerializableExtra("dynamic_bean");
    substitute.isPopKeyBoard = substitute.getIntent().getBooleanExtra("isPop", substitute.isPopKeyBoard);
    substitute.entry = substitute.getIntent().getIntExtra("entry", substitute.entry);
    substitute.weibo_id = substitute.getIntent().getIntExtra("weibo_id", substitute.weibo_id);
  }
}
