/*
 * Binds ActiviteDialog's two text views from the inflated view with ButterKnife, after the parent
 * class binds its own views. Every lookup is required, so a layout missing tv_content or tv_1
 * makes binding throw an exception that names the field.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class ActiviteDialog_ViewBinding extends FullDialogFragment_ViewBinding {
  private ActiviteDialog target;

  public ActiviteDialog_ViewBinding(ActiviteDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvTip'", TextView.class);
  }
}
