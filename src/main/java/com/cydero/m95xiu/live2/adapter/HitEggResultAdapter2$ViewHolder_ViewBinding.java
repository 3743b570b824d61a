/*
 * Wires HitEggResultAdapter2.ViewHolder's three fields to the gift icon, skewed count text and
 * gift name views inside a result row, and nulls all three fields on unbind. Each lookup is
 * required, so a row layout missing any of these ids fails while the binding is being constructed.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.widget.SkewTextView;

public class HitEggResultAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HitEggResultAdapter2.ViewHolder target;

  public HitEggResultAdapter2$ViewHolder_ViewBinding(HitEggResultAdapter2.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.iv_gift_icon = Utils.findRequiredViewAsType(source, R.id.iv_gift_icon, "field 'iv_gift_icon'", ImageView.class);
    target.stv_count = Utils.findRequiredViewAsType(source, R.id.stv_count, "field 'stv_count'", SkewTextView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
  }

    @Override
    public void unbind() {
        HitEggResultAdapter2.ViewHolder target = this.target;
        // Clearing target before the fields are nulled makes a second unbind throw instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_gift_icon = null;
        target.stv_count = null;
        target.tv_gift_name = null;
    }
}
