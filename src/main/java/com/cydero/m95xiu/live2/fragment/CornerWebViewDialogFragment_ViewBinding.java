/*
 * Binds CornerWebViewDialogFragment's webview and frame fields to the wb_cornor and rl_frame views
 * in the source view, after the bottom full-screen dialog base has done its binding.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment_ViewBinding;
import com.welraro.android.sdk.widget.CornerWebViewV2;
import com.cydero.library.baselive.R;

public class CornerWebViewDialogFragment_ViewBinding extends BaseBottomFullDialogFragment_ViewBinding {
  private CornerWebViewDialogFragment fragment;

  public CornerWebViewDialogFragment_ViewBinding(CornerWebViewDialogFragment target, View source) {
    super(target, source);

    this.fragment = target;

    // The lookup throws if wb_cornor is absent or not a CornerWebViewV2, or if rl_frame is absent
    // or not a RelativeLayout.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_cornor, "field 'webview'", CornerWebViewV2.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'mRelativeLayout'", RelativeLayout.class);
  }
}
