/*
 * Intercepts routed navigations, dropping a repeat request for the same path within one second.
 * Requests that pass are tagged with "router_extra" and continued. The time and path of the
 * previous request live in instance fields shared across calls.
 */
package com.fenretia.android.mmshow.router.components;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.welraro.android.sdk.util.XiuLog;

public class GlobalInterceptor implements IInterceptor{
    private static final String TAG=GlobalInterceptor.class.getSimpleName();
    private long  lastTime;//上一次进入拦截的时间
    private String lastPath;//上一次拦截的路径

    @Override
    public void process(Postcard postcard, InterceptorCallback interruptHandle) {
        XiuLog.info(TAG,"process:"+postcard);
        // Set before the repeat check, so dropped requests carry the flag too.
        postcard.withBoolean("through_router_interceptor", true);
        boolean isSamePathInterrupt=false;//是否是短时间点击同一个路由，满足拦截条件
        XiuLog.info(TAG,"mLastInterceptor="+lastTime+",pasttime="+(SystemClock.elapsedRealtime()-lastTime)+",mLastPath="+lastPath);
        //连续点击同一路径的小于1秒直接丢弃
        if (!TextUtils.isEmpty(postcard.getPath()) && postcard.getPath().equals(lastPath) && (SystemClock.elapsedRealtime() - lastTime) < 1000) {
            XiuLog.info(TAG,"Interceptor as isSamePathInterrupt");
            interruptHandle.onInterrupt(null);
            isSamePathInterrupt = true;
        }
        // Updated on every call, dropped ones included, so each repeat restarts the one-second
        // window. Taps on one path at 0, 800 and 1600 ms let only the first through.
        lastTime = SystemClock.elapsedRealtime();
        lastPath = postcard.getPath();
        if (isSamePathInterrupt) {
            return;
        }
        // Copies the route's extra int into the extras so the target can read it.
        postcard.withInt("router_extra",postcard.getExtra());
        interruptHandle.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        XiuLog.info(TAG,"init");
    }
}
