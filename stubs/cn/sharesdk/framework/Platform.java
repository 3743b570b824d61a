/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nothing is shared and nobody signs in: every share or sign-in is reported to its
 * listener as cancelled (on the main thread).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A share/sign-in platform, known by its name (QQ.NAME, Wechat.NAME...). showUser (sign in) and share
 * report onCancel to the listener.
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

    /** Shares: reported as cancelled to the given listener. */
    public void share(PlatformActionListener l) {
        cancel(l, SHARE);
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
