/*
 * Looks up the same five ids as the car row binding but sets them on a CarItemView target, and
 * releases them in unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class CarItemView_ViewBinding implements Unbinder {
  private CarItemView target;

  public CarItemView_ViewBinding(CarItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException when a view is absent or of a
    // different class, so construction stops at the first bad id.
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_car_bg = Utils.findRequiredViewAsType(source, R.id.iv_car_bg, "field 'iv_car_bg'", ImageView.class);
    target.iv_car_used = Utils.findRequiredViewAsType(source, R.id.iv_car_used, "field 'iv_car_used'", ImageView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_time = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tv_car_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CarItemView target = this.target;
    // Nulling target first makes unbind one-shot: a repeated call throws instead of clearing the
    // fields twice. Afterwards every bound field of the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_car = null;
    target.iv_car_bg = null;
    target.iv_car_used = null;
    target.tv_car_name = null;
    target.tv_car_time = null;
  }
}
