/*
 * Copies the route extras "isModifyInfo" and "anchorId" from the target activity's launch intent
 * into its fields. The field's current value is passed as the default, so a missing extra leaves
 * the field as it was.
 */
package com.cydero.m95xiu.avclip.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImpressionLabelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImpressionLabelActivity substitute = (ImpressionLabelActivity)target;
    // The target's own field values serve as defaults; with no extras, isModifyInfo stays false
    // and anchorId stays 0.
    substitute.isModifyInfo = substitute.getIntent().getBooleanExtra("isModifyInfo", substitute.isModifyInfo);
    substitute.anchorId = substitute.getIntent().getIntExtra("anchorId", substitute.anchorId);
  }
}
