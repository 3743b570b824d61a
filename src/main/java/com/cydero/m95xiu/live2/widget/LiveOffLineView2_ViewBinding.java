/*
 * Fills the LiveOffLineView2 fields with views found by id under the view passed to
 * ButterKnife.bind, and clears them again in unbind. The constructor runs every lookup at once, so
 * all ten ids must exist in the inflated layout.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveOffLineView2_ViewBinding implements Unbinder {
  private LiveOffLineView2 target;

  /**
   * source is the root given to ButterKnife.bind, here the parent the layout was inflated into, so
   * the ids are searched across that whole subtree.
   */
  public LiveOffLineView2_ViewBinding(LiveOffLineView2 target, View source) {
    this.target = target;

    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.rl_anchor_recommend_root, "field 'mLlParent'", RelativeLayout.class);
    // Both thumbnails must be ThumbnailView instances in the layout, or the typed lookup throws an
    // IllegalStateException.
    target.mAnchorIv1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_recommend1, "field 'mAnchorIv1'", ThumbnailView.class);
    target.mAnchorIv2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_recommend2, "field 'mAnchorIv2'", ThumbnailView.class);
    target.tv_anchor_recommend1 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend1, "field 'tv_anchor_recommend1'", TextView.class);
    target.tv_anchor_recommend2 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend2, "field 'tv_anchor_recommend2'", TextView.class);
    target.mAnchorNameTv1 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend_name1, "field 'mAnchorNameTv1'", TextView.class);
    target.mAnchorNameTv2 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend_name2, "field 'mAnchorNameTv2'", TextView.class);
    target.mAnchorHotTv1 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend_hot1, "field 'mAnchorHotTv1'", TextView.class);
    target.mAnchorHotTv2 = Utils.findRequiredViewAsType(source, R.id.tv_anchor_recommend_hot2, "field 'mAnchorHotTv2'", TextView.class);
    target.mLastStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_anchor_last_start_time, "field 'mLastStartTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOffLineView2 target = this.target;
    // unbind succeeds only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, LiveOffLineView2 methods that use these fields without null checks, such as hide
    // and show, would throw a NullPointerException.
    target.mLlParent = null;
    target.mAnchorIv1 = null;
    target.mAnchorIv2 = null;
    target.tv_anchor_recommend1 = null;
    target.tv_anchor_recommend2 = null;
    target.mAnchorNameTv1 = null;
    target.mAnchorNameTv2 = null;
    target.mAnchorHotTv1 = null;
    target.mAnchorHotTv2 = null;
    target.mLastStartTimeTv = null;
  }
}
