/*
 * Exposes the views of the short-video player page and one bindable view-model slot. A subclass
 * passes every view to the protected constructor, which stores each one in a public final field
 * after the base constructor runs. setViewModel is abstract, while getViewModel only reads the
 * protected mViewModel field. Most fields are standard widgets, but the player, both praise views
 * and the header image use app widget types, and inputStub wraps a ViewStub whose content appears
 * only after inflation.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Generated binding of layout/fragment_av_player.xml: short-video player page
 */
public abstract class FragmentAvPlayerBinding extends ViewDataBinding {
  /**
   * Typed as the app's AvPlayer widget, so its player methods are reachable without a cast.
   */
  @NonNull
  public final com.cydero.m95xiu.avclip.widget.AvPlayer apPlayer;

  @NonNull
  public final android.widget.Button btnBack;

  /**
   * PraiseBtnLayout here and PraiseLayout in plPraise are different types. Passing one where the
   * other is expected does not compile.
   */
  @NonNull
  public final com.cydero.m95xiu.view.praise.PraiseBtnLayout btnPraise;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View headerLayout;

  @NonNull
  public final android.widget.FrameLayout flCommentParent;

  @NonNull
  public final android.widget.FrameLayout flLiving;

  @NonNull
  public final android.widget.TextView fragmentAvPlayerAnchorNickNameTv;

  @NonNull
  public final android.widget.ImageButton fragmentAvPlayerAttendIb;

  @NonNull
  public final android.view.View fragmentAvPlayerBottomLineView;

  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final com.welraro.android.sdk.widget.CircleImageView fragmentAvPlayerHeaderCiv;

  @NonNull
  public final android.widget.ImageView fragmentAvPlayerLivingIv;

  @NonNull
  public final android.widget.TextView fragmentAvPlayerSayTv;

  @NonNull
  public final android.widget.LinearLayout manipulatorLayout;

  @NonNull
  public final com.cydero.m95xiu.view.praise.PraiseLayout plPraise;

  @NonNull
  public final android.widget.RelativeLayout rlSendgift;

  /**
   * A Space from the androidx legacy package. It takes up room in the layout but draws nothing.
   */
  @NonNull
  public final androidx.legacy.widget.Space spStateview;

  @NonNull
  public final android.widget.TextView tvClearCache;

  @NonNull
  public final android.widget.TextView tvComment;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvIsplaying;

  @NonNull
  public final android.widget.TextView tvJump;

  @NonNull
  public final android.widget.TextView tvPause;

  @NonNull
  public final android.widget.TextView tvPraise;

  @NonNull
  public final android.widget.TextView tvRelease;

  @NonNull
  public final android.widget.TextView tvResume;

  /**
   * Despite the tv prefix, this field is an ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final android.widget.ImageView tvSendgift;

  @NonNull
  public final android.widget.ImageView debugImage;

  /**
   * The proxy is assigned at construction, but the input view exists only after its ViewStub is
   * inflated. Before that, getRoot() returns null.
   */
  @NonNull
  public final ViewStubProxy inputStub;

  @Bindable
  protected com.cydero.m95xiu.avclip.vm.AvPlayerViewModel mViewModel;

  /**
   * The arguments are positional and follow the field order. Because the TextView parameters share
   * one type, swapping two of them compiles but binds the wrong views.
   */
  protected FragmentAvPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cydero.m95xiu.avclip.widget.AvPlayer apPlayer,
      android.widget.Button btnBack,
      com.cydero.m95xiu.view.praise.PraiseBtnLayout btnPraise,
      android.view.View headerLayout,
      android.widget.FrameLayout flCommentParent,
      android.widget.FrameLayout flLiving,
      android.widget.TextView fragmentAvPlayerAnchorNickNameTv,
      android.widget.ImageButton fragmentAvPlayerAttendIb,
      android.view.View fragmentAvPlayerBottomLineView,
      android.widget.LinearLayout commentLayout,
      com.welraro.android.sdk.widget.CircleImageView fragmentAvPlayerHeaderCiv,
      android.widget.ImageView fragmentAvPlayerLivingIv,
      android.widget.TextView fragmentAvPlayerSayTv,
      android.widget.LinearLayout manipulatorLayout,
      com.cydero.m95xiu.view.praise.PraiseLayout plPraise,
      android.widget.RelativeLayout rlSendgift,
      androidx.legacy.widget.Space spStateview,
      android.widget.TextView tvClearCache,
      android.widget.TextView tvComment,
      android.widget.TextView tvDescription,
      android.widget.TextView tvIsplaying,
      android.widget.TextView tvJump,
      android.widget.TextView tvPause,
      android.widget.TextView tvPraise,
      android.widget.TextView tvRelease,
      android.widget.TextView tvResume,
      android.widget.ImageView tvSendgift,
      android.widget.ImageView debugImage,
      ViewStubProxy inputStub) {
    // The base constructor must run first. _localFieldCount is forwarded unchanged for the base
    // class's observer bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.apPlayer = apPlayer;
    this.btnBack = btnBack;
    this.btnPraise = btnPraise;
    this.headerLayout = headerLayout;
    this.flCommentParent = flCommentParent;
    this.flLiving = flLiving;
    this.fragmentAvPlayerAnchorNickNameTv = fragmentAvPlayerAnchorNickNameTv;
    this.fragmentAvPlayerAttendIb = fragmentAvPlayerAttendIb;
    this.fragmentAvPlayerBottomLineView = fragmentAvPlayerBottomLineView;
    this.commentLayout = commentLayout;
    this.fragmentAvPlayerHeaderCiv = fragmentAvPlayerHeaderCiv;
    this.fragmentAvPlayerLivingIv = fragmentAvPlayerLivingIv;
    this.fragmentAvPlayerSayTv = fragmentAvPlayerSayTv;
    this.manipulatorLayout = manipulatorLayout;
    this.plPraise = plPraise;
    this.rlSendgift = rlSendgift;
    this.spStateview = spStateview;
    this.tvClearCache = tvClearCache;
    this.tvComment = tvComment;
    this.tvDescription = tvDescription;
    this.tvIsplaying = tvIsplaying;
    this.tvJump = tvJump;
    this.tvPause = tvPause;
    this.tvPraise = tvPraise;
    this.tvRelease = tvRelease;
    this.tvResume = tvResume;
    this.tvSendgift = tvSendgift;
    this.debugImage = debugImage;
    this.inputStub = inputStub;
  }

  /**
   * Abstract, so the concrete binding decides how the view model is stored and whether a rebind
   * follows.
   */
  public abstract void setViewModel(com.cydero.m95xiu.avclip.vm.AvPlayerViewModel viewModel);

  public com.cydero.m95xiu.avclip.vm.AvPlayerViewModel getViewModel() {
    // Returns the field as it stands, which is null until something assigns mViewModel.
    return mViewModel;
  }
}
