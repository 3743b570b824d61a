/*
 * Looks up the exchange screen's six views from the source view and stores them in the activity's
 * fields: the name, the coin and diamond counts, the package list, and the two panels toggled by
 * the exchange switch. unbind clears them again. Each lookup is required, so a layout missing one
 * of these ids fails in the constructor rather than when the field is first used.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.NestedListView;

public class CoinExchargeActivity_ViewBinding implements Unbinder {
  private CoinExchargeActivity target;

  public CoinExchargeActivity_ViewBinding(CoinExchargeActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.lvCoinExcharge = Utils.findRequiredViewAsType(source, R.id.lv_coin_excharge, "field 'lvCoinExcharge'", NestedListView.class);
    target.llytCoin = Utils.findRequiredViewAsType(source, R.id.llyt_coin, "field 'llytCoin'", LinearLayout.class);
    target.llytTip = Utils.findRequiredViewAsType(source, R.id.llyt_tip, "field 'llytTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinExchargeActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCoinCount = null;
    target.tvDiamond = null;
    target.lvCoinExcharge = null;
    target.llytCoin = null;
    target.llytTip = null;
  }
}
