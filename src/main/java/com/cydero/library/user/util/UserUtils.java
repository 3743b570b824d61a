/*
 * Static helpers that check the AppUser login state, prompt for login with a toast and the login
 * activity, and look up the current user's wealth-level info.
 */
package com.cydero.library.user.util;

import android.content.Context;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.R;
import com.cydero.library.user.bean.WealthAndStarBean;
import com.cydero.library.user.fragment.LoginDialogFragment;

public class UserUtils {
    public static boolean isNotLoggedIn(Context context) {
        return !isLoggedIn(context);
    }

    /**
     * This is not a pure query: when the user is logged out it also shows the login prompt through
     * requireLogin, and so does isNotLoggedIn.
     */
    public static boolean isLoggedIn(Context context) {
        return requireLogin(context, null);
    }

    public static boolean requireLogin(Context context, LoginDialogFragment.LoginListener listener) {
        if (AppUser.getInstance().isLoggedIn()) {
            return true;
        } else {
            showLoginDialog(context, listener);
            return false;
        }
    }

    public static void showLogin(Context context) {
        showLoginDialog(context, null);
    }

    public static void showLoginDialog(Context context, LoginDialogFragment.LoginListener listener) {
        // With the Lele flavor no prompt appears at all. Otherwise the toast is shown even when
        // context is null, and only the activity launch needs a context.
        if (AppFlavor.getInstance().isLele()) {
            return;
        }
        ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(ApplicationUtil.getString2(R.string.live_login_title)));
        if (context != null) {
            Go.loginActivity(context).start();
        }
    }

    /**
     * 获取当前用户财富等级对应的信息
     * */
    public static WealthAndStarBean getWealthAndStar() {
        return LevelRes.getWealthByLevel(AppUser.getInstance().getUser().getuWealthLev());
    }
}
