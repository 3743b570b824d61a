/*
 * Fills the five row views of a CoinExchargeActivity.ViewHolder from the given source view, and
 * clears them again in unbind. After construction, each coin-exchange row can reach its exchange
 * button, amount text, price text and both containers through plain fields. The constructor must
 * run before those fields are read.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class CoinExchargeActivity$ViewHolder_ViewBinding implements Unbinder {
  private CoinExchargeActivity.ViewHolder target;

  public CoinExchargeActivity$ViewHolder_ViewBinding(CoinExchargeActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvExcharge = Utils.findRequiredViewAsType(source, R.id.tv_excharge, "field 'tvExcharge'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlPrent = Utils.findRequiredViewAsType(source, R.id.rl_prent, "field 'rlPrent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoinExchargeActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. Each binding can therefore be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExcharge = null;
    target.tvCoin = null;
    target.tvJifen = null;
    target.llParent = null;
    target.rlPrent = null;
  }
}
