/*
 * Handles ARouter's lost-route callback by only logging the postcard that matched no route, so no
 * fallback page opens.
 */
package com.fenretia.android.mmshow.router.components;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.welraro.android.sdk.util.XiuLog;

public class DegradeServiceImpl implements DegradeService{
    private final String tag=DegradeServiceImpl.class.getSimpleName();
    @Override
    public void onLost(Context context, Postcard postcard) {
        // Logs the postcard's string form as the only reaction to a missing route.
        XiuLog.info(tag,"onLost:"+postcard);
    }

    @Override
    public void init(Context context) {
        XiuLog.info(tag,"init");
    }
}
