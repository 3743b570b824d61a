/*
 * Built like LikeActivity, this screen reuses the same like layout and container and supplies no
 * view model. In onCreate it replaces like_container with the router's message fragment, passing
 * the current user's id under "recor_uid".
 */
package com.cydero.m95xiu.activity.like;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityLikeLayoutBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;

/**
 * 消息页面
 */

public class MessageActivity extends BaseMVVMAvtivity {
    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addMessageFragment();
    }

    protected ActivityLikeLayoutBinding inflateBinding() {
        return DataBindingUtil.setContentView(
                this, R.layout.activity_like_layout);
    }

    /**
     * Left empty, so nothing is set on the title bar here, unlike LikeActivity.
     */
    @Override
    protected void setTitleBar() {
    }


    private void addMessageFragment() {
        // As in LikeActivity, the current user must exist, and any fragment already in
        // like_container is replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.like_container, (Fragment) Go.messageFragment()
                .put("recor_uid",AppUser.getInstance().getUser().getuId())
                .navigate()).commit();
    }

    @Override
    public String getPageName() {
        // The page name is a fixed string and does not depend on language settings.
        return "消息";
    }
}
