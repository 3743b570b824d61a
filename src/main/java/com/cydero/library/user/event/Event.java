/*
 * Declares event payloads as static nested classes whose public fields are filled by their
 * constructors. UserDataChangedEvent also records AppUser's event user when it is built, and
 * UserUpdatedEvent writes a log line each time one is built.
 */
package com.cydero.library.user.event;

import android.util.SparseArray;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.BackpackItemBean;

/**
 * 事件类，各事件以静态内部类的形式声明
 */
public class Event {

    /**
     * Extends Event and adds no members.
     */
    public static class SenderInfo extends Event{

    }

    public static class LoginSuccess {

        public int userId;
        public int loginType;
        public boolean autoLogin;

        /**
         * The shorter constructors leave loginType at 0 and autoLogin at false.
         */
        public LoginSuccess(int userId) {
            this.userId = userId;
        }

        public LoginSuccess(int userId, int loginType) {
            this.userId = userId;
            this.loginType = loginType;
        }

        public LoginSuccess(int userId, int loginType, boolean autoLogin) {
            this(userId, loginType);
            this.autoLogin = autoLogin;
        }
    }

    public static class BackpackItemChangedEvent {
        public User user;
        public SparseArray<BackpackItemBean> items;

        public BackpackItemChangedEvent(User user, SparseArray<BackpackItemBean> items) {
            this.user = user;
            this.items = items;
        }
    }

    public static class UserUpdatedEvent {
        private static final String TAG = UserUpdatedEvent.class.getSimpleName();

        public User user;

        public UserUpdatedEvent(User user) {
            this.user = user;
            // Logs once for every instance created.
            XiuLog.info(TAG, "post this event");
        }
    }

    public static class UserDataChangedEvent {
        public User user;
        public User currentUser;
        public boolean forced;

        public UserDataChangedEvent(User user) {
            this.user = user;
            // Takes a snapshot at construction, so handlers see the event user as it was when the
            // event was built, not when it is handled.
            this.currentUser = AppUser.getInstance().getEventUser();
        }

        public UserDataChangedEvent(User user, boolean forced) {
            this(user);
            this.forced = forced;
        }
    }
}
