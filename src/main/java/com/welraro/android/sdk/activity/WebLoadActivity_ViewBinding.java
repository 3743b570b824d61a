/*
 * Binds the web_progress view under the given root into webProgress, throwing if it is missing or
 * is not a ProgressBar, and clears the field on unbind.
 */
package com.welraro.android.sdk.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class WebLoadActivity_ViewBinding implements Unbinder {
  private WebLoadActivity target;

  public WebLoadActivity_ViewBinding(WebLoadActivity target, View source) {
    this.target = target;

    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebLoadActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProgress = null;
  }
}
