/*
 * Generated ButterKnife binder that fills the picker's three @BindView fields from the inflated
 * view tree and clears them again on unbind.
 */
package com.cydero.m95xiu.live2.widget.studio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveStudioBeautyLvPickerView_ViewBinding implements Unbinder {
  private LiveStudioBeautyLvPickerView target;

  public LiveStudioBeautyLvPickerView_ViewBinding(LiveStudioBeautyLvPickerView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type, so a layout lacking
    // any of these views fails during binding rather than later.
    target.ll_5lv_parent = Utils.findRequiredViewAsType(source, R.id.ll_5lv_parent, "field 'll_5lv_parent'", ViewGroup.class);
    target.sb_beauty_seeker = Utils.findRequiredViewAsType(source, R.id.sb_beauty_seeker, "field 'sb_beauty_seeker'", SeekBar.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveStudioBeautyLvPickerView target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_5lv_parent = null;
    target.sb_beauty_seeker = null;
    target.tv_show = null;
  }
}
