/*
 * Holds typed references to the name and id text views of a talent-show anchor panel. It also
 * declares a bindable view model and activity, which a subclass sets through the two abstract
 * setters.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

public abstract class LayoutViewTalentShowAnchorInfoBinding extends ViewDataBinding {
  public final TextView anchorNameView;

  public final TextView anchorIdView;

  /**
   * Expected to supply the anchor data shown in the two text views.
   */
  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * Bindable alongside the view model. Its use depends on the subclass.
   */
  @Bindable
  protected LiveActivity mActivity;

  /**
   * Both text views are passed in already cast. _localFieldCount is the number of objects the
   * subclass observes.
   */
  protected LayoutViewTalentShowAnchorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anchorNameView, TextView anchorIdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorNameView = anchorNameView;
    this.anchorIdView = anchorIdView;
  }

  public abstract void setViewModel(LiveViewModel viewModel);

  public abstract void setActivity(LiveActivity activity);
}
