/*
 * Binds the broadcast input container and its two text views to LiveBroadcastFragment's fields,
 * casting each to the declared type and throwing an exception if an id is absent from source.
 * unbind may run only once: it forgets the target, then nulls the three fields, and a repeat call
 * throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveBroadcastFragment_ViewBinding implements Unbinder {
  private LiveBroadcastFragment target;

  public LiveBroadcastFragment_ViewBinding(LiveBroadcastFragment target, View source) {
    this.target = target;

    target.mBroadcastParent = Utils.findRequiredViewAsType(source, R.id.input_broadcast_cl, "field 'mBroadcastParent'", ConstraintLayout.class);
    target.mAtWhoTv = Utils.findRequiredViewAsType(source, R.id.input_at_who_tv, "field 'mAtWhoTv'", TextView.class);
    target.mBroadcastTv = Utils.findRequiredViewAsType(source, R.id.input_broadcast_tv, "field 'mBroadcastTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBroadcastParent = null;
    target.mAtWhoTv = null;
    target.mBroadcastTv = null;
  }
}
