/*
 * Runs when ARouter injects a ModifyNameDialogFragment and sets mIsNeedPay from the isneedpay
 * argument. A missing key yields false, and getArguments() must not be null.
 */
package com.cydero.library.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNameDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNameDialogFragment substitute = (ModifyNameDialogFragment)target;
    // This flag chooses the paid rename request and the price text in the fragment.
    substitute.mIsNeedPay = substitute.getArguments().getBoolean("isneedpay");
  }
}
