/*
 * Binds tv_good_number and tv_price of GoodNumberDialog after super has run the base
 * FullDialogFragment binding. Both ids are required, so lacking either one throws during
 * construction.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;

public class GoodNumberDialog_ViewBinding extends FullDialogFragment_ViewBinding {
  private GoodNumberDialog target;

  public GoodNumberDialog_ViewBinding(GoodNumberDialog target, View source) {
    super(target, source);
    this.target = target;

    target.tv_good_number = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tv_good_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }
}
