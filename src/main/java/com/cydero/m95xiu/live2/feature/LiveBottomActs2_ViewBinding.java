/*
 * Connects LiveBottomActs2 to its inflated pop-up layout. The constructor looks up the panel,
 * progress bar, WebView container and close button, and sends close clicks to target.onClick.
 * unbind reverses this once, clearing the fields and the listener.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveBottomActs2_ViewBinding implements Unbinder {
  private LiveBottomActs2 target;

  private View closeView;

  public LiveBottomActs2_ViewBinding(final LiveBottomActs2 target, View source) {
    this.target = target;

    // The findRequired lookups throw if a view is missing or has the wrong type, so the layout
    // must contain all four ids.
    target.rl_pop_window = Utils.findRequiredViewAsType(source, R.id.rl_pop_window, "field 'rl_pop_window'", RelativeLayout.class);
    target.live_webProgres = Utils.findRequiredViewAsType(source, R.id.live_webProgres, "field 'live_webProgres'", ProgressBar.class);
    target.fl_bottom_parent_webview = Utils.findRequiredViewAsType(source, R.id.fl_bottom_parent_webview, "field 'fl_bottom_parent_webview'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'imgvClose' and method 'onClick'");
    target.imgvClose = Utils.castView(view, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    // Kept so unbind can remove the click listener.
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBottomActs2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_pop_window = null;
    target.live_webProgres = null;
    target.fl_bottom_parent_webview = null;
    target.imgvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
