/*
 * Finds the required FrameLayout fl_parent in the inflated view and assigns it to the fragment,
 * throwing if it is absent. unbind clears that field and throws if the bindings were already
 * cleared.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyContainerFragment_ViewBinding implements Unbinder {
  private FamilyContainerFragment target;

  public FamilyContainerFragment_ViewBinding(FamilyContainerFragment target, View source) {
    this.target = target;

    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FamilyContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_parent = null;
  }
}
