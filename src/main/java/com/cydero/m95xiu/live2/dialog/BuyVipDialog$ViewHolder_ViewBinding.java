/*
 * Binds and later clears the tv_content text view of a BuyVipDialog.ViewHolder with ButterKnife.
 * unbind nulls both the stored target and its view field, and a second unbind throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class BuyVipDialog$ViewHolder_ViewBinding implements Unbinder {
  private BuyVipDialog.ViewHolder target;

  public BuyVipDialog$ViewHolder_ViewBinding(BuyVipDialog.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVipDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
