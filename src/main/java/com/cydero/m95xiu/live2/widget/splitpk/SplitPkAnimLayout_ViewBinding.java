/*
 * Connects SplitPkAnimLayout's three annotated fields to views in its inflated layout, reached by
 * ButterKnife.bind(this, this) through this class's name. Each lookup throws if the id is absent
 * or the view has another type.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SplitPkAnimLayout_ViewBinding implements Unbinder {
  private SplitPkAnimLayout target;

  public SplitPkAnimLayout_ViewBinding(SplitPkAnimLayout target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_split_pk_tools_anim_image, "field 'mRlContent'", MoveRelativeLayout.class);
    target.mCircleIv = Utils.findRequiredViewAsType(source, R.id.circle, "field 'mCircleIv'", ImageView.class);
    target.mSplitPkToolsAnimImage = Utils.findRequiredViewAsType(source, R.id.split_pk_tools_anim_image, "field 'mSplitPkToolsAnimImage'", SplitPkToolsAnimImage.class);
  }

  @Override
  public void unbind() {
    SplitPkAnimLayout target = this.target;
    // unbind() clears the fields once; calling it again is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mCircleIv = null;
    target.mSplitPkToolsAnimImage = null;
  }
}
