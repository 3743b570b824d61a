/*
 * Hosts the fragment returned by the Go router under a title bar that shows getPageName. When the
 * app object reports that its main activity has already finished, finish first navigates to the
 * welcome activity and then finishes normally.
 */
package com.cydero.m95xiu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFragmentActivityWithTitle;
import com.cydero.m95xiu.application.LokApp;

public class MyAttendActivity extends BaseFragmentActivityWithTitle {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Fragment initFragment() {
        return (Fragment) Go.myAttend4AnchorFragment().navigate();
    }

    @Override
    public void finish() {
        // LokApp.app() is checked for null before the flag is read, so finish still works when no
        // app object is available.
        if (LokApp.app() != null && LokApp.app().isMainActivityFinished()) {
            Go.welcomeActivity(this).navigate();
        }
        super.finish();
    }

    @Override
    protected void setTitleBar() {
        if (this.titleBarView != null) {
            this.titleBarView.setTitle(getPageName());
        }
    }

    @Override
    public String getPageName() {
        return "我的关注";
    }
}
