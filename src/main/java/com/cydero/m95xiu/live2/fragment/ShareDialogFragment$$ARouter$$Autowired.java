/*
 * Copies the fragment's launch arguments into its package-visible fields: the anchor and video
 * beans read as Serializable extras, the short-video flag, and the share title and url, each under
 * its own key.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;

public class ShareDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDialogFragment substitute = (ShareDialogFragment)target;
    substitute.mAnchorBean = (AnchorBean) substitute.getArguments().getSerializable("params_anchor");
    substitute.mVideoDetailBean = (VideoDetailBean) substitute.getArguments().getSerializable("mVideoDetailBean");
    // getBoolean gives false when the key is absent, which matches the field's default.
    substitute.isShortVideoShare = substitute.getArguments().getBoolean("isShortVideoShare");
    substitute.title = substitute.getArguments().getString("share_title");
    substitute.url = substitute.getArguments().getString("share_url");
  }
}
