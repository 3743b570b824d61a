/*
 * Binds LiveActs2's five panel views and is reached through ButterKnife.bind in
 * LiveActs2.bindViews. The constructor looks each view up in source and assigns it to the target's
 * field; unbind nulls those fields.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveActs2_ViewBinding implements Unbinder {
  private LiveActs2 target;

  public LiveActs2_ViewBinding(LiveActs2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // needs all five views.
    target.rlytActions = Utils.findRequiredViewAsType(source, R.id.rlyt_actions, "field 'rlytActions'", RelativeLayout.class);
    target.imgvAction = Utils.findRequiredViewAsType(source, R.id.imgv_action, "field 'imgvAction'", ImageView.class);
    target.rlytHeadline = Utils.findRequiredViewAsType(source, R.id.rlyt_headline, "field 'rlytHeadline'", RelativeLayout.class);
    target.imgvHeadline = Utils.findRequiredViewAsType(source, R.id.imgv_headline, "field 'imgvHeadline'", ImageView.class);
    target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveActs2 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytActions = null;
    target.imgvAction = null;
    target.rlytHeadline = null;
    target.imgvHeadline = null;
    target.tvHeadline = null;
  }
}
