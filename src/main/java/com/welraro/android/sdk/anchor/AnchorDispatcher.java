/*
 * Lazily created singleton that passes anchor calls to a delegate, which the router injects once
 * in the constructor. Without a delegate, void calls do nothing, boolean queries answer false and
 * create returns null, so callers need no null check of their own. init is the only method that
 * never reaches the delegate.
 */
package com.welraro.android.sdk.anchor;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.anchor.abs.IAnchorDispatcher;
import com.welraro.android.sdk.core.CallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forwards every call to the anchor module's dispatcher, if one is registered.
 */
public class AnchorDispatcher implements IAnchorDispatcher {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AnchorDispatcher instance;

    public static AnchorDispatcher getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AnchorDispatcher.class) {
                if (instance == null) {
                    instance = new AnchorDispatcher();
                }
            }
        }
        return instance;
    }

    private AnchorDispatcher() {
        // Injection runs here, so dispatcher is resolved once, when the first getInstance call
        // builds the singleton.
        ARouter.getInstance().inject(this);
    }

    /**
     * Package-private so the injector in this package can assign it. It may be null when no route
     * resolves.
     */
    IAnchorDispatcher dispatcher;

    /**
     * Left empty, unlike the other methods, and not passed to the delegate.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void enter(Context context) {
        if (dispatcher != null)
            dispatcher.enter(context);
    }

    @Override
    public void prepare(Context context) {
        if (dispatcher != null)
            dispatcher.prepare(context);
    }

    @Override
    public void check(Context context) {
        if (dispatcher != null)
            dispatcher.check(context);
    }

    @Override
    public void setState(int position) {
        if (dispatcher != null)
            dispatcher.setState(position);
    }

    @Override
    public Object create(Context context) {
        // Null stands for no created object when no delegate exists.
        return (dispatcher != null) ? dispatcher.create(context) : null;
    }

    @Override
    public void parse(SparseArray array, JSONArray jsonArray) {
        if (dispatcher != null)
            dispatcher.parse(array, jsonArray);
    }

    @Override
    public boolean isEnabled() {
        // Queries like this one report false rather than throwing when the delegate is absent.
        return (dispatcher != null) ? dispatcher.isEnabled() : false;
    }

    @Override
    public void handleMessage(JSONObject jsonObject) {
        if (dispatcher != null)
            dispatcher.handleMessage(jsonObject);
    }

    @Override
    public boolean isActive() {
        return (dispatcher != null) ? dispatcher.isActive() : false;
    }

    @Override
    public void update(JSONObject jsonObject) {
        if (dispatcher != null)
            dispatcher.update(jsonObject);
    }

    @Override
    public void request(Context context, CallBack callBack) {
        if (dispatcher != null)
            dispatcher.request(context, callBack);
    }

    @Override
    public boolean isReady() {
        return (dispatcher != null) ? dispatcher.isReady() : false;
    }

    @Override
    public void show(Context context) {
        if (dispatcher != null)
            dispatcher.show(context);
    }

    @Override
    public void attach(Activity activity) {
        if (dispatcher != null)
            dispatcher.attach(activity);
    }

    @Override
    public void open(Context context) {
        if (dispatcher != null)
            dispatcher.open(context);
    }

    @Override
    public boolean isRunning() {
        return (dispatcher != null) ? dispatcher.isRunning() : false;
    }

    @Override
    public void setFlag(boolean flag) {
        if (dispatcher != null)
            dispatcher.setFlag(flag);
    }

    @Override
    public void apply(JSONObject jsonObject) {
        if (dispatcher != null)
            dispatcher.apply(jsonObject);
    }

    @Override
    public void reset() {
        if (dispatcher != null)
            dispatcher.reset();
    }

    @Override
    public boolean isShowing() {
        return (dispatcher != null) ? dispatcher.isShowing() : false;
    }

    @Override
    public void release(Context context) {
        if (dispatcher != null)
            dispatcher.release(context);
    }
}
