/*
 * Wires the title TextView and icon ImageView of a grid cell into a
 * PopGridViewAdapter2.ViewHolder, and nulls both on unbind.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class PopGridViewAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PopGridViewAdapter2.ViewHolder target;

  public PopGridViewAdapter2$ViewHolder_ViewBinding(PopGridViewAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // The layout id tv_title_name is bound to the field textView, so renaming either side means
    // updating this line.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'textView'", TextView.class);
    target.iv_pop_live_title_item = Utils.findRequiredViewAsType(source, R.id.iv_pop_live_title_item, "field 'iv_pop_live_title_item'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopGridViewAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw instead of running silently.
    this.target = null;

    target.textView = null;
    target.iv_pop_live_title_item = null;
  }
}
