/*
 * Exposes the three views of one side-panel function item as final fields, filled once by a
 * subclass that finds them in the inflated layout.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a function item of the room's side panel (item_gv_side_function). No variables.
 */
public abstract class ItemGvSideFunctionBinding extends ViewDataBinding {
  public final ImageView imgvTag;

  public final ImageView imgvType;

  public final TextView tvKeng;

  /**
   * Arguments fill imgvTag, imgvType and tvKeng in that order; both images share a type, so a swap
   * still compiles.
   */
  protected ItemGvSideFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvTag,
      ImageView imgvType,
      TextView tvKeng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvTag = imgvTag;
    this.imgvType = imgvType;
    this.tvKeng = tvKeng;
  }
}
