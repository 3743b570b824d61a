/*
 * Extends the parent binding, so the base frame field is bound first, and then binds the three
 * checkbox views. These lookups are required, so a layout missing any of the ids throws during
 * binding.
 */
package com.welraro.android.sdk.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.R;

public class CheckBoxDialog_ViewBinding extends FullDialogFragment_ViewBinding {
  private CheckBoxDialog target;

  public CheckBoxDialog_ViewBinding(CheckBoxDialog target, View source) {
    super(target, source);
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCbTip = Utils.findRequiredViewAsType(source, R.id.tv_cb_tip, "field 'tvCbTip'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }
}
