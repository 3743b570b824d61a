/*
 * Wires MyPrivilegeActivity to its layout. The constructor looks up seven views by id, writes them
 * into the activity's fields, and hooks the level-introduction button and the no-VIP text to the
 * activity's onClick; unbind undoes all of this. The one-argument constructor searches the
 * window's decor view. Lookups go through Utils, whose description strings name the field in the
 * error for a missing or wrongly typed view.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.m95xiu.view.PrivilegeLevelView;
import com.cydero.m95xiu.view.PrivilegeVIPView;

public class MyPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private MyPrivilegeActivity target;

  private View btLevelIntroductionView;
  private View tvNoVipView;

  public MyPrivilegeActivity_ViewBinding(MyPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPrivilegeActivity_ViewBinding(final MyPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    target.llytCurrentPrivilege = Utils.findRequiredViewAsType(source, R.id.llyt_current_privilege, "field 'llytCurrentPrivilege'", LinearLayout.class);
    target.currentPrivilegeGridview = Utils.findRequiredViewAsType(source, R.id.current_privilege_gridview, "field 'currentPrivilegeGridview'", NestedGridView.class);
    target.plvWealth = Utils.findRequiredViewAsType(source, R.id.plv_wealth, "field 'plvWealth'", PrivilegeLevelView.class);
    target.plvStar = Utils.findRequiredViewAsType(source, R.id.plv_star, "field 'plvStar'", PrivilegeLevelView.class);
    // findRequiredView followed by castView is used here, instead of findRequiredViewAsType, so
    // the untyped view can also be kept and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_level_introduction, "field 'btLevelIntroduction' and method 'onClick'");
    target.btLevelIntroduction = Utils.castView(view, R.id.bt_level_introduction, "field 'btLevelIntroduction'", Button.class);
    btLevelIntroductionView = view;
    // The debouncing listener passes the click on to target.onClick, which tells the two clickable
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pvvVip = Utils.findRequiredViewAsType(source, R.id.pvv_vip, "field 'pvvVip'", PrivilegeVIPView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_vip, "field 'tvNoVip' and method 'onClick'");
    target.tvNoVip = Utils.castView(view, R.id.tv_no_vip, "field 'tvNoVip'", TextView.class);
    tvNoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPrivilegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the exception above.
    this.target = null;

    target.llytCurrentPrivilege = null;
    target.currentPrivilegeGridview = null;
    target.plvWealth = null;
    target.plvStar = null;
    target.btLevelIntroduction = null;
    target.pvvVip = null;
    target.tvNoVip = null;

    // The listeners are removed so these views no longer call into the activity after unbind.
    btLevelIntroductionView.setOnClickListener(null);
    btLevelIntroductionView = null;
    tvNoVipView.setOnClickListener(null);
    tvNoVipView = null;
  }
}
