/*
 * Sends clicks on tv_audit_qq to the activity's onClick through a DebouncingOnClickListener,
 * binding no fields. unbind clears target, removes the listener and throws IllegalStateException
 * if called again.
 */
package com.cydero.m95xiu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyAuditActivity_ViewBinding implements Unbinder {
  private FamilyAuditActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View qqView;

  public FamilyAuditActivity_ViewBinding(final FamilyAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_audit_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    qqView.setOnClickListener(null);
    qqView = null;
  }
}
