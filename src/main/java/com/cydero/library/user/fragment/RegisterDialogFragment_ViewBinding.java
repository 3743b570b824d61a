/*
 * After the base binding runs, binds RegisterDialogFragment's three views and sends clicks on
 * iv_register and iv_close to target.onClick. A missing id or a wrong view type throws and names
 * the field.
 */
package com.cydero.library.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.user.R;

public class RegisterDialogFragment_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private RegisterDialogFragment target;

  private View registerView;

  public RegisterDialogFragment_ViewBinding(final RegisterDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Finding and casting are separate steps so the raw view can be kept in registerView and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_register, "field 'iv_register'");
    target.iv_register = Utils.castView(view, R.id.iv_register, "field 'iv_register'", ImageView.class);
    registerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posts to
    // the view has run, so a quick double tap opens the login route only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close is wired to target.onClick the same way; ll_outer is bound without a click listener.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_outer = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'll_outer'", LinearLayout.class);
  }
}
