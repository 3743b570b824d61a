/*
 * Exposes the two images and the description text of one more-panel item as final fields, assigned
 * once by a subclass that finds them in the layout.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for an item of the room's "more" panel (item_rv_more). No variables.
 */
public abstract class ItemRvMoreBinding extends ViewDataBinding {
  public final ImageView imgvTag;

  public final ImageView imgvType;

  public final TextView tvDes;

  /**
   * Order is tag image, type image, description text.
   */
  protected ItemRvMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvTag,
      ImageView imgvType,
      TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvTag = imgvTag;
    this.imgvType = imgvType;
    this.tvDes = tvDes;
  }
}
