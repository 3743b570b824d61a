/*
 * Binds PayWebLoadActivity's four view fields by id from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root. Each lookup throws an
 * exception naming the field if the id is missing or has another type. unbind nulls target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.cj.xinhai.show.pay.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.xinhai.show.pay.R;

public class PayWebLoadActivity_ViewBinding implements Unbinder {
  private PayWebLoadActivity target;

  public PayWebLoadActivity_ViewBinding(PayWebLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWebLoadActivity_ViewBinding(PayWebLoadActivity target, View source) {
    this.target = target;

    target.tvActivityCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_center_title, "field 'tvActivityCenterTitle'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PayWebLoadActivity target = this.target;
    // Guards against clearing fields on a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityCenterTitle = null;
    target.tvCenterTitle = null;
    target.flWebview = null;
    target.webProgress = null;
  }
}
