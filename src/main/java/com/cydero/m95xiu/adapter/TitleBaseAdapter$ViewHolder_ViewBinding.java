/*
 * Binds tv_title of a TitleBaseAdapter.ViewHolder by id, throwing if the view is absent or is not
 * a TextView. unbind clears the holder reference first, then the field.
 */
package com.cydero.m95xiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class TitleBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TitleBaseAdapter.ViewHolder holder;

  public TitleBaseAdapter$ViewHolder_ViewBinding(TitleBaseAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBaseAdapter.ViewHolder target = this.holder;
    this.holder = null;
    if (target != null) {
      target.tv_title = null;
    }
  }
}
