/*
 * Holds final references to two image views, two RelativeLayout groups and one headline text view,
 * assigned once by a subclass that finds them in the inflated layout so callers need not search
 * the tree.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the room's activity entries (layout_live_playing_activies). No variables.
 */
public abstract class LayoutLivePlayingActiviesBinding extends ViewDataBinding {
  public final ImageView imgvAction;

  public final ImageView imgvHeadline;

  public final RelativeLayout rlytActions;

  public final RelativeLayout rlytHeadline;

  public final TextView tvHeadline;

  /**
   * Arguments map in field order: action image, headline image, actions group, headline group,
   * headline text. The two images and the two groups share types, so a swap still compiles.
   */
  protected LayoutLivePlayingActiviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvAction,
      ImageView imgvHeadline,
      RelativeLayout rlytActions,
      RelativeLayout rlytHeadline,
      TextView tvHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAction = imgvAction;
    this.imgvHeadline = imgvHeadline;
    this.rlytActions = rlytActions;
    this.rlytHeadline = rlytHeadline;
    this.tvHeadline = tvHeadline;
  }
}
