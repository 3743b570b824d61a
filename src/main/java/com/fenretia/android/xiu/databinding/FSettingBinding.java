/*
 * Holds direct references to the views of the settings layout so callers can reach them without
 * findViewById. A subclass passes every view to the protected constructor, which stores each one
 * in a public final field after the ViewDataBinding base constructor runs; from then on the
 * references never change. Unlike the other abstract bindings in this package, it declares no
 * @Bindable variables, so there is no data setter or getter, only view access. Five members are
 * ViewStubProxy wrappers whose content exists only once the stub is inflated.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Generated binding of layout/f_setting.xml: settings
 */
public abstract class FSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnExtraHiddenInTestOrOnline;

  @NonNull
  public final android.widget.TextView btnExtraShownWhenNotTest;

  @NonNull
  public final android.widget.TextView btnHiddenInTestOrOnline;

  @NonNull
  public final android.widget.TextView btnHiddenWhenNotTest;

  @NonNull
  public final android.widget.TextView btnShownInTest;

  @NonNull
  public final android.widget.TextView btnShownInTestOrOnline;

  @NonNull
  public final android.widget.TextView btnLayout;

  @NonNull
  public final android.widget.TextView btnNewHand;

  /**
   * From here the seven btnOff fields are ImageButtons rather than TextViews, so only ImageButton
   * and View methods apply to them without a cast.
   */
  @NonNull
  public final android.widget.ImageButton btnOffCar;

  @NonNull
  public final android.widget.ImageButton btnOffComment;

  @NonNull
  public final android.widget.ImageButton btnOffGift;

  @NonNull
  public final android.widget.ImageButton btnOffHide;

  @NonNull
  public final android.widget.ImageButton btnOffKnight;

  @NonNull
  public final android.widget.ImageButton btnOffPraise;

  @NonNull
  public final android.widget.ImageButton btnOffSound;

  /**
   * Declared after the btnOff group rather than beside the other btnShown fields. The constructor
   * follows this declaration order, not name order.
   */
  @NonNull
  public final android.widget.TextView btnShownWhenNotTest;

  @NonNull
  public final android.widget.TextView btnYouthMode;

  /**
   * Typed as a plain View, so any method of a more specific widget needs a cast by the caller.
   */
  @NonNull
  public final android.view.View dobyStatusbarTitleHolderId;

  /**
   * The only GridLayout in this binding. The field holds the container itself.
   */
  @NonNull
  public final android.widget.GridLayout glTestGame;

  /**
   * The line fields are independent plain Views. Their numbering skips some values, for example
   * there is no line5 field, so a field cannot be assumed to exist just because its neighbours do.
   */
  @NonNull
  public final android.view.View line10;

  @NonNull
  public final android.view.View line11;

  @NonNull
  public final android.view.View line12;

  @NonNull
  public final android.view.View line4;

  @NonNull
  public final android.view.View line6;

  @NonNull
  public final android.view.View line7;

  @NonNull
  public final android.view.View line8;

  @NonNull
  public final android.view.View line9;

  /**
   * A ViewStubProxy, not the view itself. The proxy is always assigned, but the layout behind it
   * exists only after its ViewStub is inflated. Check isInflated() or go through getViewStub()
   * before touching its contents.
   */
  @NonNull
  public final ViewStubProxy liveChatStyle;

  @NonNull
  public final android.widget.LinearLayout llSetting;

  /**
   * A second stub proxy. Its getRoot() returns null until the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy lowAnim;

  @NonNull
  public final android.widget.RelativeLayout rlAnimate;

  @NonNull
  public final android.widget.RelativeLayout rlCar;

  /**
   * Sits between rlCar and rlCleanCache in both declaration and constructor order, so the
   * positional constructor arguments are not alphabetical here either.
   */
  @NonNull
  public final android.widget.RelativeLayout rlShownInTest;

  @NonNull
  public final android.widget.RelativeLayout rlCleanCache;

  @NonNull
  public final android.widget.RelativeLayout rlComment;

  @NonNull
  public final android.widget.RelativeLayout rlHide;

  @NonNull
  public final android.widget.RelativeLayout rlKnight;

  @NonNull
  public final android.widget.RelativeLayout rlModifyPass;

  @NonNull
  public final android.widget.RelativeLayout rlPraise;

  @NonNull
  public final android.widget.RelativeLayout rlRemind;

  @NonNull
  public final android.widget.RelativeLayout rlSound;

  /**
   * Like liveChatStyle and lowAnim, this and the next two proxies hold no inflated view until
   * their ViewStub is inflated.
   */
  @NonNull
  public final ViewStubProxy showStudio;

  @NonNull
  public final ViewStubProxy switchTest;

  @NonNull
  public final ViewStubProxy switchWebIO;

  /**
   * Also a plain View, so the binding offers no typed access to anything inside it.
   */
  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final android.widget.TextView tvBanner;

  @NonNull
  public final android.widget.TextView tvChangeLanguage;

  @NonNull
  public final android.widget.TextView tvCleanCache;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvHide;

  @NonNull
  public final android.widget.TextView tvKnight;

  @NonNull
  public final android.widget.TextView tvOffCar;

  @NonNull
  public final android.widget.TextView tvOffGift;

  @NonNull
  public final android.widget.TextView tvOffSound;

  @NonNull
  public final android.widget.TextView tvPraise;

  @NonNull
  public final android.widget.TextView tvRemind;

  @NonNull
  public final android.widget.TextView tvSwitch;

  @NonNull
  public final android.widget.TextView tvTest;

  @NonNull
  public final android.widget.TextView tvTvChangeLanguage;

  @NonNull
  public final android.widget.TextView tvTvCleanCache;

  @NonNull
  public final android.view.View vBannerLine;

  @NonNull
  public final android.view.View vLine1;

  @NonNull
  public final android.view.View vLine2;

  @NonNull
  public final android.view.View vLine3;

  @NonNull
  public final android.view.View vLine4;

  @NonNull
  public final android.view.View vLine5;

  /**
   * The constructor takes three base arguments followed by 66 views, all by position in field
   * order. Many share a type, so swapping two TextViews such as tvOffCar and tvOffGift still
   * compiles but wires the wrong views.
   */
  protected FSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnExtraHiddenInTestOrOnline,
      android.widget.TextView btnExtraShownWhenNotTest,
      android.widget.TextView btnHiddenInTestOrOnline,
      android.widget.TextView btnHiddenWhenNotTest,
      android.widget.TextView btnShownInTest,
      android.widget.TextView btnShownInTestOrOnline,
      android.widget.TextView btnLayout,
      android.widget.TextView btnNewHand,
      android.widget.ImageButton btnOffCar,
      android.widget.ImageButton btnOffComment,
      android.widget.ImageButton btnOffGift,
      android.widget.ImageButton btnOffHide,
      android.widget.ImageButton btnOffKnight,
      android.widget.ImageButton btnOffPraise,
      android.widget.ImageButton btnOffSound,
      android.widget.TextView btnShownWhenNotTest,
      android.widget.TextView btnYouthMode,
      android.view.View dobyStatusbarTitleHolderId,
      android.widget.GridLayout glTestGame,
      android.view.View line10,
      android.view.View line11,
      android.view.View line12,
      android.view.View line4,
      android.view.View line6,
      android.view.View line7,
      android.view.View line8,
      android.view.View line9,
      ViewStubProxy liveChatStyle,
      android.widget.LinearLayout llSetting,
      ViewStubProxy lowAnim,
      android.widget.RelativeLayout rlAnimate,
      android.widget.RelativeLayout rlCar,
      android.widget.RelativeLayout rlShownInTest,
      android.widget.RelativeLayout rlCleanCache,
      android.widget.RelativeLayout rlComment,
      android.widget.RelativeLayout rlHide,
      android.widget.RelativeLayout rlKnight,
      android.widget.RelativeLayout rlModifyPass,
      android.widget.RelativeLayout rlPraise,
      android.widget.RelativeLayout rlRemind,
      android.widget.RelativeLayout rlSound,
      ViewStubProxy showStudio,
      ViewStubProxy switchTest,
      ViewStubProxy switchWebIO,
      android.view.View titleBar,
      android.widget.TextView tvBanner,
      android.widget.TextView tvChangeLanguage,
      android.widget.TextView tvCleanCache,
      android.widget.TextView tvComment,
      android.widget.TextView tvHide,
      android.widget.TextView tvKnight,
      android.widget.TextView tvOffCar,
      android.widget.TextView tvOffGift,
      android.widget.TextView tvOffSound,
      android.widget.TextView tvPraise,
      android.widget.TextView tvRemind,
      android.widget.TextView tvSwitch,
      android.widget.TextView tvTest,
      android.widget.TextView tvTvChangeLanguage,
      android.widget.TextView tvTvCleanCache,
      android.view.View vBannerLine,
      android.view.View vLine1,
      android.view.View vLine2,
      android.view.View vLine3,
      android.view.View vLine4,
      android.view.View vLine5) {
    // Java requires the base call first. _localFieldCount is forwarded unchanged so
    // ViewDataBinding can size its bookkeeping for observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores one argument reference in the matching field. Nothing is validated, so a
    // null or mismatched view is kept exactly as given.
    this.btnExtraHiddenInTestOrOnline = btnExtraHiddenInTestOrOnline;
    this.btnExtraShownWhenNotTest = btnExtraShownWhenNotTest;
    this.btnHiddenInTestOrOnline = btnHiddenInTestOrOnline;
    this.btnHiddenWhenNotTest = btnHiddenWhenNotTest;
    this.btnShownInTest = btnShownInTest;
    this.btnShownInTestOrOnline = btnShownInTestOrOnline;
    this.btnLayout = btnLayout;
    this.btnNewHand = btnNewHand;
    this.btnOffCar = btnOffCar;
    this.btnOffComment = btnOffComment;
    this.btnOffGift = btnOffGift;
    this.btnOffHide = btnOffHide;
    this.btnOffKnight = btnOffKnight;
    this.btnOffPraise = btnOffPraise;
    this.btnOffSound = btnOffSound;
    this.btnShownWhenNotTest = btnShownWhenNotTest;
    this.btnYouthMode = btnYouthMode;
    this.dobyStatusbarTitleHolderId = dobyStatusbarTitleHolderId;
    this.glTestGame = glTestGame;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line4 = line4;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.liveChatStyle = liveChatStyle;
    this.llSetting = llSetting;
    this.lowAnim = lowAnim;
    this.rlAnimate = rlAnimate;
    this.rlCar = rlCar;
    this.rlShownInTest = rlShownInTest;
    this.rlCleanCache = rlCleanCache;
    this.rlComment = rlComment;
    this.rlHide = rlHide;
    this.rlKnight = rlKnight;
    this.rlModifyPass = rlModifyPass;
    this.rlPraise = rlPraise;
    this.rlRemind = rlRemind;
    this.rlSound = rlSound;
    this.showStudio = showStudio;
    this.switchTest = switchTest;
    this.switchWebIO = switchWebIO;
    this.titleBar = titleBar;
    this.tvBanner = tvBanner;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvCleanCache = tvCleanCache;
    this.tvComment = tvComment;
    this.tvHide = tvHide;
    this.tvKnight = tvKnight;
    this.tvOffCar = tvOffCar;
    this.tvOffGift = tvOffGift;
    this.tvOffSound = tvOffSound;
    this.tvPraise = tvPraise;
    this.tvRemind = tvRemind;
    this.tvSwitch = tvSwitch;
    this.tvTest = tvTest;
    this.tvTvChangeLanguage = tvTvChangeLanguage;
    this.tvTvCleanCache = tvTvCleanCache;
    this.vBannerLine = vBannerLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
  }
}
