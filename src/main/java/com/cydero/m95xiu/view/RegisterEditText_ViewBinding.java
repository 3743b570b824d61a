/*
 * Binds a RegisterEditText's child views by resource id and sends clicks on its clear and
 * show-password icons to the target's onClick. unbind reverses this and may run only once.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class RegisterEditText_ViewBinding implements Unbinder {
  private RegisterEditText target;
  private View clearIconView;
  private View showPasswordView;

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type.
   * Both icons call the same target.onClick, which receives the clicked view.
   * DebouncingOnClickListener drops rapid repeat clicks.
   */
  public RegisterEditText_ViewBinding(RegisterEditText target, View source) {
    this.target = target;

    target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'onClick'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_show_password, "field 'imgvShowPassword' and method 'onClick'");
    target.imgvShowPassword = Utils.castView(view, R.id.imgv_show_password, "field 'imgvShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgv_flag is optional: if the layout lacks it, imgvFlag is set to null instead of throwing.
    target.imgvFlag = Utils.findOptionalViewAsType(source, R.id.imgv_flag, "field 'imgvFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    RegisterEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_view = null;
    target.iv_clean = null;
    target.imgvShowPassword = null;
    target.imgvFlag = null;

    // Listeners are cleared on the views stored by the constructor, because the target's fields
    // were nulled above.
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
