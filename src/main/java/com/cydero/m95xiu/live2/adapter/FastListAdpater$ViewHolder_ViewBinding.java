/*
 * Connects FastListAdpater.ViewHolder's tv field to the TextView with id tv_item_talker inside the
 * row view, and clears the field on unbind. The lookup is required, so a row without that id fails
 * here, and a second unbind throws IllegalStateException.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class FastListAdpater$ViewHolder_ViewBinding implements Unbinder {
  private FastListAdpater.ViewHolder target;

  public FastListAdpater$ViewHolder_ViewBinding(FastListAdpater.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_talker, "field 'tv'", TextView.class);
  }

    @Override
    public void unbind() {
        FastListAdpater.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
    }
}
