/*
 * Copies the "ANCHOR_BIND" string extra from BindActivity's launching Intent into its requestBind
 * field when ARouter runs injection.
 */
package com.cydero.m95xiu.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindActivity substitute = (BindActivity)target;
        // If the extra is absent the field is null. BindActivity compares it with REQUEST_BIND
        // after a successful bind.
        substitute.requestBind = substitute.getIntent().getStringExtra("ANCHOR_BIND");
    }
}
