/*
 * Binds BuyVipDialog's title text, cancel image and package grid from the inflated view with
 * ButterKnife, after the parent binding sets up the base dialog's views. Every lookup is required,
 * so a layout missing any of the three ids makes binding throw an exception that names the field.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class BuyVipDialog_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private BuyVipDialog target;

  public BuyVipDialog_ViewBinding(BuyVipDialog target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip_name, "field 'title'", TextView.class);
    target.iv_buy_cancel = Utils.findRequiredViewAsType(source, R.id.iv_buy_vip_cancel, "field 'iv_buy_cancel'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_buy_vip, "field 'gv'", GridView.class);
  }
}
