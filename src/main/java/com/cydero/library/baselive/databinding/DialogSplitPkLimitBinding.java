/*
 * Holds the four id'd views of the split PK limit layout as final fields, set once by the subclass
 * constructor after ViewDataBinding receives the root and field count.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the split PK limit dialog (dialog_split_pk_limit). No variables.
 */
public abstract class DialogSplitPkLimitBinding extends ViewDataBinding {
  public final ImageView imgvClose;

  public final TextView tvLimit;

  public final TextView tvTip1;

  public final TextView tvTip2;

  /**
   * DialogSplitPkLimitBindingImpl passes slots 4, 1, 2 and 3 in this parameter order.
   */
  protected DialogSplitPkLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvClose,
      TextView tvLimit,
      TextView tvTip1,
      TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvClose = imgvClose;
    this.tvLimit = tvLimit;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }
}
