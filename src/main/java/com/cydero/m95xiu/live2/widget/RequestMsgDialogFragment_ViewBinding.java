/*
 * Extends the base dialog's binding, so the inherited views are bound first; then it binds edtvMsg
 * and tvTip. It does not override unbind, so these two fields are left set after unbinding.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class RequestMsgDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
  private RequestMsgDialogFragment target;

  public RequestMsgDialogFragment_ViewBinding(RequestMsgDialogFragment target, View source) {
    // The super call must come first so the base dialog's fields are ready before the subclass
    // fields.
    super(target, source);

    this.target = target;

    target.edtvMsg = Utils.findRequiredViewAsType(source, R.id.edtv_msg, "field 'edtvMsg'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }
}
