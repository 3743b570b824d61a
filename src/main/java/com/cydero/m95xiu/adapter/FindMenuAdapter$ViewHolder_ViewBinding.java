/*
 * Attaches the menu text view and the divider to a FindMenuAdapter.ViewHolder; the text view is
 * required, while the divider is looked up plainly and stays null when the layout lacks it.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FindMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindMenuAdapter.ViewHolder target;

  public FindMenuAdapter$ViewHolder_ViewBinding(FindMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.v_divider = source.findViewById(R.id.v_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMenuAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu = null;
    target.v_divider = null;
  }
}
