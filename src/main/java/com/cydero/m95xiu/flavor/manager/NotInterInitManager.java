/*
 * Runs start-up work for the one-key login, game analytics and push helpers through one lazily
 * created shared instance. init does the login and game setup on the calling thread and then
 * queues push setup on a background pool, so push may still be running after init returns.
 */
package com.cydero.m95xiu.flavor.manager;

import android.content.Context;

import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.util.ThreadUtils;
import com.cydero.m95xiu.flavor.onekeylogin.ShanYanLoginAssist;
import com.cydero.m95xiu.flavor.push.MiPushAssist;
import com.cydero.m95xiu.flavor.xiu.TalkingGameUtil;

public class NotInterInitManager {

    private static final String TAG = NotInterInitManager.class.getSimpleName();
    private static NotInterInitManager instance = null;

    /**
     * The unlocked null test skips locking once the instance exists; the second test inside the
     * lock stops two racing first callers from each creating one.
     */
    public static NotInterInitManager getInstance() {
        if (instance == null)
            synchronized (NotInterInitManager.class) {
                if (instance == null) {
                    instance = new NotInterInitManager();
                }
            }
        return instance;
    }

    public void init(Context context) {
        initLoginAndGame(context);
        initPush(context);
    }

    // 一键登录 和 游戏
    public void initLoginAndGame(Context context) {
        ShanYanLoginAssist.initSdk();
        TalkingGameUtil.init(context, Properties.appFlavor, Properties.getChannel());
    }


    // 小米推送
    public void initPush(Context context) {
        ThreadUtils.getLargeThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                MiPushAssist.init();
            }
        });
    }


}
