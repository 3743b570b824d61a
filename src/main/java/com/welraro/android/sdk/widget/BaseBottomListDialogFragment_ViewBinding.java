/*
 * Binds BaseBottomListDialogFragment's content layout and cancel TextView to views in a source
 * view. unbind clears both fields and throws IllegalStateException on a second call.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class BaseBottomListDialogFragment_ViewBinding implements Unbinder {
  private BaseBottomListDialogFragment target;

  public BaseBottomListDialogFragment_ViewBinding(BaseBottomListDialogFragment target,
      View source) {
    this.target = target;

    // This is an optional lookup, so llytContent stays null when lLayout_content is absent;
    // tv_cancel is required and its absence fails the bind.
    target.llytContent = Utils.findOptionalViewAsType(source, R.id.lLayout_content, "field 'llytContent'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseBottomListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytContent = null;
    target.tvCancel = null;
  }
}
