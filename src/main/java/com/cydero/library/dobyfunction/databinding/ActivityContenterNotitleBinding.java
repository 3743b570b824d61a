/*
 * Abstract data binding for a layout made of a status bar holder view and a FrameLayout content
 * container, with no title bar. It exposes both views as final fields and keeps the view model and
 * the activity as bindable variables, which the generated subclass sets.
 */
package com.cydero.library.dobyfunction.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle;
import com.cydero.library.dobyfunction.base.BaseViewModel;

public abstract class ActivityContenterNotitleBinding extends ViewDataBinding {
  /**
   * The container that screens fill with their own content; it is filled in from the bindings
   * array by the subclass.
   */
  public final FrameLayout contenter;

  public final View statusbarTitleHolder;

  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected BaseFragmentActivityWithoutTitle mActivity;

  protected ActivityContenterNotitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contenter, View statusbarTitleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contenter = contenter;
    this.statusbarTitleHolder = statusbarTitleHolder;
  }
}
