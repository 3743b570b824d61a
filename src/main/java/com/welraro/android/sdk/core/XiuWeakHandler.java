/*
 * Handler subclass whose four constructors each pass straight through to the matching Handler
 * constructor.
 */
package com.welraro.android.sdk.core;

import android.os.Handler;
import android.os.Looper;

public class XiuWeakHandler<T> extends Handler {
    public XiuWeakHandler() {
        super();
    }

    public XiuWeakHandler(Callback callback) {
        super(callback);
    }

    public XiuWeakHandler(Looper looper) {
        super(looper);
    }

    public XiuWeakHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
