/*
 * Fills OutAttentionDialogFragment.mAnchorBean from the fragment's arguments when ARouter injects
 * into it.
 */
package com.cydero.m95xiu.live2.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public class OutAttentionDialogFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OutAttentionDialogFragment substitute = (OutAttentionDialogFragment)target;
        // The target needs an arguments Bundle; a missing "params_anchor" key leaves mAnchorBean
        // null, and initFrame then skips its setup.
        substitute.mAnchorBean = (AnchorBean) substitute.getArguments().getSerializable("params_anchor");
    }
}
