/*
 * Abstract data-binding base for the charts pager layout, holding two layout variables: a view
 * model and the hosting activity. The setters are abstract, so the concrete binding decides how a
 * new value is stored and applied; the getters only read the protected fields.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/activity_viewpager_whit_type.xml: charts pager with type tabs
 */
public abstract class ActivityViewpagerWhitTypeBinding extends ViewDataBinding {
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseViewModel mVm;

  /**
   * Bound under the id named ctx, which is 4 in this app's BR.
   */
  @Bindable
  protected com.cydero.library.dobyfunction.base.BaseMVVMAvtivity mCtx;

  protected ActivityViewpagerWhitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(com.cydero.library.dobyfunction.base.BaseViewModel vm);

  public com.cydero.library.dobyfunction.base.BaseViewModel getVm() {
    return mVm;
  }

  public abstract void setCtx(com.cydero.library.dobyfunction.base.BaseMVVMAvtivity ctx);

  public com.cydero.library.dobyfunction.base.BaseMVVMAvtivity getCtx() {
    return mCtx;
  }
}
