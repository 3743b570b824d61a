/*
 * Binds four TextViews of a FansGroupNotJoinedDialogFragment, after the base dialog binding has
 * bound its own views, and sets them back to null on unbind before calling the base unbind.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has another type.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class FansGroupNotJoinedDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private FansGroupNotJoinedDialogFragment target;

  public FansGroupNotJoinedDialogFragment_ViewBinding(FansGroupNotJoinedDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvJoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_join_price, "field 'tvJoinPrice'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
  }

  @Override
  public void unbind() {
    FansGroupNotJoinedDialogFragment target = this.target;
    // The first unbind clears target, so calling unbind again on the same instance throws instead
    // of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvJoinPrice = null;
    target.tvLeave = null;
    target.tvPresent = null;

    super.unbind();
  }
}
