/*
 * ButterKnife binder that, after the base dialog's views are bound, finds the tip text and the
 * three input fields by id in the source view and assigns them to the target fragment's fields.
 * findRequiredViewAsType throws if a view is missing or of another type, so the layout must
 * contain all four ids.
 */
package com.cydero.library.dobyfunction.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;
import com.cydero.library.dobyfunction.R;

public class PersionalDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
  private PersionalDialogFragment target;

  public PersionalDialogFragment_ViewBinding(PersionalDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.et_new_nick = Utils.findRequiredViewAsType(source, R.id.et_new_nick, "field 'et_new_nick'", EditText.class);
    target.et_new_accout = Utils.findRequiredViewAsType(source, R.id.et_new_accout, "field 'et_new_accout'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
  }
}
