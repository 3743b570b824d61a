/*
 * Binds ChooseCityView's five views and routes taps on tv_location to its onClick, then undoes
 * both in unbind.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ChooseCityView_ViewBinding implements Unbinder {
  private ChooseCityView target;

  private View locationView;

  public ChooseCityView_ViewBinding(final ChooseCityView target, View source) {
    this.target = target;

    View view;
    // tv_location is first fetched as a plain View so the same reference can be cast into the
    // field and kept in locationView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    locationView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap on the label dismisses and selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_up_indicator = Utils.findRequiredViewAsType(source, R.id.iv_up_indicator, "field 'iv_up_indicator'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    // ll is bound as a plain View, with no class check.
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    target.rlytCity = Utils.findRequiredViewAsType(source, R.id.rlyt_city, "field 'rlytCity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.iv_up_indicator = null;
    target.rl = null;
    target.ll = null;
    target.rlytCity = null;

    // The listener is removed through the saved reference because the target's tv_location field
    // has already been nulled above.
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
