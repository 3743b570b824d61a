/*
 * Copies the launching Intent's content_public string extra into
 * FamilySignatureActivity.oldContent when ARouter injects the activity. A missing extra gives
 * null, which setupEditor treats as nothing to pre-fill.
 */
package com.cydero.m95xiu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilySignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilySignatureActivity substitute = (FamilySignatureActivity)target;
    substitute.oldContent = substitute.getIntent().getStringExtra("content_public");
  }
}
