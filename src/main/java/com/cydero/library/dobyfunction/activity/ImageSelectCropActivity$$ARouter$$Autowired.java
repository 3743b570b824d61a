/*
 * Injects ImageSelectCropActivity's saveImgName from the "SAVE_IMG_NAME" string extra of the
 * intent that started it. ARouter calls inject with the activity as target.
 */
package com.cydero.library.dobyfunction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageSelectCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageSelectCropActivity substitute = (ImageSelectCropActivity)target;
    // Becomes null when the extra is absent; getSaveUri then falls back to its fixed file name.
    substitute.saveImgName = substitute.getIntent().getStringExtra("SAVE_IMG_NAME");
  }
}
