/*
 * Looks up the car page's Lottie view, car grid and category list by id and stores them in the
 * fragment, failing if any is missing or of the wrong type. unbind nulls all three and throws if
 * it is called a second time.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view_car, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_car, "field 'mGridView'", NestedGridView.class);
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.mLottieAnimationView = null;
    target.mGridView = null;
    target.lv_title = null;
  }
}
