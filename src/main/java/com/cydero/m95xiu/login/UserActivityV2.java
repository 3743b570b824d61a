/*
 * Hosts the user-info screen as a single fragment. Fields filled by the ARouter injector are
 * packed into a Bundle, and the fragment is fetched through the Go router. Besides that, the
 * activity sets a zero holder height, clears the light status bar mode and dismisses loading on
 * any attached fragment that implements IUserInfo.
 */
package com.cydero.m95xiu.login;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.views.abs.IUserInfo;

import java.util.List;

public class UserActivityV2 extends BaseFragmentActivityWithoutTitle {

  int entry;
  int uid;
  UserDocumentBean userInfo;
  int userType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Fragment initFragment() {
    Bundle param = new Bundle();
    param.putInt("uid", uid);
    // The key changes here: the Intent extra "userType" is passed on to the fragment as "uType".
    param.putInt("uType", userType);
    // every entry other than 2 is passed on as 1
    param.putInt("entry", 2 != entry ? 1 : entry);
    param.putSerializable("userInfo", userInfo);
    // The cast assumes the route resolves to a Fragment.
    return (Fragment) Go.userInfoFragment().with(param).navigation();
  }

  @Override
  public void onClear(View v) {
    // Walks every fragment the support manager currently holds. Only fragments implementing
    // IUserInfo are told to dismiss their loading state; the rest are skipped.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (int i = 0; i < fragments.size(); i++) {
      if (fragments.get(i) instanceof IUserInfo) {
        ((IUserInfo) fragments.get(i)).dismissLoading();
      }
    }
  }

  @Override
  protected void setHolderHeight() {
    super.setHolderHeight(0);
  }

  @Override
  protected void setStatusBarFontColor() {
    DobyStatusBarHelper.clearLightStatusBar(this);
  }

  @Override public String getPageName() {
    return "用户信息";
  }
}
