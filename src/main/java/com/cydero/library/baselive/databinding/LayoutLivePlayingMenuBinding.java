/*
 * Holds typed references to the views of a live-playing menu layout, plus two bindable variables:
 * a view model and a menu object. A concrete subclass passes the already-cast views into the
 * constructor, which stores them in final fields. The subclass also implements the two abstract
 * setters and turns changes into view updates.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.feature.LiveMenu2;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.progressImageView.ProgressImageView;

public abstract class LayoutLivePlayingMenuBinding extends ViewDataBinding {
  public final FrameLayout privateChatLayout;

  public final ProgressImageView avatarView;

  public final ImageView chatIconView;

  public final ImageView giftIconView;

  public final ImageView shareIconView;

  public final TextView appleTextView;

  public final ImageView shortcutIconView;

  public final RelativeLayout rootLayout;

  public final TextView appleLabelView;

  public final TextView shortcutCountView;

  public final View whisperRedTipView;

  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * Written by the subclass's setMenu. That setter also marks the binding dirty and schedules a
   * rebind, so the click listeners are attached again for the new menu.
   */
  @Bindable
  protected LiveMenu2 mMenu;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
   * arrive already cast from the array of mapped views.
   */
  protected LayoutLivePlayingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout privateChatLayout, ProgressImageView avatarView, ImageView chatIconView,
      ImageView giftIconView, ImageView shareIconView, TextView appleTextView,
      ImageView shortcutIconView, RelativeLayout rootLayout, TextView appleLabelView,
      TextView shortcutCountView, View whisperRedTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateChatLayout = privateChatLayout;
    this.avatarView = avatarView;
    this.chatIconView = chatIconView;
    this.giftIconView = giftIconView;
    this.shareIconView = shareIconView;
    this.appleTextView = appleTextView;
    this.shortcutIconView = shortcutIconView;
    this.rootLayout = rootLayout;
    this.appleLabelView = appleLabelView;
    this.shortcutCountView = shortcutCountView;
    this.whisperRedTipView = whisperRedTipView;
  }

  public abstract void setViewModel(LiveViewModel viewModel);

  public abstract void setMenu(LiveMenu2 menu);
}
