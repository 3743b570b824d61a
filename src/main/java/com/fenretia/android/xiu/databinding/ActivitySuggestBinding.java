/*
 * Holds the view references for a layout with a text input, a limit label and a submit label, plus
 * the bindable activity whose onClick handles submit taps. ActivitySuggestBindingImpl supplies the
 * views through the constructor and implements setActivity.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.SuggestActivity;

public abstract class ActivitySuggestBinding extends ViewDataBinding {
  public final View statusBarHolder;

  public final EditText suggestEdit;

  public final View titleBar;

  public final TextView limitText;

  public final TextView submitText;

  @Bindable
  protected SuggestActivity activity;

  protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarHolder, EditText suggestEdit, View titleBar, TextView limitText,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.suggestEdit = suggestEdit;
    this.titleBar = titleBar;
    this.limitText = limitText;
    this.submitText = submitText;
  }

  /**
   * Abstract so that the subclass can mark the activity dirty and rebind when it is set.
   */
  public abstract void setActivity(SuggestActivity activity);
}
