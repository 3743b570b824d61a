/*
 * Copies launch options from the activity's intent extras into its fields, one extra key per
 * field. String extras become null when their key is absent. Boolean extras fall back to the
 * field's current value, so a missing flag leaves the field as it was. A SerializationService is
 * also looked up through the router on each call.
 */
package com.welraro.android.sdk.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebLoadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebLoadActivity substitute = (WebLoadActivity)target;
    substitute.web_url = substitute.getIntent().getStringExtra("web_url");
    // Passing the field as the default means that, for example, a launch without an is_hide_title
    // extra keeps isHideTitle at false on a fresh instance.
    substitute.isHideTitle = substitute.getIntent().getBooleanExtra("is_hide_title", substitute.isHideTitle);
    substitute.title = substitute.getIntent().getStringExtra("web_title");
    substitute.back = substitute.getIntent().getStringExtra("left_sub");
    substitute.dispatcherRouter = substitute.getIntent().getStringExtra("dispatcher_router");
    substitute.isImmersion = substitute.getIntent().getBooleanExtra("is_immersion", substitute.isImmersion);
    substitute.isDarkMode = substitute.getIntent().getBooleanExtra("is_dark_mode", substitute.isDarkMode);
    substitute.isUploadFile = substitute.getIntent().getBooleanExtra("is_upload_file", substitute.isUploadFile);
    substitute.isShowProgress = substitute.getIntent().getBooleanExtra("is_show_progress", substitute.isShowProgress);
    substitute.isFromBlank = substitute.getIntent().getBooleanExtra("is_from_blank", substitute.isFromBlank);
  }
}
