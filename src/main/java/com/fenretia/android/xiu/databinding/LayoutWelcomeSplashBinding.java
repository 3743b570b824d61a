package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/layout_welcome_splash.xml: splash poster of the welcome screen
 */
public abstract class LayoutWelcomeSplashBinding extends ViewDataBinding {
  protected LayoutWelcomeSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
