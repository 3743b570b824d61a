/*
 * Binds FansGroupSettingActivity's views from the inflated layout and routes clicks on three rows
 * to its onClick. The constructor fills the three display fields and attaches a
 * DebouncingOnClickListener to each clickable row. It also keeps each row view so that unbind can
 * detach the listeners later. unbind nulls the activity's view fields and the stored rows, and it
 * may run only once.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FansGroupSettingActivity_ViewBinding implements Unbinder {
  private FansGroupSettingActivity target;

  private View viewModifyFansGroupName;

  private View viewModifyFansGroupHead;

  private View viewFansGroupBadge;

  public FansGroupSettingActivity_ViewBinding(final FansGroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so the
    // layout must contain all three views.
    target.tvFansGroupName = Utils.findRequiredViewAsType(source, R.id.tv_fans_group_name, "field 'tvFansGroupName'", TextView.class);
    target.imgvFansHead = Utils.findRequiredViewAsType(source, R.id.imgv_fans_head, "field 'imgvFansHead'", ImageView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_modify_fans_group_name, "method 'onClick'");
    viewModifyFansGroupName = view;
    // Debouncing drops a click that arrives too soon after a previous one, and every row forwards
    // to the same onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_modify_fans_group_head, "method 'onClick'");
    viewModifyFansGroupHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_fans_group_badge, "method 'onClick'");
    viewFansGroupBadge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FansGroupSettingActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFansGroupName = null;
    target.imgvFansHead = null;
    target.tvBadge = null;

    viewModifyFansGroupName.setOnClickListener(null);
    viewModifyFansGroupName = null;
    viewModifyFansGroupHead.setOnClickListener(null);
    viewModifyFansGroupHead = null;
    viewFansGroupBadge.setOnClickListener(null);
    viewFansGroupBadge = null;
  }
}
