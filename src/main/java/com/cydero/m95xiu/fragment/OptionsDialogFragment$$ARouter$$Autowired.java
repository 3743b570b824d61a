/*
 * Copies the serializable list stored under options_list in the target fragment's arguments into
 * its options field when ARouter injects it. The target must be an OptionsDialogFragment with
 * arguments set, or the cast or the getArguments access fails.
 */
package com.cydero.m95xiu.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class OptionsDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OptionsDialogFragment substitute = (OptionsDialogFragment)target;
    substitute.options = (ArrayList<String>)substitute.getArguments().getSerializable("options_list");
  }
}
