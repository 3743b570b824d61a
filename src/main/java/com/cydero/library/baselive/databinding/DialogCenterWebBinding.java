/*
 * Declares the two view references of the centered web dialog layout, a root RelativeLayout and a
 * XiuWebView, with no bindable variables; the constructor stores both once.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.widget.XiuWebView;

public abstract class DialogCenterWebBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final XiuWebView webView;

  protected DialogCenterWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, XiuWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
  }
}
