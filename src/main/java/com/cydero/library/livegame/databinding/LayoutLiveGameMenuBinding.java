/*
 * Declares the view references and three bindable variables of the live game menu's binding, and
 * leaves setMenu, setViewModel and setActivity to a subclass. The live game screen's binding calls
 * setViewModel and setActivity on it during its own bind pass; setMenu is not called from that
 * pass.
 */
package com.cydero.library.livegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;

public abstract class LayoutLiveGameMenuBinding extends ViewDataBinding {
  public final TextView labelText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final RelativeLayout rootLayout;

  public final LinearLayout containerLayout;

  @Bindable
  protected LiveGameMenu2 mMenu;

  @Bindable
  protected LiveGameViewModel mViewModel;

  @Bindable
  protected Live2GameBaseActivity mActivity;

  protected LayoutLiveGameMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView firstIcon, ImageView secondIcon, RelativeLayout rootLayout,
      LinearLayout containerLayout) {
    // The view fields are final, so every one must be passed in here and none can be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
  }

  public abstract void setMenu(LiveGameMenu2 menu);

  public abstract void setViewModel(LiveGameViewModel viewModel);

  public abstract void setActivity(Live2GameBaseActivity activity);
}
