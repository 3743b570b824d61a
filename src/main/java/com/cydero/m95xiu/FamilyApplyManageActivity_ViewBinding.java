/*
 * Wires the activity's iv_clear view: findRequiredView fetches it from source, castView stores it
 * in ivClear as an ImageView, and its clicks reach onClick through a DebouncingOnClickListener.
 * unbind reverses all of this and throws IllegalStateException if called a second time, because
 * target is already null.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyApplyManageActivity_ViewBinding implements Unbinder {
  private FamilyApplyManageActivity target;

  private View ivClearView;

  public FamilyApplyManageActivity_ViewBinding(final FamilyApplyManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // Kept so unbind can detach the click listener after target.ivClear has been nulled.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyApplyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
