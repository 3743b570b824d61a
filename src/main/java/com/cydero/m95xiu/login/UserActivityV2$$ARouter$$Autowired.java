/*
 * Copies Intent extras into UserActivityV2's uid, userType, userInfo and entry fields when ARouter
 * injects the activity.
 */
package com.cydero.m95xiu.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;

public class UserActivityV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserActivityV2 substitute = (UserActivityV2)target;
    // The current field value is passed as the default. For example, if "uid" is absent, uid keeps
    // the value it already had, which is 0 for a fresh activity.
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
    substitute.userType = substitute.getIntent().getIntExtra("userType", substitute.userType);
    // This line has no default, so a missing "userinfo" extra sets userInfo to null.
    substitute.userInfo = (UserDocumentBean) substitute.getIntent().getSerializableExtra("userinfo");
    substitute.entry = substitute.getIntent().getIntExtra("entry", substitute.entry);
  }
}
