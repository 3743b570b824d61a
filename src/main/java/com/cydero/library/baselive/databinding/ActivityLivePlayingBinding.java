/*
 * Declares typed references to the views of the live playing screen layout and its two bindable
 * variables; ActivityLivePlayingBindingImpl holds the binding logic. Plain views are stored
 * directly. Deferred sections are held as ViewStubProxy objects, whose real views and child
 * bindings exist only after inflation. The constructor takes every reference already resolved and
 * stores it in a final field, so each field is set once and the parameter order must match the
 * order in which the subclass passes its cast entries. The subclass setters write the two
 * protected variables, mLiveViewModel and mLiveActivity, and executeBindings reads them.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cydero.m95xiu.live2.animationplayer.AnimationLayout;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.ConnectingTextview;
import com.cydero.m95xiu.live2.widget.LivePlayingPagerLayout;
import com.cydero.m95xiu.live2.widget.ShareConstraintLayout;
import com.cydero.m95xiu.live2.widget.VideoLayout;
import com.cydero.m95xiu.live2.widget.slideview.SlideContentLayout;
import com.cydero.m95xiu.live2.widget.slideview.SlidingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLivePlayingBinding extends ViewDataBinding {
  /**
   * Each plain view field below is final and assigned once in the constructor, so a field never
   * points at a different view after setup.
   */
  public final AnimationLayout animationLayout;

  /**
   * When bindings run, this button receives both a top margin derived from the anchor's
   * carousel-room state and the activity's click listener.
   */
  public final ImageButton closeButton;

  public final FrameLayout chairAnimParent;

  public final FrameLayout collectionParent;

  public final FrameLayout dragonParent;

  public final FrameLayout eggParent;

  public final FrameLayout heightLevelAnimParent;

  /**
   * This and the other FrameLayout containers get no bound values in this binding; they are
   * exposed only so other code can reach them.
   */
  public final LivePlayingPagerLayout playingPager;

  public final FrameLayout redpackParent;

  public final FrameLayout slideParent;

  public final Guideline centerHorizontalGuideline;

  /**
   * On a full rebind, this view is told which child ids act as its content, slide and video views.
   * It is one of the views found through a layout tag rather than an id.
   */
  public final SlidingLayout slidingLayout;

  /**
   * It gets the same listener instance as closeButton, so taps on either view reach the same
   * LiveActivity handler.
   */
  public final ImageView clickImageView;

  public final LinearLayout loadingLayout;

  public final SlideContentLayout slideContentLayout;

  public final ShareConstraintLayout shareConstraintLayout;

  public final RelativeLayout videoSubitemLayout;

  /**
   * This is the root view of the layout, taken from slot 0 of the bindings array.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its height switches between two dimension resources depending on whether the anchor is in a
   * carousel room; an absent model or anchor picks the normal one.
   */
  public final Space infoHeightSpace;

  /**
   * No bound value is applied to this Space or to splitPkSpace and videoSpace; only
   * infoHeightSpace has its height driven by data.
   */
  public final Space menuSpace;

  public final Space splitPkSpace;

  public final Space videoSpace;

  public final ConnectingTextview connectingTextView;

  /**
   * Set visible only in debug builds and GONE otherwise, on each full rebind.
   */
  public final TextView tipTextView;

  public final View splitBorderView;

  public final View contentHolderView;

  public final View steadyHolderView;

  /**
   * Its id is also passed to slidingLayout as the video view, so both refer to the same widget.
   */
  public final VideoLayout videoLayout;

  /**
   * Each ViewStubProxy wraps a ViewStub. getBinding() stays null until that stub is inflated, so
   * code reaching into a stub's views or binding must check isInflated() or null first.
   */
  public final ViewStubProxy actionStub;

  public final ViewStubProxy activitiesStub;

  public final ViewStubProxy audienceStub;

  public final ViewStubProxy bapingBorderStub;

  public final ViewStubProxy beautyStub;

  public final ViewStubProxy beautyWaterCountdownStub;

  public final ViewStubProxy bottomWindowStub;

  /**
   * This stub receives both the activity and the view model when it is already inflated at rebind
   * time; most other stubs get no variables from this binding.
   */
  public final ViewStubProxy chairStub;

  public final ViewStubProxy comboStub;

  public final ViewStubProxy danmuStub;

  public final ViewStubProxy fansStub;

  public final ViewStubProxy festivalStub;

  public final ViewStubProxy giftStub;

  public final ViewStubProxy giftComboStub;

  public final ViewStubProxy guardStub;

  public final ViewStubProxy heartRainStub;

  public final ViewStubProxy liveInputStub;

  public final ViewStubProxy lottieCarStub;

  public final ViewStubProxy lottieHeaderStub;

  public final ViewStubProxy lottiePkStub;

  /**
   * This stub and splitPkStub receive the view model, but not the activity, and only if already
   * inflated when the rebind runs.
   */
  public final ViewStubProxy menuStub;

  public final ViewStubProxy pkStub;

  public final ViewStubProxy publicChatMainStub;

  public final ViewStubProxy sideStub;

  public final ViewStubProxy splitPkStub;

  public final ViewStubProxy splitPkLimitStub;

  public final ViewStubProxy talentNextStub;

  public final ViewStubProxy whisperTipsStub;

  /**
   * Read in executeBindings to pick the anchor-dependent dimensions and forwarded into some
   * inflated stub bindings. It sits in observable slot 0, so its property changes trigger rebinds.
   */
  @Bindable
  protected LiveViewModel mLiveViewModel;

  /**
   * Unlike mLiveViewModel it is not observed: assigning a new activity triggers a rebind, but
   * changes inside the activity do not.
   */
  @Bindable
  protected LiveActivity mLiveActivity;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, the slot used by the view model.
   */
  protected ActivityLivePlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationLayout animationLayout, ImageButton closeButton, FrameLayout chairAnimParent,
      FrameLayout collectionParent, FrameLayout dragonParent, FrameLayout eggParent,
      FrameLayout heightLevelAnimParent, LivePlayingPagerLayout playingPager,
      FrameLayout redpackParent, FrameLayout slideParent, Guideline centerHorizontalGuideline,
      SlidingLayout slidingLayout, ImageView clickImageView, LinearLayout loadingLayout,
      SlideContentLayout slideContentLayout, ShareConstraintLayout shareConstraintLayout,
      RelativeLayout videoSubitemLayout, SmartRefreshLayout refreshLayout, Space infoHeightSpace,
      Space menuSpace, Space splitPkSpace, Space videoSpace, ConnectingTextview connectingTextView,
      TextView tipTextView, View splitBorderView, View contentHolderView, View steadyHolderView,
      VideoLayout videoLayout, ViewStubProxy actionStub, ViewStubProxy activitiesStub,
      ViewStubProxy audienceStub, ViewStubProxy bapingBorderStub, ViewStubProxy beautyStub,
      ViewStubProxy beautyWaterCountdownStub, ViewStubProxy bottomWindowStub,
      ViewStubProxy chairStub, ViewStubProxy comboStub, ViewStubProxy danmuStub,
      ViewStubProxy fansStub, ViewStubProxy festivalStub, ViewStubProxy giftStub,
      ViewStubProxy giftComboStub, ViewStubProxy guardStub, ViewStubProxy heartRainStub,
      ViewStubProxy liveInputStub, ViewStubProxy lottieCarStub, ViewStubProxy lottieHeaderStub,
      ViewStubProxy lottiePkStub, ViewStubProxy menuStub, ViewStubProxy pkStub,
      ViewStubProxy publicChatMainStub, ViewStubProxy sideStub, ViewStubProxy splitPkStub,
      ViewStubProxy splitPkLimitStub, ViewStubProxy talentNextStub,
      ViewStubProxy whisperTipsStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.closeButton = closeButton;
    this.chairAnimParent = chairAnimParent;
    this.collectionParent = collectionParent;
    this.dragonParent = dragonParent;
    this.eggParent = eggParent;
    this.heightLevelAnimParent = heightLevelAnimParent;
    this.playingPager = playingPager;
    this.redpackParent = redpackParent;
    this.slideParent = slideParent;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.slidingLayout = slidingLayout;
    this.clickImageView = clickImageView;
    this.loadingLayout = loadingLayout;
    this.slideContentLayout = slideContentLayout;
    this.shareConstraintLayout = shareConstraintLayout;
    this.videoSubitemLayout = videoSubitemLayout;
    this.refreshLayout = refreshLayout;
    this.infoHeightSpace = infoHeightSpace;
    this.menuSpace = menuSpace;
    this.splitPkSpace = splitPkSpace;
    this.videoSpace = videoSpace;
    this.connectingTextView = connectingTextView;
    this.tipTextView = tipTextView;
    this.splitBorderView = splitBorderView;
    this.contentHolderView = contentHolderView;
    this.steadyHolderView = steadyHolderView;
    this.videoLayout = videoLayout;
    // The stub proxies are stored as given; the subclass links each one back to the containing
    // binding after this constructor returns.
    this.actionStub = actionStub;
    this.activitiesStub = activitiesStub;
    this.audienceStub = audienceStub;
    this.bapingBorderStub = bapingBorderStub;
    this.beautyStub = beautyStub;
    this.beautyWaterCountdownStub = beautyWaterCountdownStub;
    this.bottomWindowStub = bottomWindowStub;
    this.chairStub = chairStub;
    this.comboStub = comboStub;
    this.danmuStub = danmuStub;
    this.fansStub = fansStub;
    this.festivalStub = festivalStub;
    this.giftStub = giftStub;
    this.giftComboStub = giftComboStub;
    this.guardStub = guardStub;
    this.heartRainStub = heartRainStub;
    this.liveInputStub = liveInputStub;
    this.lottieCarStub = lottieCarStub;
    this.lottieHeaderStub = lottieHeaderStub;
    this.lottiePkStub = lottiePkStub;
    this.menuStub = menuStub;
    this.pkStub = pkStub;
    this.publicChatMainStub = publicChatMainStub;
    this.sideStub = sideStub;
    this.splitPkStub = splitPkStub;
    this.splitPkLimitStub = splitPkLimitStub;
    this.talentNextStub = talentNextStub;
    this.whisperTipsStub = whisperTipsStub;
  }
}
