/*
 * Declares an ARouter provider contract through which SDK code reaches app-level services. These
 * cover running work on the main thread, the classes of the main, login and settings activities,
 * session state and token, string lookup, network requests producing JSONObject, and clickable
 * text spans.
 */
package com.welraro.android.sdk.abs;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.OnHttpListener;

import java.io.Serializable;

import org.json.JSONObject;

public interface ILibsDispatcher extends IProvider {

    void runOnMainThread(Runnable runnable);

    Serializable toSerializable(Object o);

    Handler getHandler2();

    boolean isNightMode();

    boolean isTablet();

    int getVersionCode();

    /**
     * Returns a Class rather than an instance, so the caller decides how to start the activity.
     */
    Class<?> getMainActivity();

    Class<?> getLoginActivity();

    boolean isLoggedIn();

    String getAppName();

    int getPlatformId();

    BaseUser getCurrentUser();

    void setAutoLogin(Context context, boolean state);

    String getToken();

    void logout(Context context);

    Class<?> getSettingsActivity();

    String getStringById(int resId);

    boolean isOffline();

    /**
     * The result comes back asynchronously through CallBack<JSONObject> rather than as a return
     * value. requestWithListener instead reports through OnHttpListener and takes a force flag.
     */
    void requestData(Context context, String uri, CallBack<JSONObject> callBack);

    void requestWithListener(Context context, boolean force, OnHttpListener<JSONObject> listener);

    SpannableString buildClickableText(Context context, View view, String text);

    String getStringByKey(String key);

    void openLoginPage(Context context);

    boolean isValid(Object obj);

    void reset();

    ClickableSpan createClickableSpan(boolean shouldUnderline, int color, View.OnClickListener listener);

    void refresh();
}
