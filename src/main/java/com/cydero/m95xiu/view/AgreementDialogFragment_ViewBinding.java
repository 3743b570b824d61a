/*
 * Looks up the dialog's title, container, web view frame and both buttons in the inflated source
 * and assigns them to the fragment's fields; unbind clears them again. No clicks are wired here,
 * because initFrame sets the listeners itself.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
  private AgreementDialogFragment target;

  public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvTitle'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.fl_webview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'fl_webview'", FrameLayout.class);
    target.btnNot = Utils.findRequiredViewAsType(source, R.id.btn_not, "field 'btnNot'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
  }

  @Override
  public void unbind() {
    AgreementDialogFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_container = null;
    target.fl_webview = null;
    target.btnNot = null;
    target.btnAgree = null;

  }
}
