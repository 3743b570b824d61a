/*
 * Copies intent extras into a UserCarActivity's autowired fields when inject is called with that
 * activity as the target.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCarActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCarActivity substitute = (UserCarActivity) target;
    // uid keeps its current value when the user_id extra is absent, while the two string fields
    // become null in that case.
    substitute.uid = substitute.getIntent().getIntExtra("user_id", substitute.uid);
    substitute.allCars = substitute.getIntent().getStringExtra("user_all_car");
    substitute.carTimes = substitute.getIntent().getStringExtra("user_car_time");
  }
}
