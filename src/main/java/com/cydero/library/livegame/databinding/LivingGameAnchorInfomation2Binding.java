package com.cydero.library.livegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;

/**
 * Binding for the game room's anchor info panel (living_game_anchor_infomation2), included in the
 * game room layout: the panel and its close button.
 */
public abstract class LivingGameAnchorInfomation2Binding extends ViewDataBinding {
  public final ImageView closeButton;

  public final RelativeLayout infoLayout;

  @Bindable
  protected LiveGameViewModel mViewModel;

  protected LivingGameAnchorInfomation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RelativeLayout infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.infoLayout = infoLayout;
  }

  public abstract void setViewModel(LiveGameViewModel viewModel);
}
