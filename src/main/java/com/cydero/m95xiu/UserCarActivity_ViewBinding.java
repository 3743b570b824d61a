/*
 * Binds gvCar from the inflated view at construction and nulls it on unbind. A second unbind
 * throws, because the first one clears target.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class UserCarActivity_ViewBinding implements Unbinder {
  private UserCarActivity target;

  public UserCarActivity_ViewBinding(UserCarActivity target, View source) {
    this.target = target;

    target.gvCar = Utils.findRequiredViewAsType(source, R.id.gv_car, "field 'gvCar'", GridView.class);
  }

  @Override
  public void unbind() {
    UserCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.gvCar = null;
  }
}
