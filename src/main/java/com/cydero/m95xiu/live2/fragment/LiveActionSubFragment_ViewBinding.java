/*
 * Binds LiveActionSubFragment's web-view container from the required rlyt_webview id, failing if
 * the id is missing. unbind() nulls that field, and a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveActionSubFragment_ViewBinding implements Unbinder {
  private LiveActionSubFragment target;

  public LiveActionSubFragment_ViewBinding(LiveActionSubFragment target, View source) {
    this.target = target;

    target.rlytWebView = Utils.findRequiredViewAsType(source, R.id.rlyt_webview, "field 'rlytWebView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveActionSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytWebView = null;
  }
}
