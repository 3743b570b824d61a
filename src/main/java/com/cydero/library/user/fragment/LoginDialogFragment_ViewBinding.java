/*
 * After the base binding runs, finds LoginDialogFragment's five views in the source view by id and
 * assigns them to its fields. ButterKnife's findRequiredViewAsType throws when an id is missing or
 * the view has another type, and names the field in the message.
 */
package com.cydero.library.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.user.R;
import com.cydero.library.user.widget.ThirdLoginViewV2;

public class LoginDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private LoginDialogFragment target;

  public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // No click listeners are attached here; the fragment sets them itself in onFrameReady.
    target.tlvLogin = Utils.findRequiredViewAsType(source, R.id.tlv_login, "field 'tlvLogin'", ThirdLoginViewV2.class);
    target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.dialog_login_top_iv, "field 'ivTop'", ImageView.class);
  }
}
