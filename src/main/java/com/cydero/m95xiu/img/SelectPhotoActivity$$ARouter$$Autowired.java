/*
 * Fills SelectPhotoActivity's selection list and limit from the extras of the Intent that launched
 * it, under the same keys that the activity later uses when it returns its result.
 */
package com.cydero.m95xiu.img;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SelectPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPhotoActivity substitute = (SelectPhotoActivity)target;
    // A missing extra leaves this list null, which is why onCreate substitutes an empty list.
    substitute.mSelectList = (ArrayList<String>)substitute.getIntent().getSerializableExtra
                ("return_img_urls");
    // If the count extra is absent, the field keeps its current value, which is 0 for an int field
    // with no initializer.
    substitute.selectCount = substitute.getIntent().getIntExtra("return_img_count", substitute.selectCount);
  }
}
