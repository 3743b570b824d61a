/*
 * Lets a LoadSir layout look up its callbacks by class and change its reload listener after
 * construction. setupCallback copies each callback, binds the copy to an internal listener and
 * registers it through addCallback, which also records it in a per-class map. The internal
 * listener forwards each reload to whichever listener is current when the reload happens.
 */
package com.welraro.android.sdk.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

import java.util.HashMap;
import java.util.Map;

public class MyLoadLayout extends LoadLayout {
    private Context context;
    private Callback.OnReloadListener reloadListener;
    private Map<Class<? extends Callback>, Callback> callbackMap = new HashMap<>();

    public MyLoadLayout(Context context, Callback.OnReloadListener reloadListener) {
        super(context, reloadListener);

        this.context = context;
        this.reloadListener = reloadListener;
    }

    @Override
    public void setupCallback(Callback callback) {

        // Binding the copy to internalReloadListener rather than to the current reloadListener
        // means a later setOnReloadListener also reaches callbacks that were set up earlier.
        Callback copy = callback.copy();
        copy.setCallback(null, context, internalReloadListener);
        addCallback(copy);
    }

    @Override
    public void addCallback(Callback service) {
        super.addCallback(service);

        // 每种类型只保存第一个Callback，便于按类型查找
        if (!callbackMap.containsKey(service.getClass())) {
            callbackMap.put(service.getClass(), service);
        }
    }

    public Callback getCallbackByType(Class<? extends Callback> callbackType) {
        return callbackMap.get(callbackType);
    }

    /**
     * 设置重新加载事件监听
     */
    public void setOnReloadListener(Callback.OnReloadListener onReloadListener) {
        this.reloadListener = onReloadListener;
    }

    /**
     * The null check makes a reload a no-op once the listener has been cleared.
     */
    private Callback.OnReloadListener internalReloadListener = new Callback.OnReloadListener() {
        @Override
        public void onReload(View v) {
            if (reloadListener != null) {
                reloadListener.onReload(v);
            }
        }
    };
}
