/*
 * Binds the three ImageView fields of an ImageAdapter.ViewHolder to child views of a source view,
 * and clears them again. The constructor looks up each view as a required ImageView. unbind nulls
 * the fields and can run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The iv_img field is filled from the iv_dis id, not from an id with the same name.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'iv_img'", ImageView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_selected = null;
    target.iv_cover = null;
  }
}
