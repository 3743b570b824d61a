/*
 * Copies the uid and session_id arguments into a RevocationAccountDestroyTipsDialogFragment when
 * ARouter injects it, after fetching the serialization service.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RevocationAccountDestroyTipsDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RevocationAccountDestroyTipsDialogFragment substitute = (RevocationAccountDestroyTipsDialogFragment)target;
    // Absent keys read as 0 for uid and as null for session_id. Both are later sent unchanged in
    // the revocation request.
    substitute.uId = substitute.getArguments().getInt("uid");
    substitute.sessionId = substitute.getArguments().getString("session_id");
  }
}
