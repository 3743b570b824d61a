/*
 * Exposes the single text view of the split PK limit bar as a final field, set once by a subclass
 * that finds it in the layout.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the split PK limit bar (item_split_pk_limit_view). No variables.
 */
public abstract class ItemSplitPkLimitViewBinding extends ViewDataBinding {
  public final TextView tvSplitpkLimit;

  protected ItemSplitPkLimitViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSplitpkLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSplitpkLimit = tvSplitpkLimit;
  }
}
