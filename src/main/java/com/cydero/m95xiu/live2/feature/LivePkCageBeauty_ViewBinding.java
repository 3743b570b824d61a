/*
 * Binds and unbinds the two views of LivePkCageBeauty for ButterKnife: the constructor looks up
 * the tool image and countdown text in the source view by id and type, and unbind sets both fields
 * back to null.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.splitpk.SplitPkToolsAnimImage;

public class LivePkCageBeauty_ViewBinding implements Unbinder {
  private LivePkCageBeauty target;

  public LivePkCageBeauty_ViewBinding(LivePkCageBeauty target, View source) {
    this.target = target;

    target.mSplitPkToolsAnimImage = Utils.findRequiredViewAsType(source, R.id.split_pk_tools_anim_image, "field 'mSplitPkToolsAnimImage'", SplitPkToolsAnimImage.class);
    target.tcCountDown = Utils.findRequiredViewAsType(source, R.id.layout_beauty_water_countdown_tv, "field 'tcCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePkCageBeauty target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplitPkToolsAnimImage = null;
    target.tcCountDown = null;
  }
}
