/*
 * Finds the send-dynamic image view, stores it in the activity's field, and forwards its clicks to
 * the activity's onClick. The view is also kept in sendView so unbind can remove the listener as
 * well as clear the field. Unbinding a second time throws.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class DynamicActivityV2_ViewBinding implements Unbinder {
  private DynamicActivityV2 target;

  private View sendView;

  public DynamicActivityV2_ViewBinding(final DynamicActivityV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_send_dynamic, "field 'ivSendDynamic' and method 'onClick'");
    target.ivSendDynamic = Utils.castView(view, R.id.iv_send_dynamic, "field 'ivSendDynamic'", ImageView.class);
    sendView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the editor
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSendDynamic = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
