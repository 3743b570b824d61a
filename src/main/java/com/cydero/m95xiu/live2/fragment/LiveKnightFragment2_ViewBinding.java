/*
 * Wires the views of a LiveKnightFragment2 to its fields. The constructor looks up tv_knight and
 * btn_open_knight in the source view and sends debounced clicks on the button to target.onClick.
 * unbind clears those fields and the listener. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveKnightFragment2_ViewBinding implements Unbinder {
  private LiveKnightFragment2 target;

  private View buttonView;

  public LiveKnightFragment2_ViewBinding(final LiveKnightFragment2 target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here with a message that names the
    // field.
    target.tvKnight = Utils.findRequiredViewAsType(source, R.id.tv_knight, "field 'tvKnight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_knight, "field 'btnOpenKnight' and method 'onClick'");
    target.btnOpenKnight = Utils.castView(view, R.id.btn_open_knight, "field 'btnOpenKnight'", TextView.class);
    // Kept so unbind can still reach the button and detach its listener after the target's field
    // has been nulled.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveKnightFragment2 target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnight = null;
    target.btnOpenKnight = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
