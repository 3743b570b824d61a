/*
 * Hosts a like-list fragment inside a data-binding layout and supplies no view model.
 * createBinding sets the content view. onCreate puts in the fragment from the Go router, passing
 * the current user's id under "recor_uid". setTitleBar shows a title only for one app flavor. On
 * each resume, notification permission is checked while FunctionShareData reports it unchecked.
 */
package com.cydero.m95xiu.activity.like;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityLikeLayoutBinding;
import com.welraro.android.sdk.util.AppFlavor;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.util.AppUtil;

public class LikeActivity extends BaseMVVMAvtivity {

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is supplied for this screen.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace targets like_container, which must already be in the content view when this
        // runs.
        addLikeFragment();
    }

    protected ActivityLikeLayoutBinding inflateBinding() {
        return DataBindingUtil.setContentView(
                this, R.layout.activity_like_layout);
    }

    @Override
    protected void setTitleBar() {
        // The title bar is made visible and titled only when titleBarView exists and AppFlavor
        // reports the Lele flavor. Otherwise it is left untouched.
        if (titleBarView != null && AppFlavor.getInstance().isLele()) {
            titleBarView.setVisibility(View.VISIBLE);
            titleBarView.setTitle(LanguageUtils.getString(R.string.like_title));
        }
    }


    private void addLikeFragment() {
        // replace removes any fragment already in like_container. The router result is cast to
        // Fragment, so navigate must return one. getUser() must be non-null, or getuId throws.
        getSupportFragmentManager().beginTransaction().replace(R.id.like_container, (Fragment) Go.likeFragment()
                .put("recor_uid",AppUser.getInstance().getUser().getuId())
                .navigate()).commit();
    }

    @Override
    public String getPageName() {
        return "喜欢";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so the check repeats each time the screen returns to the
        // foreground until the shared flag is set.
        if (!FunctionShareData.isNotificationChecked()) {
            AppUtil.checkNotificationPermission(this);
        }
    }
}
