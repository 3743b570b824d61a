/*
 * Assigns BaseRoundCornerProgressBar's background, progress and secondary-progress containers from
 * a source view, and unbind clears them again so the bar stops holding those views.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class BaseRoundCornerProgressBar_ViewBinding implements Unbinder {
  private BaseRoundCornerProgressBar target;

  public BaseRoundCornerProgressBar_ViewBinding(BaseRoundCornerProgressBar target, View source) {
    this.target = target;

    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", LinearLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.layoutSecondaryProgress = Utils.findRequiredViewAsType(source, R.id.layout_secondary_progress, "field 'layoutSecondaryProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRoundCornerProgressBar target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the views;
    // the binding can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBackground = null;
    target.layoutProgress = null;
    target.layoutSecondaryProgress = null;
  }
}
