/*
 * Holds final references to four views, including the layout's own FrameLayout root as rootLayout,
 * so callers can reach the ring and button without lookups. A subclass resolves them once and
 * passes them to the constructor.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.widget.RingProgressBar;

/**
 * Binding for the gift combo button (layout_live_gift_combo): the count icon, the plus button and
 * the countdown ring. No variables.
 */
public abstract class LayoutLiveGiftComboBinding extends ViewDataBinding {
  public final ImageButton comboButton;

  public final ImageView comboCountImage;

  /**
   * A project widget type; the layout must declare this class for the subclass's cast to succeed.
   */
  public final RingProgressBar countdownProgressBar;

  public final FrameLayout rootLayout;

  protected LayoutLiveGiftComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton comboButton,
      ImageView comboCountImage,
      RingProgressBar countdownProgressBar,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboButton = comboButton;
    this.comboCountImage = comboCountImage;
    this.countdownProgressBar = countdownProgressBar;
    this.rootLayout = rootLayout;
  }
}
