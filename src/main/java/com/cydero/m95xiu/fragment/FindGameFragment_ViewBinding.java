/*
 * Finds the FindGridView with id gv_find_game in the source view and stores it in the fragment's
 * gvFindGame field, then clears that field on unbind. The target is nulled on the first unbind, so
 * a second call throws.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.FindGridView;

public class FindGameFragment_ViewBinding implements Unbinder {
  private FindGameFragment target;

  public FindGameFragment_ViewBinding(FindGameFragment target, View source) {
    this.target = target;

    target.gvFindGame = Utils.findRequiredViewAsType(source, R.id.gv_find_game, "field 'gvFindGame'", FindGridView.class);
  }

  @Override
  public void unbind() {
    FindGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvFindGame = null;
  }
}
