/*
 * Placeholder page shown when there is no logged-in content. When the route extras carry flag two,
 * it inflates the like-login layout and, once the binding is ready, sets up a GuessLikeTool's
 * recycler view on that layout's root. Otherwise it shows the plain logout layout.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.view.GuessLikeTool;

public class LogoutBlankFragment extends BaseMVVMFragment<ViewDataBinding, BaseFragmentViewModel> {
    private static final String TAG = LogoutBlankFragment.class.getSimpleName();
    private GuessLikeTool guessLikeTool;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return BaseFragmentViewModel.create((IBaseFragmentView) this);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, Go.hasFlagTwo(routerExtra) ? R.layout.layout_like_login : R.layout.fragment_logout_blank, null, false);
    }

    @Override
    public int getLoginState() {
        // Reports -2 when a user is logged in and -1 otherwise.
        return AppUser.getInstance().isLoggedIn() ? -2 : -1;
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        super.onBindingReady(binding);

        // This repeats createBinding's flag test, so the tool is only created over the like-login
        // layout. The null check keeps setup to once per fragment instance.
        if (Go.hasFlagTwo(routerExtra) && guessLikeTool == null) {
            guessLikeTool = new GuessLikeTool(getSafeActivity(), binding.getRoot());
            guessLikeTool.setupRecyclerView();
        }
    }

    @Override
    public String getPageName() {
        return "非登录状态空页面";
    }
}
