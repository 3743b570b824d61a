/*
 * Wires a CarItemView2's five view fields to the views with matching ids under source, and clears
 * them again on unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class CarItemView2_ViewBinding implements Unbinder {
  private CarItemView2 target;

  public CarItemView2_ViewBinding(CarItemView2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has a different
    // type, so the inflated layout must contain all five views.
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_car_bg = Utils.findRequiredViewAsType(source, R.id.iv_car_bg, "field 'iv_car_bg'", ImageView.class);
    target.iv_car_used = Utils.findRequiredViewAsType(source, R.id.iv_car_used, "field 'iv_car_used'", ImageView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_time = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tv_car_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CarItemView2 target = this.target;
    // unbind works only once and a second call throws. After the first call, any target method
    // that touches these fields fails on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_car = null;
    target.iv_car_bg = null;
    target.iv_car_used = null;
    target.tv_car_name = null;
    target.tv_car_time = null;
  }
}
