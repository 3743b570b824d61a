/*
 * Hosts the "my dynamics" fragment from the router inside fl_contenter. A send button appears only
 * for logged-in users whose uType is 1. The button opens the dynamic editor with request code 1.
 * When the editor returns result code 2 with a true flag extra, every fragment that implements
 * IMyDynamicView is told to refresh. The layout is set through data binding, and the view model is
 * a plain BaseViewModel.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityDynamicV2Binding;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.views.abs.IMyDynamicView;

import java.util.List;

/**
 * 我的动态界面
 */
public class DynamicActivityV2 extends BaseMVVMAvtivity {
    @BindView(R.id.iv_send_dynamic)
    ImageView ivSendDynamic;

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    protected ActivityDynamicV2Binding inflateBinding(){
        return DataBindingUtil.setContentView(this, R.layout.activity_dynamic_v2);
    }
    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // replace, not add, so the container holds only this fragment after each call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_contenter, (Fragment) Go.myDynamicFragment().navigation()).commit();

        boolean loggedIn = AppUser.getInstance().isLoggedIn();
        if (loggedIn) {
            // For any other user type, the button keeps the visibility the layout gives it,
            // because this code never hides it.
            boolean belong = AppUser.getInstance().getUser().getuType() == 1;
            if (belong) {
                ivSendDynamic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.dynamic_mine_dynamic));
        }
    }

    @Override
    public String getPageName() {
        return "我的动态界面";
    }

    @OnClick({R.id.iv_send_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send_dynamic: // 发送动态
                // Request code 1 is the value onActivityResult matches when the editor returns.
                Go.dynamicEditActivity(this).navigateForResult(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only for request 1 with result 2, and only if the returned extras
        // carry flag set to true.
        if (requestCode == 1 && resultCode == 2)
            if (data != null && data.getExtras().getBoolean("flag")) {
                // 刷新当前显示的fragment
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // Every fragment known to the manager is checked, not only the one on screen.
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof IMyDynamicView) {
                        ((IMyDynamicView) fragment).notifyDynamicChanged();
                    }
                }
            }
    }
}
