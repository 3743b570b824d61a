/*
 * Wires the btn_pay view of a MainActivity to its onClick method and removes that wiring again on
 * unbind. The target is held until unbind, and a second unbind is rejected.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnPay;

  /**
   * Uses the window's decor view as the root, so btn_pay must exist somewhere in the activity's
   * content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap forwards only one
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw. Clearing the listener stops the button from
   * referencing the activity afterwards.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
