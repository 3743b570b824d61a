/*
 * Binds LiveAnchorInfo2's views: six typed views plus the cage view. The cage view also gets a
 * debounced click listener that forwards to target.onClick, and it is kept in a field so unbind
 * can detach that listener after nulling every target field.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveAnchorInfo2_ViewBinding implements Unbinder {
  private LiveAnchorInfo2 target;

  /**
   * Kept apart from target.mCageView because unbind nulls that field first but still needs the
   * view to remove the listener.
   */
  private View cageView;

  public LiveAnchorInfo2_ViewBinding(final LiveAnchorInfo2 target, View source) {
    this.target = target;

    View view;
    target.mReceiveCionTv = Utils.findRequiredViewAsType(source, R.id.tv_make_coin, "field 'mReceiveCionTv'", TextView.class);
    target.mAttentionBtn = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'mAttentionBtn'", TextView.class);
    target.mTalentShowAttentionBtn = Utils.findRequiredViewAsType(source, R.id.btn_talent_show_title_attention, "field 'mTalentShowAttentionBtn'", TextView.class);
    target.mInfoRelayout = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mInfoRelayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_anchor_id, "field 'tvId'", TextView.class);
    // The description string names both the field and the onClick method for the error ButterKnife
    // raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_view_living_anchor_cage_view, "field 'mCageView' and method 'onClick'");
    target.mCageView = view;
    cageView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the previous click
    // is released, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorInfo2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiveCionTv = null;
    target.mAttentionBtn = null;
    target.mTalentShowAttentionBtn = null;
    target.mInfoRelayout = null;
    target.tvName = null;
    target.tvId = null;
    target.mCageView = null;

    // Removing the listener stops the view from keeping the target reachable through the anonymous
    // click class.
    cageView.setOnClickListener(null);
    cageView = null;
  }
}
