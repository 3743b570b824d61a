/*
 * Holds the register dialog's close image, register image and root layout as public final fields,
 * assigned once when a binding subclass is built.
 */
package com.cydero.library.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRegisterBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final ImageView ivRegister;

  public final LinearLayout rootLayout;

  /**
   * Passes the local field count straight through to ViewDataBinding.
   */
  protected DialogRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivRegister, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRegister = ivRegister;
    this.rootLayout = rootLayout;
  }
}
