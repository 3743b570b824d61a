/*
 * Binds and clears BaseFullDialogFragment's frame field. The constructor looks up llyt_full as an
 * optional LinearLayout, so a layout without it leaves the field null, and unbind sets the field
 * back to null.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class BaseFullDialogFragment_ViewBinding implements Unbinder {
  private BaseFullDialogFragment target;

  public BaseFullDialogFragment_ViewBinding(BaseFullDialogFragment target, View source) {
    this.target = target;

    target.llytFrame = Utils.findOptionalViewAsType(source, R.id.llyt_full, "field 'llytFrame'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFullDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytFrame = null;
  }
}
