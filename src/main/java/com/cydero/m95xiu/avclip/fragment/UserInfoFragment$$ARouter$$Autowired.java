/*
 * Copies the "uid", "uType", "entry" and "userInfo" values from a UserInfoFragment's arguments
 * bundle into its package-private fields. The arguments must be non-null, since they are read
 * without a check. The three ints default to 0 when their keys are absent, and "userInfo" is cast
 * back to UserDocumentBean.
 */
package com.cydero.m95xiu.avclip.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;

public class UserInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched from the router on each injection, before any field is assigned.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoFragment substitute = (UserInfoFragment)target;
    substitute.uid = substitute.getArguments().getInt("uid");
    substitute.uType = substitute.getArguments().getInt("uType");
    substitute.entry = substitute.getArguments().getInt("entry");
    substitute.userInfo = (UserDocumentBean)substitute.getArguments().getSerializable("userInfo");
  }
}
