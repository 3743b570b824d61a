/*
 * Assigns LiveInput2's input view and its whisper, public and broadcast container layouts by
 * looking up each id under the source view and checking its type; a missing or wrongly typed view
 * fails with a message naming the field. unbind sets the same four fields back to null.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.InputView;

public class LiveInput2_ViewBinding implements Unbinder {
  private LiveInput2 target;

  public LiveInput2_ViewBinding(LiveInput2 target, View source) {
    this.target = target;

    target.mInputView = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'mInputView'", InputView.class);
    target.mWhisperParentFl = Utils.findRequiredViewAsType(source, R.id.live_input_whisper_parent_fl, "field 'mWhisperParentFl'", FrameLayout.class);
    target.mPublicParentFl = Utils.findRequiredViewAsType(source, R.id.live_input_public_parent_fl, "field 'mPublicParentFl'", FrameLayout.class);
    target.mBroadcastParentFl = Utils.findRequiredViewAsType(source, R.id.live_input_broadcast_parent_fl, "field 'mBroadcastParentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveInput2 target = this.target;
    // A second unbind returns here, because the first one cleared target.
    if (target == null) {
      return;
    }
    this.target = null;

    target.mInputView = null;
    target.mWhisperParentFl = null;
    target.mPublicParentFl = null;
    target.mBroadcastParentFl = null;
  }
}
