/*
 * Connects PrivilegeVIPView's annotated fields to the child views found in the source view, and
 * sends bt_vip taps through a debouncing listener to the view's onClick. unbind undoes this once:
 * it nulls the fields and detaches the listener.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;

public class PrivilegeVIPView_ViewBinding implements Unbinder {
  private PrivilegeVIPView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewBtVip;

  @UiThread
  public PrivilegeVIPView_ViewBinding(final PrivilegeVIPView target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error if the id is missing or the view has another type; the text
    // names the field in that error.
    target.tv_vip_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tv_vip_title'", TextView.class);
    target.tvVipDescription = Utils.findRequiredViewAsType(source, R.id.tv_vip_description, "field 'tvVipDescription'", TextView.class);
    target.vip_gridview = Utils.findRequiredViewAsType(source, R.id.vip_gridview, "field 'vip_gridview'", NestedGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_vip, "field 'bt_vip' and method 'onClick'");
    target.bt_vip = Utils.castView(view, R.id.bt_vip, "field 'bt_vip'", Button.class);
    viewBtVip = view;
    // The debouncing listener filters out rapid repeat taps before passing a tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgvPrivilege = Utils.findRequiredViewAsType(source, R.id.imgv_privilege, "field 'imgvPrivilege'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeVIPView target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vip_title = null;
    target.tvVipDescription = null;
    target.vip_gridview = null;
    target.bt_vip = null;
    target.imgvPrivilege = null;

    viewBtVip.setOnClickListener(null);
    viewBtVip = null;
  }
}
