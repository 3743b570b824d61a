/*
 * Binds the tv_menu TextView of an inflated menu row into a PopFamilyControlAdapter.ViewHolder and
 * clears that reference again on unbind.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class PopFamilyControlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopFamilyControlAdapter.ViewHolder target;

  public PopFamilyControlAdapter$ViewHolder_ViewBinding(PopFamilyControlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
  }

  @Override
  public void unbind() {
    PopFamilyControlAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu = null;
  }
}
