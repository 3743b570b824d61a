/*
 * Binds LiveActionMainFragment's expandable area, pager, close and expand images and indicator
 * strip from an inflated layout. Clicks on both images are routed to the fragment's onClick
 * through debouncing listeners. unbind() clears the fields and detaches those listeners.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.CircleViewPager;

public class LiveActionMainFragment_ViewBinding implements Unbinder {
  private LiveActionMainFragment target;

  private View imgvCloseView;

  private View imgvExpandView;

  /**
   * Each required lookup fails with an exception naming the field when the layout lacks that id or
   * the view has a different type.
   */
  public LiveActionMainFragment_ViewBinding(final LiveActionMainFragment target, View source) {
    this.target = target;

    View view;
    target.rlytExpand = Utils.findRequiredViewAsType(source, R.id.rlyt_expand, "field 'rlytExpand'", RelativeLayout.class);
    target.vpAction = Utils.findRequiredViewAsType(source, R.id.vp_acts, "field 'vpAction'", CircleViewPager.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'imgvClose' and method 'onClick'");
    target.imgvClose = Utils.castView(view, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    imgvCloseView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before passing the click
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_expand, "field 'imgvExpand' and method 'onClick'");
    target.imgvExpand = Utils.castView(view, R.id.imgv_expand, "field 'imgvExpand'", ImageView.class);
    imgvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytIndicator = Utils.findRequiredViewAsType(source, R.id.llyt_indicator, "field 'llytIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveActionMainFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytExpand = null;
    target.vpAction = null;
    target.imgvClose = null;
    target.imgvExpand = null;
    target.llytIndicator = null;

    imgvCloseView.setOnClickListener(null);
    imgvCloseView = null;
    imgvExpandView.setOnClickListener(null);
    imgvExpandView = null;
  }
}
