/*
 * Binds the header hint and its shadow view onto FamilyJoinActivity and sends taps on the hint to
 * its onClick. unbind clears both fields and the listener once, and throws if it is called again.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyJoinActivity_ViewBinding implements Unbinder {
  private FamilyJoinActivity target;

  private View viewTvType;

  public FamilyJoinActivity_ViewBinding(final FamilyJoinActivity target, View source) {
    this.target = target;

    View view;
    // tv_type is looked up once and serves both as the tvType field, cast to TextView, and as the
    // click source kept in viewTvType for unbind.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vShowdowBelowType = Utils.findRequiredView(source, R.id.v_showdow_below_type, "field 'vShowdowBelowType'");
  }

  @Override
  public void unbind() {
    FamilyJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.vShowdowBelowType = null;

    viewTvType.setOnClickListener(null);
    viewTvType = null;
  }
}
