/*
 * Fills WelcomeActivity's view fields from a source view and clears them again on unbind.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.LoadingView;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // The four required lookups throw if their view is missing or has the wrong type, so the
        // layout must contain them.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // The splash stub is optional and may be left null, which WelcomeSplashPoster.create then
        // receives.
        target.vs_splash = Utils.findOptionalViewAsType(source, R.id.vs_splash, "field 'vs_splash'", ViewStub.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind call return without doing anything.
        this.target = null;

        target.ivIcon = null;
        target.ivName = null;
        target.test = null;
        target.loadingView = null;
        target.vs_splash = null;
    }

}
