/*
 * Base fragment that takes the "router_extra" flags from its arguments and reports from them
 * whether a logged-in user is required.
 */
package com.cydero.library.dobyfunction.base;

import android.os.Bundle;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.cydero.library.user.AppUser;

public abstract class BaseFragment extends CommonFragment {
    public int routerExtra;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Arguments are read only while the field is still 0, so a non-zero value already set
            // on the field is kept; a missing bundle throws into the catch below.
            if(routerExtra == 0)
                routerExtra = getArguments().getInt("router_extra",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean requireLogin() {
        return Go.hasFlagOne(routerExtra) && !AppUser.getInstance().isLoggedIn();
    }

    public int getLoginState() {
        // The result is -2 when login is required and -1 otherwise; an exception from the checks
        // also leaves -1.
        int result = -1;
        try {
        	if (Go.hasFlagOne(routerExtra) && !AppUser.getInstance().isLoggedIn()) {
                result = -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
