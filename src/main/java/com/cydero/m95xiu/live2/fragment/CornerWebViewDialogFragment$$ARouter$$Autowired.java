/*
 * Copies the fragment's argument Bundle into CornerWebViewDialogFragment's injected fields, one
 * key per field, each time inject runs; the target's arguments must already be set, or the first
 * getInt call throws.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills CornerWebViewDialogFragment's @Autowired fields from its arguments, as ARouter's compiler
 * generates it. Missing ints stay 0.
 */
public class CornerWebViewDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CornerWebViewDialogFragment substitute = (CornerWebViewDialogFragment)target;
    // Each getInt passes the field itself as the default, so a key missing from the Bundle leaves
    // that field unchanged.
    substitute.type = substitute.getArguments().getInt("webview_type", substitute.type);
    // Unlike the int fields, url has no default, so a missing webview_url key sets it to null,
    // which buildUrl then uses as the address.
    substitute.url = substitute.getArguments().getString("webview_url");
    substitute.anchorId = substitute.getArguments().getInt("anchorId", substitute.anchorId);
    substitute.uid = substitute.getArguments().getInt("uid", substitute.uid);
    substitute.tab = substitute.getArguments().getInt("studio_rank_pk_tab", substitute.tab);
    substitute.remainTime = substitute.getArguments().getInt("webview_save_anchor_time", substitute.remainTime);
  }
}
