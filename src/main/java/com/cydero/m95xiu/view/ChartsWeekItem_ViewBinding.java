/*
 * Assigns seven views of a ChartsWeekItem by id from source and nulls them on unbind. iv_head must
 * be a ShapedImageView, and the others must be a plain ImageView or TextView.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.ShapedImageView;

public class ChartsWeekItem_ViewBinding implements Unbinder {
  private ChartsWeekItem target;

  public ChartsWeekItem_ViewBinding(ChartsWeekItem target, View source) {
    this.target = target;

    // A missing view or wrong class raises IllegalStateException naming the field, such as "field
    // 'iv_head'", so any layout used with ChartsWeekItem needs all seven ids.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ShapedImageView.class);
    target.iv_living = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'iv_living'", ImageView.class);
    target.iv_go = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'iv_go'", ImageView.class);
    target.tv_anchor_name = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tv_anchor_name'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChartsWeekItem target = this.target;
    // target is dropped before the fields are cleared, so only the first unbind succeeds and later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.iv_living = null;
    target.iv_go = null;
    target.tv_anchor_name = null;
    target.tv_receive = null;
    target.tv_wait = null;
    target.iv_rank = null;
  }
}
