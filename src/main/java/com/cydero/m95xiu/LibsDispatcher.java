/*
 * Implements ILibsDispatcher so the SDK can reach app-level singletons: AppInitManager, AppUser,
 * LanguageUtils, LokApp, LiveShareData.RoomManager, SessionUpdate and others. Each method forwards
 * a single call or returns a fixed class or string, and the dispatcher keeps no state of its own.
 * Method names often differ from what the delegate returns, so check the body, not the name.
 */
package com.cydero.m95xiu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cj.lib.register.pro.DeviceIdHandler;
import com.cj.lib.register.pro.RegisterHandlerV2;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ActivityStatusManager;
import com.welraro.sdk.secure.SecureSDK;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.widget.NoLineClickSpan;
import com.cydero.m95xiu.manager.AppInitManager;
import com.cydero.m95xiu.runnable.SessionUpdate;
import com.cydero.m95xiu.util.GiftOrWealthUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 分发器
 *
 *
 */

@SuppressWarnings("ALL")
public class LibsDispatcher implements ILibsDispatcher {

    /**
     * openLoginPage below makes this same AppInitManager call.
     */
    @Override
    public void init(Context activity) {
        AppInitManager.getInstance().init(activity);
    }

    @Override
    public BaseUser getCurrentUser() {
        return AppUser.getInstance().getUser();
    }

    @Override
    public SpannableString buildClickableText(Context context, View view, String username) {
        return GiftOrWealthUtil.buildExpressionSpannable(context, username);
    }

    @Override
    public String getToken() {
        // Returns the SecureSDK device id, computed for the application context and the build
        // channel.
        return SecureSDK.getDeviceId(DobyApp.app(), Properties.getChannel());
    }

    @Override
    public void requestData(Context context, String s, CallBack<JSONObject> callBack) {
        PayUtil.buyNickname(context, s, callBack);
    }

    @Override
    public boolean isValid(Object o) {
        // toSerializable relies on this check to guard its cast to LiveActivity.
        return o instanceof LiveActivity;
    }


    @Override
    public Serializable toSerializable(Object object) {
        // Returns null for a non-LiveActivity argument. Any exception from vm() or getAnchor() is
        // printed and also gives null.
        try {
            return isValid(object) ? ((LiveActivity) object).vm().getAnchor() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getStringById(int res) {
        return LanguageUtils.getString(res);
    }

    @Override
    public String getStringByKey(String key) {
        return LanguageUtils.convert(key);
    }

    @Override
    public boolean isLoggedIn() {
        // The result is LokApp's main-activity-finished flag.
        return LokApp.app().isMainActivityFinished();
    }

    @Override
    public Handler getHandler2() {
        return LokApp.app().getHandler();
    }

    @Override
    public Class<?> getMainActivity() {
        // This method and the two class getters below return fixed activities:
        // NotifyTransitActivity, MyAttendActivity and LivePlayingActivity.
        return NotifyTransitActivity.class;
    }

    @Override
    public void refresh() {
        ThemeController.Recorder.getInstance().markStart();
    }

    @Override
    public Class<?> getLoginActivity() {
        return MyAttendActivity.class;
    }

    @Override
    public Class<?> getSettingsActivity() {
        return LivePlayingActivity.class;
    }

    @Override
    public ClickableSpan createClickableSpan(boolean underline, int colorRes, View.OnClickListener clickListener) {
        // The anonymous subclass only forwards onClick. Underline is set after construction
        // because the constructor takes only the color and the listener.
        NoLineClickSpan span = new NoLineClickSpan(colorRes, clickListener) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
            }
        };
        span.setUnderline(underline);
        return span;
    }

    @Override
    public void reset() {
        RegisterHandlerV2.checkRegistration();
    }

    @Override
    public void setAutoLogin(Context context, boolean isAutoLogin) {
        DeviceIdHandler.getInstance().requestDeviceId(context, isAutoLogin);
    }

    @Override
    public int getVersionCode() {
        // This value and getPlatformId below come from the current anchor's code and level in
        // RoomManager.
        return LiveShareData.RoomManager.getCurrentAnchorCode();
    }

    @Override
    public int getPlatformId() {
        return LiveShareData.RoomManager.getCurrentAnchorLevel();
    }

    @Override
    public void runOnMainThread(Runnable task) {
        // A null task is ignored.
        if (task == null) {
            return;
        }

        Thread current = Thread.currentThread();
        Thread main = Looper.getMainLooper().getThread();

        // On the main thread the task runs at once, before this method returns. Otherwise it is
        // posted to LokApp's handler and runs later on that handler's looper.
        if (current == main) {
            task.run();
        } else {
            Handler handler = getHandler2();
            handler.post(task);
        }
    }

    @Override
    public boolean isNightMode() {
        // True whenever RoomManager holds a current studio room.
        return LiveShareData.RoomManager.getCurrentStudioRoom() != null;
    }

    @Override
    public boolean isTablet() {
        // True while ActivityStatusManager tracks a WelcomeActivity.
        return ActivityStatusManager.getInstance().hasActivity(WelcomeActivity.class);
    }

    @Override
    public boolean isOffline() {
        // Returns whether the user has agreed to the protocol in AppUser's protocol manager.
        return AppUser.getInstance().getProtocolManager().isAgreed();
    }

    @Override
    public void logout(Context context) {
        SessionUpdate.updateSession(context);
    }

    @Override
    public void requestWithListener(Context context, boolean isPay, OnHttpListener<JSONObject> requestListener) {
        SessionUpdate.updateAutoReg(context, isPay, requestListener);
    }

    @Override
    public void openLoginPage(Context context) {
        AppInitManager.getInstance().init(context);
    }

    @Override
    public String getAppName() {
        // Returns a fixed key string, not a value read from the app.
        return "params_tr_type";
    }

}
