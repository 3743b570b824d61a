/*
 * Looks up the three views BigImageFragment needs in a given source view and writes them into its
 * fields, then sets those fields back to null on unbind.
 */
package com.welraro.android.sdk.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.widget.ScaleImageView;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so the layout must contain all three ids.
    target.mScaleImgView = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'mScaleImgView'", ScaleImageView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_img, "field 'mPb'", ProgressBar.class);
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tv_reload'", TextView.class);
  }

  @Override
  public void unbind() {
    BigImageFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScaleImgView = null;
    target.mPb = null;
    target.tv_reload = null;
  }
}
