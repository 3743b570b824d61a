/*
 * Sets and clears the single car_item field of CarAdapter.ViewHolder, resolving it as a
 * CarItemView from the row view. unbind works only once: the second call throws because the target
 * reference is already null.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.CarItemView;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.car_item = Utils.findRequiredViewAsType(source, R.id.car_item, "field 'car_item'", CarItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_item = null;
  }
}
