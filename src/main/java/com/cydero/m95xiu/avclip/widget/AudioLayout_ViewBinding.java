/*
 * Fills AudioLayout's bound view fields from a source view and clears them again on unbind.
 * findRequiredViewAsType fails when a required id is absent or has the wrong type. After unbind
 * drops the target, a second unbind call throws IllegalStateException.
 */
package com.cydero.m95xiu.avclip.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AudioLayout_ViewBinding implements Unbinder {
  private AudioLayout target;

  public AudioLayout_ViewBinding(AudioLayout target) {
    this(target, target);
  }

  public AudioLayout_ViewBinding(AudioLayout target, View source) {
    this.target = target;

    target.llytFrame = Utils.findRequiredViewAsType(source, R.id.llyt_frame, "field 'llytFrame'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytFrame = null;
    target.tvState = null;
  }
}
