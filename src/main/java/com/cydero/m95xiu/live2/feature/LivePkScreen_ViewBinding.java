/*
 * Fills LivePkScreen's three view fields from a source view and nulls them again on unbind.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LivePkScreen_ViewBinding implements Unbinder {
  private LivePkScreen target;

  public LivePkScreen_ViewBinding(LivePkScreen target, View source) {
    this.target = target;

    // Looked up without a check, so v_split_border can be null; the two lookups below throw
    // IllegalStateException when the view is missing or of the wrong type.
    target.v_split_border = source.findViewById(R.id.v_split_border);
    target.vs_baping_border = Utils.findRequiredViewAsType(source, R.id.vs_baping_border, "field 'vs_baping_border'", ViewStub.class);
    target.fl_split_parent = Utils.findRequiredViewAsType(source, R.id.fl_split_parent, "field 'fl_split_parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivePkScreen target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_split_border = null;
    target.vs_baping_border = null;
    target.fl_split_parent = null;
  }
}
