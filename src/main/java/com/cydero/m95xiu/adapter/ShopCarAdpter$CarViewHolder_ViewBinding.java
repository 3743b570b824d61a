/*
 * Fills the five view fields of a ShopCarAdpter.CarViewHolder from an inflated row and clears them
 * again. The constructor looks each field up by resource id and expected type. unbind drops the
 * holder reference before nulling the fields.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ShopCarAdpter$CarViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdpter.CarViewHolder holder;

  public ShopCarAdpter$CarViewHolder_ViewBinding(ShopCarAdpter.CarViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws an error naming the field if source lacks the id or the view has another
    // type, so the row layout must contain all five ids.
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    target.tv_car_price = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tv_car_price'", TextView.class);
    target.tv_buy_car = Utils.findRequiredViewAsType(source, R.id.tv_buy_car, "field 'tv_buy_car'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarAdpter.CarViewHolder target = this.holder;
    // Clearing holder first turns any later unbind call into a no-op.
    this.holder = null;
    if (target != null) {
      target.iv_car = null;
      target.tv_car_title = null;
      target.tv_preview = null;
      target.tv_car_price = null;
      target.tv_buy_car = null;
    }
  }
}
