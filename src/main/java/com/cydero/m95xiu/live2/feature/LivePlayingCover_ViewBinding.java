/*
 * Binds tnvNext of LivePlayingCover from an inflated view and nulls it on unbind.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.TalentNextView;

public class LivePlayingCover_ViewBinding implements Unbinder {
  private LivePlayingCover target;

  public LivePlayingCover_ViewBinding(LivePlayingCover target, View source) {
    this.target = target;

    // Throws IllegalStateException if tnv_next is missing or not a TalentNextView.
    target.tnvNext = Utils.findRequiredViewAsType(source, R.id.tnv_next, "field 'tnvNext'", TalentNextView.class);
  }

  @Override
  public void unbind() {
    LivePlayingCover target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tnvNext = null;
  }
}
