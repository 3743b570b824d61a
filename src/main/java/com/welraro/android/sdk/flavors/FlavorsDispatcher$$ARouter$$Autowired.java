/*
 * Looks up the dispatcher delegate for FlavorsDispatcher through ARouter and writes it into the
 * target's package-private field. It fails fast when nothing is found.
 */
package com.welraro.android.sdk.flavors;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.flavors.abs.IFlavorsDispatcher;

public class FlavorsDispatcher$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FlavorsDispatcher substitute = (FlavorsDispatcher)target;
        // ARouter's navigation returns null when no route matches this path, and the check below
        // then turns that null into an exception.
        substitute.dispatcher = (IFlavorsDispatcher) ARouter.getInstance().build("/inter/international/dispatcher").navigation();
        if (null == substitute.dispatcher) {
            throw new RuntimeException("The field 'dispatcher' is null, in class '" + FlavorsDispatcher.class.getName() + "!");
        }
    }
}
