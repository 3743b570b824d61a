/*
 * Binds the single empty-list text view of LiveAudienceFragment2 from its layout and clears it
 * again on unbind. A missing id makes binding throw an exception, and a second unbind throws
 * IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveAudienceFragment2_ViewBinding implements Unbinder {
  private LiveAudienceFragment2 target;

  public LiveAudienceFragment2_ViewBinding(LiveAudienceFragment2 target, View source) {
    this.target = target;

    target.tvAudinece = Utils.findRequiredViewAsType(source, R.id.tv_audinece, "field 'tvAudinece'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAudienceFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudinece = null;
  }
}
