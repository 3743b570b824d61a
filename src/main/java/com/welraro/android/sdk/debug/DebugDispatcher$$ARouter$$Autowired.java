/*
 * Fills DebugDispatcher's dispatcher field through ARouter by looking up the service registered at
 * one route path; when nothing is registered it throws a RuntimeException, which DebugDispatcher's
 * constructor catches.
 */
package com.welraro.android.sdk.debug;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.abs.IDebugDispatcher;

public class DebugDispatcher$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DebugDispatcher substitute = (DebugDispatcher)target;
        substitute.dispatcher = (IDebugDispatcher)ARouter.getInstance().build("/xapp/ev_debug/dispatcher").navigation();
        if (null == substitute.dispatcher) {
            throw new RuntimeException("The field 'dispatcher' is null, in class '" + DebugDispatcher.class.getName() + "!");
        }

    }
}
