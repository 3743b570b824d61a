/*
 * Copies the phone and type values from a YzmDialogFragment's arguments bundle into its fields,
 * under the keys "phone" and "type". getArguments must not be null; a missing phone reads as null
 * and a missing type as 0.
 */
package com.cydero.m95xiu.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YzmDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YzmDialogFragment substitute = (YzmDialogFragment)target;
    substitute.phone = substitute.getArguments().getString("phone");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
