/*
 * Exposes the room's input view, its three FrameLayout containers and the RelativeLayout root as
 * final fields, set once by a subclass from views found in the layout. Callers use these
 * references to reach the containers directly.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.widget.InputView;

/**
 * Binding for the room's input area (layout_live_input). No variables.
 */
public abstract class LayoutLiveInputBinding extends ViewDataBinding {
  public final InputView inputview;

  public final FrameLayout liveInputBroadcastParentFl;

  public final FrameLayout liveInputPublicParentFl;

  public final FrameLayout liveInputWhisperParentFl;

  public final RelativeLayout rlLiveInputRoot;

  /**
   * Order is input view, then the broadcast, public and whisper containers, then the root; the
   * three FrameLayouts share a type, so a swap compiles silently.
   */
  protected LayoutLiveInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputView inputview,
      FrameLayout liveInputBroadcastParentFl,
      FrameLayout liveInputPublicParentFl,
      FrameLayout liveInputWhisperParentFl,
      RelativeLayout rlLiveInputRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputview = inputview;
    this.liveInputBroadcastParentFl = liveInputBroadcastParentFl;
    this.liveInputPublicParentFl = liveInputPublicParentFl;
    this.liveInputWhisperParentFl = liveInputWhisperParentFl;
    this.rlLiveInputRoot = rlLiveInputRoot;
  }
}
