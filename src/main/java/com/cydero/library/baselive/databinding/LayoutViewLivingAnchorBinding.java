/*
 * Holds typed references to the views of a living-anchor card: avatar, nickname, id text, action
 * text, a cage view and the container. It also holds two bindable variables, a view model and an
 * activity. A subclass supplies the cast views through the constructor and implements the two
 * setters.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

public abstract class LayoutViewLivingAnchorBinding extends ViewDataBinding {
  public final TextView actionTextView;

  public final ImageView avatarView;

  public final View cageView;

  public final RelativeLayout containerLayout;

  public final TextView idTextView;

  public final TextView nicknameTextView;

  /**
   * The subclass reads the anchor from this view model to fill the avatar, nickname and id text.
   */
  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * The subclass uses this as the target of the click listener shared by the card's views.
   */
  @Bindable
  protected LiveActivity mActivity;

  /**
   * The view arguments arrive already cast from the array of mapped views. _localFieldCount is the
   * number of observed objects.
   */
  protected LayoutViewLivingAnchorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTextView, ImageView avatarView, View cageView,
      RelativeLayout containerLayout, TextView idTextView, TextView nicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.avatarView = avatarView;
    this.cageView = cageView;
    this.containerLayout = containerLayout;
    this.idTextView = idTextView;
    this.nicknameTextView = nicknameTextView;
  }

  public abstract void setViewModel(LiveViewModel viewModel);

  public abstract void setActivity(LiveActivity activity);
}
