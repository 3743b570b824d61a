/*
 * Binds BaseBottomFullDialogFragment.llytFrame to the llyt_bottom_full RelativeLayout in a source
 * view and fails at bind time if that view is missing. unbind clears the field and throws
 * IllegalStateException on a second call.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class BaseBottomFullDialogFragment_ViewBinding implements Unbinder {
  private BaseBottomFullDialogFragment target;

  public BaseBottomFullDialogFragment_ViewBinding(BaseBottomFullDialogFragment target,
      View source) {
    this.target = target;

    target.llytFrame = Utils.findRequiredViewAsType(source, R.id.llyt_bottom_full, "field 'llytFrame'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseBottomFullDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytFrame = null;
  }
}
