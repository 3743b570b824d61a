/*
 * Declares the views of the split-screen PK panel as public final fields, handed in already
 * resolved by the generated subclass and only stored by the constructor. The "Myself" and "Other"
 * fields come in matching pairs (image, gift-rank list, rank-level text, text) for the two sides,
 * with the two SplitPkAnimLayouts as the left and right pair. Two fields are not plain views: the
 * competitor info is a nested binding of its own, and the countdown is reached through a
 * ViewStubProxy whose content exists only after the stub is inflated.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cydero.m95xiu.live2.widget.splitpk.SplitPkAnimLayout;

/**
 * Binding for the split-screen PK panel (layout_split_pk), with the competitor info included as
 * vcCompetitorInfo and the countdown in a view stub. No variables.
 */
public abstract class LayoutSplitPkBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it.
   */
  public final View barrier;

  public final ImageView ivDrawSplitPk;

  /**
   * Paired with ivOtherSplitPk; the same holds for rvMyselfGiftRank/rvOtherGiftRank,
   * tvMyselfRankLevel/tvOtherRankLevel and tvMyselfSplitPk/tvOtherSplitPk.
   */
  public final ImageView ivMyselfSplitPk;

  public final ImageView ivOtherSplitPk;

  public final ImageView ivSplitPkBottomBg;

  public final ImageView ivTreasureBox;

  public final ImageView ivVsGiftRank;

  /**
   * SplitPkAnimLayout is a view type from another package, paired with rightAnimPkSplit.
   */
  public final SplitPkAnimLayout leftAnimPkSplit;

  public final LinearLayout llTimeSplitPk;

  /**
   * One of two Lottie views; lottieToolsPkSplit is the other.
   */
  public final LottieAnimationView lottiePkSplit;

  public final LottieAnimationView lottieToolsPkSplit;

  public final SplitPkAnimLayout rightAnimPkSplit;

  public final ConstraintLayout rlContentSplitPk;

  /**
   * A whole binding for the included competitor-info layout, not a view; that layout's views are
   * reached through its own fields.
   */
  public final LayoutLiveCompetitorInfoBinding vcCompetitorInfo;

  public final RecyclerView rvMyselfGiftRank;

  public final RecyclerView rvOtherGiftRank;

  /**
   * Both seek bars are AppCompatSeekBar, so progress is read and set through the usual SeekBar
   * API.
   */
  public final AppCompatSeekBar sbSplitPk;

  public final AppCompatSeekBar sbSplitPkGiftEarnings;

  public final TextView tvHintSplitPk;

  public final TextView tvMyselfRankLevel;

  public final TextView tvMyselfSplitPk;

  public final TextView tvOtherRankLevel;

  public final TextView tvOtherSplitPk;

  public final TextView tvTimeSplitPk;

  /**
   * Until the stub is inflated, only its ViewStub is available and getRoot and getBinding give
   * null; after inflation the inflated content is reached through this proxy.
   */
  public final ViewStubProxy vsCountdown;

  /**
   * The parameter order must match the subclass's super call exactly, since each argument is
   * assigned to the field of the same name.
   */
  protected LayoutSplitPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barrier,
      ImageView ivDrawSplitPk,
      ImageView ivMyselfSplitPk,
      ImageView ivOtherSplitPk,
      ImageView ivSplitPkBottomBg,
      ImageView ivTreasureBox,
      ImageView ivVsGiftRank,
      SplitPkAnimLayout leftAnimPkSplit,
      LinearLayout llTimeSplitPk,
      LottieAnimationView lottiePkSplit,
      LottieAnimationView lottieToolsPkSplit,
      SplitPkAnimLayout rightAnimPkSplit,
      ConstraintLayout rlContentSplitPk,
      LayoutLiveCompetitorInfoBinding vcCompetitorInfo,
      RecyclerView rvMyselfGiftRank,
      RecyclerView rvOtherGiftRank,
      AppCompatSeekBar sbSplitPk,
      AppCompatSeekBar sbSplitPkGiftEarnings,
      TextView tvHintSplitPk,
      TextView tvMyselfRankLevel,
      TextView tvMyselfSplitPk,
      TextView tvOtherRankLevel,
      TextView tvOtherSplitPk,
      TextView tvTimeSplitPk,
      ViewStubProxy vsCountdown) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivDrawSplitPk = ivDrawSplitPk;
    this.ivMyselfSplitPk = ivMyselfSplitPk;
    this.ivOtherSplitPk = ivOtherSplitPk;
    this.ivSplitPkBottomBg = ivSplitPkBottomBg;
    this.ivTreasureBox = ivTreasureBox;
    this.ivVsGiftRank = ivVsGiftRank;
    this.leftAnimPkSplit = leftAnimPkSplit;
    this.llTimeSplitPk = llTimeSplitPk;
    this.lottiePkSplit = lottiePkSplit;
    this.lottieToolsPkSplit = lottieToolsPkSplit;
    this.rightAnimPkSplit = rightAnimPkSplit;
    this.rlContentSplitPk = rlContentSplitPk;
    this.vcCompetitorInfo = vcCompetitorInfo;
    this.rvMyselfGiftRank = rvMyselfGiftRank;
    this.rvOtherGiftRank = rvOtherGiftRank;
    this.sbSplitPk = sbSplitPk;
    this.sbSplitPkGiftEarnings = sbSplitPkGiftEarnings;
    this.tvHintSplitPk = tvHintSplitPk;
    this.tvMyselfRankLevel = tvMyselfRankLevel;
    this.tvMyselfSplitPk = tvMyselfSplitPk;
    this.tvOtherRankLevel = tvOtherRankLevel;
    this.tvOtherSplitPk = tvOtherSplitPk;
    this.tvTimeSplitPk = tvTimeSplitPk;
    this.vsCountdown = vsCountdown;
  }
}
