/*
 * Implements ARouter's injector contract for SystemCenterActivity by copying the launching
 * intent's "MSGID" string extra into msgId. The field is left null when the extra is absent.
 */
package com.cydero.m95xiu.activity.messages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemCenterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws if inject receives any other object.
        SystemCenterActivity substitute = (SystemCenterActivity) target;
        substitute.msgId = substitute.getIntent().getStringExtra("MSGID");
    }
}
