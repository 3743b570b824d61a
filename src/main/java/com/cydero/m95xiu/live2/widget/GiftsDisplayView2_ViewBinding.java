/*
 * Binds the two radio-button fields of GiftsDisplayView2 to the views under source with ids
 * type_gift_radio_btn and type_backpack_radio_btn; Utils.findRequiredViewAsType throws if either
 * is missing. unbind clears both fields and the target reference.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class GiftsDisplayView2_ViewBinding implements Unbinder {
  private GiftsDisplayView2 target;

  public GiftsDisplayView2_ViewBinding(GiftsDisplayView2 target, View source) {
    this.target = target;

    target.mGiftRadioBtn = Utils.findRequiredViewAsType(source, R.id.type_gift_radio_btn, "field 'mGiftRadioBtn'", RadioButton.class);
    target.mBackpackRadioBtn = Utils.findRequiredViewAsType(source, R.id.type_backpack_radio_btn, "field 'mBackpackRadioBtn'", RadioButton.class);
  }

    @Override
    public void unbind() {
        GiftsDisplayView2 target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftRadioBtn = null;
        target.mBackpackRadioBtn = null;
    }
}
