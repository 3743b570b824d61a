/*
 * Looks up the verification-code field, get-code button and content text of a
 * RelieveBindPhoneDialogFragment by id and assigns them to its fields, after the
 * InputDialogFragment binding has bound the base views. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;

public class RelieveBindPhoneDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
  private RelieveBindPhoneDialogFragment target;

  public RelieveBindPhoneDialogFragment_ViewBinding(RelieveBindPhoneDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.bt_get_code = Utils.findRequiredViewAsType(source, R.id.bt_get_code, "field 'bt_get_code'", Button.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }
}
