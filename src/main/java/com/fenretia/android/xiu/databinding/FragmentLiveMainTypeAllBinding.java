/*
 * Declares two bindable variables for the hall-with-type-tabs layout: a shared view model and the
 * LiveMainTypeHallFragment that hosts it. The setters are abstract and the getters return the
 * stored fields, which are null until set.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/fragment_live_main_type_all.xml: hall with type tabs
 */
public abstract class FragmentLiveMainTypeAllBinding extends ViewDataBinding {
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseFragmentViewModel mVm;

  /**
   * Typed as the specific hall fragment, so setCtx rejects any other fragment at compile time.
   */
  @Bindable
  protected com.cydero.m95xiu.amain.fragment.LiveMainTypeHallFragment mCtx;

  protected FragmentLiveMainTypeAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.library.dobyfunction.base.BaseFragmentViewModel vm);

  public com.cydero.library.dobyfunction.base.BaseFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.m95xiu.amain.fragment.LiveMainTypeHallFragment ctx);

  public com.cydero.m95xiu.amain.fragment.LiveMainTypeHallFragment getCtx() {
    return mCtx;
  }
}
