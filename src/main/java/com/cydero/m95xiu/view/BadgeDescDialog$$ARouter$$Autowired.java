/*
 * Copies the "name", "desc" and "url" strings from the target dialog's fragment arguments into its
 * package-private fields, so BadgeDescDialog has them to show once its views are bound.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BadgeDescDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a BadgeDescDialog, and getArguments() must be non-null
    // because each of the three reads dereferences it.
    BadgeDescDialog substitute = (BadgeDescDialog)target;
    substitute.name = substitute.getArguments().getString("name");
    substitute.desc = substitute.getArguments().getString("desc");
    substitute.url = substitute.getArguments().getString("url");
  }
}
