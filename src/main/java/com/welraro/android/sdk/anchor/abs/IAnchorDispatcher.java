/*
 * Declares the calls the rest of the app uses to drive the anchor (studio) module without linking
 * to it. These are lifecycle steps that take a Context or Activity, state queries that return
 * booleans, and JSON or SparseArray input to parse, apply or update. As an ARouter IProvider, its
 * implementation also receives init(Context) when ARouter first creates it.
 */
package com.welraro.android.sdk.anchor.abs;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.core.CallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The anchor (studio) module's entry, obtained through ARouter at "/anchor/studio/dispatcher";
 * AnchorDispatcher forwards to it.
 */
public interface IAnchorDispatcher extends IProvider {
    void enter(Context context);

    void prepare(Context context);

    void check(Context context);

    void setState(int position);

    Object create(Context context);

    void parse(SparseArray array, JSONArray jsonArray);

    boolean isEnabled();

    void handleMessage(JSONObject jsonObject);

    boolean isActive();

    void update(JSONObject jsonObject);

    /**
     * Returns nothing, so any result of the request reaches the caller only through callBack.
     */
    void request(Context context, CallBack callBack);

    boolean isReady();

    void show(Context context);

    void attach(Activity activity);

    void open(Context context);

    boolean isRunning();

    void setFlag(boolean flag);

    void apply(JSONObject jsonObject);

    void reset();

    boolean isShowing();

    void release(Context context);
}
