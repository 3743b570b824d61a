/*
 * After the base binding runs, finds ModifyNameDialogFragment's three views by id and assigns them
 * to its fields. A missing id or a wrong view type throws and names the field. The fragment's
 * inflateContent later reassigns the same fields from its own contentView.
 */
package com.cydero.library.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.InputDialogFragment_ViewBinding;
import com.cydero.library.user.R;

public class ModifyNameDialogFragment_ViewBinding extends InputDialogFragment_ViewBinding {
  private ModifyNameDialogFragment target;

  public ModifyNameDialogFragment_ViewBinding(ModifyNameDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_modify_state = Utils.findRequiredViewAsType(source, R.id.tv_modify_state, "field 'tv_modify_state'", TextView.class);
    target.tv_former_nick = Utils.findRequiredViewAsType(source, R.id.tv_former_nick, "field 'tv_former_nick'", TextView.class);
    target.et_new_nick = Utils.findRequiredViewAsType(source, R.id.et_new_nick, "field 'et_new_nick'", EditText.class);
  }
}
