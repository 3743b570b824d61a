/*
 * Provides ARouter's serialization service by passing JSON parsing and compact JSON output to the
 * app's GSON helper.
 */
package com.fenretia.android.mmshow.router.components;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Json Service
 */
public class JsonServiceImpl implements SerializationService {
    private static final String TAG = JsonServiceImpl.class.getSimpleName();
    @Override
    public void init(Context context) {
        XiuLog.info(TAG,"JsonServiceImpl init");
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        try {
            // The cast turns the raw Type into a TypeToken so generic types can be parsed. Any
            // exception is printed and null is returned.
            return GSONUtils.fromJson(input, (TypeToken<T>) TypeToken.get(clazz));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        // Unlike parseObject, no exception is caught here.
        return GSONUtils.fromJson(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GSONUtils.toJsonCompact(instance);
    }
}
