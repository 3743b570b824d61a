/*
 * Base activity that reads the "router_extra" flags from its launch intent and uses them to decide
 * whether the screen needs a logged-in user.
 */
package com.cydero.library.dobyfunction.base;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.activity.CommonActivity;
import com.cydero.library.user.AppUser;

public abstract class BaseActivity extends CommonActivity {
    public int routerExtra;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Wrapped so that a failure setting hardware acceleration only prints its trace and
            // creation continues.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Intent intent = getIntent();
        if (null != intent) {
            // A missing extra yields 0.
            routerExtra = intent.getIntExtra("router_extra", 0);
        }
    }

    @Override
    public boolean requireLogin() {
        // Login is required only when Go.hasFlagOne accepts routerExtra and AppUser reports no
        // logged-in user; if either check fails the result is false.
        return Go.hasFlagOne(routerExtra) && !AppUser.getInstance().isLoggedIn();
    }

}
