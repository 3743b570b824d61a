/*
 * Holds the typed view references and the two bindable variables of the live game screen's
 * binding. A subclass passes every view into the constructor and implements the binding logic. Two
 * of the fields are bindings of included layouts, and four are ViewStubProxy wrappers whose views
 * exist only after the stub is inflated. Every view field is final and is set once in the
 * constructor.
 */
package com.cydero.library.livegame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cydero.library.dobyfunction.widget.CircularProgressBar;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;
import com.cydero.m95xiu.live2.widget.slideview.SlideContentLayout;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;

public abstract class ActivityLiveZgameBinding extends ViewDataBinding {
  public final FrameLayout dragonLayer;

  public final FrameLayout eggLayer;

  public final SlidingLayout slidingLayout;

  public final LinearLayout loadingLayout;

  public final MultiLinearLayout itemList;

  public final CircularProgressBar videoProgress;

  /**
   * Set through the subclass's setViewModel. The subclass reads it when binding and passes it to
   * both included bindings.
   */
  @Bindable
  protected LiveGameViewModel mViewModel;

  /**
   * Set through setActivity. Only the menu binding receives it.
   */
  @Bindable
  protected Live2GameBaseActivity mActivity;

  /**
   * This is the binding of an included layout, not a view. Its root view lies inside
   * contentLayout.
   */
  public final com.cydero.library.livegame.databinding.LivingGameAnchorInfomation2Binding anchorInfoBinding;

  public final SlideContentLayout contentLayout;

  public final com.cydero.library.livegame.databinding.LayoutLiveGameMenuBinding menuBinding;

  public final RelativeLayout webViewLayout;

  public final TextView videoTipText;

  public final View contentHolder;

  /**
   * getBinding on this wrapper stays null until the stub is inflated, so callers must check for
   * null before using it.
   */
  public final ViewStubProxy audienStub;

  public final ViewStubProxy liveInputStub;

  public final ViewStubProxy publicChatStub;

  public final ViewStubProxy sideStub;

  public final View touchView;

  protected ActivityLiveZgameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dragonLayer, FrameLayout eggLayer, SlidingLayout slidingLayout,
      LinearLayout loadingLayout, MultiLinearLayout itemList, CircularProgressBar videoProgress,
      LivingGameAnchorInfomation2Binding anchorInfoBinding, SlideContentLayout contentLayout,
      LayoutLiveGameMenuBinding menuBinding, RelativeLayout webViewLayout, TextView videoTipText,
      View contentHolder, ViewStubProxy audienStub, ViewStubProxy liveInputStub,
      ViewStubProxy publicChatStub, ViewStubProxy sideStub, View touchView) {
    // _localFieldCount fixes how many observable slots updateRegistration may use; the subclass
    // passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragonLayer = dragonLayer;
    this.eggLayer = eggLayer;
    this.slidingLayout = slidingLayout;
    this.loadingLayout = loadingLayout;
    this.itemList = itemList;
    this.videoProgress = videoProgress;
    this.anchorInfoBinding = anchorInfoBinding;
    // Makes this binding the parent of the included one, so a rebind requested by the child is
    // routed through this binding.
    setContainedBinding(this.anchorInfoBinding);
    this.contentLayout = contentLayout;
    this.menuBinding = menuBinding;
    setContainedBinding(this.menuBinding);
    this.webViewLayout = webViewLayout;
    this.videoTipText = videoTipText;
    this.contentHolder = contentHolder;
    this.audienStub = audienStub;
    this.liveInputStub = liveInputStub;
    this.publicChatStub = publicChatStub;
    this.sideStub = sideStub;
    this.touchView = touchView;
  }
}
