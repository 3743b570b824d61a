/*
 * Binds the tv_menu, rl_menu and tv_tips views of a manager menu row into a
 * PopFamilyManagerAdpater.ViewHolder, failing through findRequiredViewAsType if any is absent, and
 * clears all three on unbind.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class PopFamilyManagerAdpater$ViewHolder_ViewBinding implements Unbinder {
  private PopFamilyManagerAdpater.ViewHolder target;

  public PopFamilyManagerAdpater$ViewHolder_ViewBinding(PopFamilyManagerAdpater.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    PopFamilyManagerAdpater.ViewHolder target = this.target;
    // A second unbind throws because target was already nulled, so the fields are cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menu = null;
    target.rl_menu = null;
    target.tv_tips = null;
  }
}
