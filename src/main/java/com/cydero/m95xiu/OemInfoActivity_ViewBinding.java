/*
 * Binds OemInfoActivity's views: the constructor looks up the two version labels and gives the
 * close and update views debounced click listeners that forward to the activity's onClick, and
 * unbind reverses every step.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class OemInfoActivity_ViewBinding implements Unbinder {
  private OemInfoActivity target;

  /**
   * Kept so unbind can detach this view's listener after the target is cleared.
   */
  private View viewIvClose;

  private View viewTvUpdate;

  public OemInfoActivity_ViewBinding(final OemInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // Debounced listeners filter rapid repeat taps before calling onClick, so one burst of taps
    // cannot start several update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OemInfoActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvVersionCode = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
  }
}
