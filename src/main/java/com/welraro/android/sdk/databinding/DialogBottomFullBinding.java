/*
 * Data-binding base for a dialog layout. It exposes the root RelativeLayout and a LinearLayout
 * content area as non-null fields, set once by the constructor from views a subclass supplies.
 */
package com.welraro.android.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomFullBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llytBottomContent;

  @NonNull
  public final RelativeLayout rootLayout;

  protected DialogBottomFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llytBottomContent, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llytBottomContent = llytBottomContent;
    this.rootLayout = rootLayout;
  }
}
