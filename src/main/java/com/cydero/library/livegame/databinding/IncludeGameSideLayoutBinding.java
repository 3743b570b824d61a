/*
 * Holds the two view references of the side layout's binding, which a subclass constructor sets
 * once; it declares no bindable variables.
 */
package com.cydero.library.livegame.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeGameSideLayoutBinding extends ViewDataBinding {
  public final RelativeLayout sidebarLayout;

  public final View sidebarHolder;

  protected IncludeGameSideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout sidebarLayout, View sidebarHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidebarLayout = sidebarLayout;
    this.sidebarHolder = sidebarHolder;
  }
}
