package com.fenretia.android.mmshow.router.components;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.welraro.android.sdk.util._95L;

public class DegradeServiceImpl implements DegradeService{
    private final String tag=DegradeServiceImpl.class.getSimpleName();
    @Override
    public void onLost(Context context, Postcard postcard) {
        _95L.info(tag,"onLost:"+postcard);
    }

    @Override
    public void init(Context context) {
        _95L.info(tag,"init");
    }
}
