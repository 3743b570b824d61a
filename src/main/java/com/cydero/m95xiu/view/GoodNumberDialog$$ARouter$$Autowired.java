/*
 * Copies the serialized "content" argument into GoodNumberDialog.mBean when ARouter injects the
 * dialog. Arguments must be present or this throws. A missing key leaves mBean null, and a value
 * of another type fails the cast.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.bean.GoodNumberItemBean;

public class GoodNumberDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodNumberDialog substitute = (GoodNumberDialog)target;
    substitute.mBean = (com.cydero.m95xiu.bean.GoodNumberItemBean)substitute.getArguments().getSerializable("content");
  }
}
