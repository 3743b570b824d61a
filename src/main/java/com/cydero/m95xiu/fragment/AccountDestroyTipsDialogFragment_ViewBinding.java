/*
 * Adds the dialog's two choice views on top of the base dialog's bindings. The constructor looks
 * up each required view by id as a TextView, failing if either is absent. unbind nulls both fields
 * before letting the base class clear its own.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;

public class AccountDestroyTipsDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private AccountDestroyTipsDialogFragment target;

  public AccountDestroyTipsDialogFragment_ViewBinding(AccountDestroyTipsDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvThinkAgain = Utils.findRequiredViewAsType(source, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
    target.TvGiveUpAndDestroy = Utils.findRequiredViewAsType(source, R.id.tv_give_up_and_destroy, "field 'TvGiveUpAndDestroy'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDestroyTipsDialogFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvThinkAgain = null;
    target.TvGiveUpAndDestroy = null;

    super.unbind();
  }
}
