/*
 * Binds the emoticon row holder's iv field to its ImageView and clears it on unbind. A second
 * unbind throws IllegalStateException because the target reference is cleared on the first.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class ExpressionGridAdapter$viewHolder_ViewBinding implements Unbinder {
  private ExpressionGridAdapter.viewHolder target;

  public ExpressionGridAdapter$viewHolder_ViewBinding(ExpressionGridAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no ImageView with id iv_expression.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpressionGridAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
