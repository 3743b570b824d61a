/*
 * Holds public final references to the four views of the bottom web window; the generated subclass
 * finds them in the inflated layout and hands them to the constructor, so callers use these fields
 * instead of looking views up.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the room's bottom web window (layout_live_playing_bottom_activities). No variables.
 */
public abstract class LayoutLivePlayingBottomActivitiesBinding extends ViewDataBinding {
  public final FrameLayout flBottomParentWebview;

  public final ImageView imgvClose;

  public final ProgressBar liveWebProgres;

  public final RelativeLayout rlPopWindow;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing is observed, and the root layout itself
   * as rlPopWindow.
   */
  protected LayoutLivePlayingBottomActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottomParentWebview,
      ImageView imgvClose,
      ProgressBar liveWebProgres,
      RelativeLayout rlPopWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomParentWebview = flBottomParentWebview;
    this.imgvClose = imgvClose;
    this.liveWebProgres = liveWebProgres;
    this.rlPopWindow = rlPopWindow;
  }
}
