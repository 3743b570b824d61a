/*
 * Binds CenterWebDialogFragment's webview and frame fields to the wb_cornor and rl_frame views in
 * the source view, after the base class has done its binding.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;

public class CenterWebDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private CenterWebDialogFragment fragment;

  public CenterWebDialogFragment_ViewBinding(CenterWebDialogFragment target, View source) {
    super(target, source);

    this.fragment = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so both ids must
    // exist in the inflated layout.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_cornor, "field 'webview'", XiuWebView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'mRelativeLayout'", RelativeLayout.class);
  }
}
