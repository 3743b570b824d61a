/*
 * Binds the close button, the web view container and the title of LiveDragonHelpDialogFragment to
 * its fields, casting each to the declared type and throwing an exception if an id is missing from
 * source. unbind forgets the target and then nulls the three fields, and calling it a second time
 * throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveDragonHelpDialogFragment_ViewBinding implements Unbinder {
  private LiveDragonHelpDialogFragment target;

  public LiveDragonHelpDialogFragment_ViewBinding(LiveDragonHelpDialogFragment target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.fl_webview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'fl_webview'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDragonHelpDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.fl_webview = null;
    target.tv_title = null;
  }
}
