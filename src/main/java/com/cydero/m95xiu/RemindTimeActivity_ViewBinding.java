/*
 * Binds RemindTimeActivity's nine views: the switch and the two time rows are bound both as fields
 * and as click sources with debounced listeners that forward to onClick, while the other six are
 * only assigned to fields. unbind nulls every field and detaches the three listeners.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class RemindTimeActivity_ViewBinding implements Unbinder {
  private RemindTimeActivity target;

  /**
   * The three click sources are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewIbRemind;

  private View viewRlStartTime;

  private View viewRlEndTime;

  public RemindTimeActivity_ViewBinding(final RemindTimeActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as field and click source: findRequiredView fetches it and castView
    // types it, and the description text names the field and method in the error raised if the id
    // is missing or of another type.
    view = Utils.findRequiredView(source, R.id.ib_remind, "field 'ibRemind' and method 'onClick'");
    target.ibRemind = Utils.castView(view, R.id.ib_remind, "field 'ibRemind'", ImageButton.class);
    viewIbRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSetExplain = Utils.findRequiredViewAsType(source, R.id.ll_set_explain, "field 'llSetExplain'", LinearLayout.class);
    // Divider lines are bound as plain View, so no cast is needed.
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binding order follows the fields' declaration order in RemindTimeActivity, not the order of
    // use.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    RemindTimeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibRemind = null;
    target.llSetExplain = null;
    target.line3 = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.line1 = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.line2 = null;

    // Listeners are removed through the kept references, so this step does not depend on the
    // target's fields that were just cleared.
    viewIbRemind.setOnClickListener(null);
    viewIbRemind = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;
  }
}
