/*
 * Generated ButterKnife binder for NormalUserItem that assigns its six child views by id, failing
 * with an error that names the field when a required view is missing or has the wrong type. unbind
 * nulls the six fields and throws if called a second time.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class NormalUserItem_ViewBinding implements Unbinder {
  private NormalUserItem target;

  public NormalUserItem_ViewBinding(NormalUserItem target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    target.iv_gift_cover = Utils.findRequiredViewAsType(source, R.id.iv_gift_cover, "field 'iv_gift_cover'", ImageView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // v_line is a plain View, so it is looked up without a type check or cast.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    NormalUserItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nick_name = null;
    target.iv_gift = null;
    target.iv_gift_cover = null;
    target.tv_send = null;
    target.v_line = null;
  }
}
