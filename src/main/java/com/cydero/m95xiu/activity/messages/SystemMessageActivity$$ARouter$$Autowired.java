/*
 * Implements ARouter's injector contract for SystemMessageActivity by copying the intent's "MSGID"
 * string extra into msgId. The field stays null if the extra is missing.
 */
package com.cydero.m95xiu.activity.messages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMessageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws if inject is handed any other object.
        SystemMessageActivity substitute = (SystemMessageActivity) target;
        substitute.msgId = substitute.getIntent().getStringExtra("MSGID");
    }
}
