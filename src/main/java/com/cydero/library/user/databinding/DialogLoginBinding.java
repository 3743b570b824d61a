/*
 * Abstract base for the login dialog's binding, holding final references to the dialog's views:
 * the top image, the close button, the container layouts, the third-login widget and three text
 * views. The constructor passes the binding component, the root view and the local-field count to
 * ViewDataBinding, then stores each view once. A concrete subclass supplies the views found in the
 * inflated layout.
 */
package com.cydero.library.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.user.widget.ThirdLoginViewV2;

/**
 * Binding for the login dialog (dialog_login). It has no variables; the account-login and
 * third-login texts are set from resources.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  public final ImageView dialogLoginTopIv;

  public final ImageView imgvClose;

  public final LinearLayout llytDialog;

  public final RelativeLayout rootLayout;

  public final ThirdLoginViewV2 tlvLogin;

  public final TextView tvLoginAccount;

  public final TextView tvRegister;

  public final TextView tvThirdLogin;

  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogLoginTopIv, ImageView imgvClose, LinearLayout llytDialog,
      RelativeLayout rootLayout, ThirdLoginViewV2 tlvLogin, TextView tvLoginAccount,
      TextView tvRegister, TextView tvThirdLogin) {
    // The super call must come first. Because the fields are final, this constructor is the only
    // place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLoginTopIv = dialogLoginTopIv;
    this.imgvClose = imgvClose;
    this.llytDialog = llytDialog;
    this.rootLayout = rootLayout;
    this.tlvLogin = tlvLogin;
    this.tvLoginAccount = tvLoginAccount;
    this.tvRegister = tvRegister;
    this.tvThirdLogin = tvThirdLogin;
  }
}
