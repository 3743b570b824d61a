/*
 * Generated ButterKnife binder for NormalRankViewItem that wires its six child views. Each lookup
 * searches the given source view for the id, fails with an error naming the field if the view is
 * absent or cannot be cast, and otherwise writes the cast view into the item's field. unbind nulls
 * the same six fields so the item drops its view references, and because target is cleared first,
 * a second unbind throws.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;

public class NormalRankViewItem_ViewBinding implements Unbinder {
  private NormalRankViewItem target;

  public NormalRankViewItem_ViewBinding(NormalRankViewItem target, View source) {
    this.target = target;

    target.iv_rank_head = Utils.findRequiredViewAsType(source, R.id.iv_rank_head, "field 'iv_rank_head'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    target.view_mark = Utils.findRequiredViewAsType(source, R.id.view_mark, "field 'view_mark'", FamilyMarkView.class);
    target.tv_contribution_value = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'tv_contribution_value'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalRankViewItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rank_head = null;
    target.iv_cover = null;
    target.tv_nickname = null;
    target.tv_none = null;
    target.view_mark = null;
    target.tv_contribution_value = null;
  }
}
