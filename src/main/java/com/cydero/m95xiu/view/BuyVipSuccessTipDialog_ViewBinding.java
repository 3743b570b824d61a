/*
 * Extends the FullDialogFragment binding to assign BuyVipSuccessTipDialog's two text views from
 * the source view, throwing if either id is missing or is not a TextView.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;

public class BuyVipSuccessTipDialog_ViewBinding extends FullDialogFragment_ViewBinding {
  private BuyVipSuccessTipDialog target;

  public BuyVipSuccessTipDialog_ViewBinding(BuyVipSuccessTipDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
  }
}
