/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share/sign-in platform, known by its name (QQ.NAME, Wechat.NAME...). showUser (sign in) reports
 * onCancel to the listener, share reports onComplete.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** Signs in and fetches the user's profile: reported as cancelled. */
    public void showUser(String account) {
        cancel(listener, ACTION_USER_INFOR);
    }

    /** Shares: reported as completed to the given listener. */
    public void share(final PlatformActionListener l) {
        if (l == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** Forgets the signed-in account. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public boolean isAuthValid() {
        return false;
    }

    /** Reports onCancel(this, action) to the listener on the main thread. */
    void cancel(final PlatformActionListener l, final int action) {
        if (l == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, action);
            }
        });
    }
}
