/*
 * Connects MyToolsActivity to its layout. The constructor finds nine views by id and stores them
 * in the activity's fields. It then attaches debouncing click listeners to two more views, the
 * look-tools button and the PK explain text, which have no field and route to the activity's
 * onClick. The one-argument form searches the window's decor view. unbind nulls the fields,
 * removes both listeners, and can run only once.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;

public class MyToolsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private MyToolsActivity target;

  /**
   * These two views have no field in the activity, so this class keeps them in order to clear
   * their listeners later.
   */
  private View btnLookToolsView;
  private View tvToolsPkExplainView;

  public MyToolsActivity_ViewBinding(MyToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyToolsActivity_ViewBinding(final MyToolsActivity target, View source) {
    this.target = target;

    View view;
    target.llNoTools = Utils.findRequiredViewAsType(source, R.id.ll_no_tools, "field 'llNoTools'", LinearLayout.class);
    target.tvToolsVip = Utils.findRequiredViewAsType(source, R.id.tv_tools_vip, "field 'tvToolsVip'", TextView.class);
    target.gvToolsVip = Utils.findRequiredViewAsType(source, R.id.gv_tools_vip, "field 'gvToolsVip'", NestedGridView.class);
    target.tvToolsActivity = Utils.findRequiredViewAsType(source, R.id.tv_tools_activity, "field 'tvToolsActivity'", TextView.class);
    target.gvToolsActivity = Utils.findRequiredViewAsType(source, R.id.gv_tools_activity, "field 'gvToolsActivity'", NestedGridView.class);
    target.tvToolsSpend = Utils.findRequiredViewAsType(source, R.id.tv_tools_spend, "field 'tvToolsSpend'", TextView.class);
    target.gvToolsSpend = Utils.findRequiredViewAsType(source, R.id.gv_tools_spend, "field 'gvToolsSpend'", NestedGridView.class);
    target.rlToolsPk = Utils.findRequiredViewAsType(source, R.id.rl_tools_pk, "field 'rlToolsPk'", RelativeLayout.class);
    target.gvToolsPk = Utils.findRequiredViewAsType(source, R.id.gv_tools_pk, "field 'gvToolsPk'", NestedGridView.class);
    // findRequiredView without a cast is enough here, since only the click listener is needed.
    view = Utils.findRequiredView(source, R.id.btn_look_tools, "method 'onClick'");
    btnLookToolsView = view;
    // Clicks are passed on to target.onClick, which checks the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tools_pk_explain, "method 'onClick'");
    tvToolsPkExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.llNoTools = null;
    target.tvToolsVip = null;
    target.gvToolsVip = null;
    target.tvToolsActivity = null;
    target.gvToolsActivity = null;
    target.tvToolsSpend = null;
    target.gvToolsSpend = null;
    target.rlToolsPk = null;
    target.gvToolsPk = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    btnLookToolsView.setOnClickListener(null);
    btnLookToolsView = null;
    tvToolsPkExplainView.setOnClickListener(null);
    tvToolsPkExplainView = null;
  }
}
