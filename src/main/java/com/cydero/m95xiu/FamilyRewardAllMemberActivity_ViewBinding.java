/*
 * ButterKnife binding for FamilyRewardAllMemberActivity. The constructor finds tv_tips and tv_sure
 * in the source view, assigns them to the activity's fields, and sends tv_sure clicks through a
 * DebouncingOnClickListener to onClick. unbind nulls those fields and removes the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyRewardAllMemberActivity_ViewBinding implements Unbinder {
  private FamilyRewardAllMemberActivity target;

  /**
   * sureView is kept so that unbind can detach the click listener after the activity's field has
   * been cleared.
   */
  private View sureView;

  public FamilyRewardAllMemberActivity_ViewBinding(final FamilyRewardAllMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyRewardAllMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
