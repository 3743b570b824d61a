/*
 * Fills a FamilyMassRewardBoxFragment's mType and mBoxBean from its arguments Bundle under the
 * keys "type" and "box_bean". The fragment must already have arguments. A missing "type" reads as
 * 0, which makes the fragment skip all box setup.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.bean.FamilyMassRewardBoxBean;

public class FamilyMassRewardBoxFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyMassRewardBoxFragment substitute = (FamilyMassRewardBoxFragment)target;
    substitute.mType = substitute.getArguments().getInt("type");
    substitute.mBoxBean = (FamilyMassRewardBoxBean)substitute.getArguments().getSerializable("box_bean");
  }
}
