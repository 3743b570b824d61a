/*
 * Declares the bindable view model and context for the placeholder layout shown to guests. The
 * setters are abstract and the getters return the protected fields, which stay null until
 * assigned.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/fragment_logout_blank.xml: placeholder shown to guests
 */
public abstract class FragmentLogoutBlankBinding extends ViewDataBinding {
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseFragmentViewModel mVm;

  /**
   * Typed as the BaseMVVMFragment base class rather than a specific fragment, so any subclass of
   * it can be passed to setCtx.
   */
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseMVVMFragment mCtx;

  protected FragmentLogoutBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.library.dobyfunction.base.BaseFragmentViewModel vm);

  public com.cydero.library.dobyfunction.base.BaseFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.library.dobyfunction.base.BaseMVVMFragment ctx);

  public com.cydero.library.dobyfunction.base.BaseMVVMFragment getCtx() {
    return mCtx;
  }
}
