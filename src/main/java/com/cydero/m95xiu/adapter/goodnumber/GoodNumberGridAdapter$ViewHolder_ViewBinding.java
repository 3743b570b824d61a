/*
 * Binds the three views of a good-number grid cell into GoodNumberGridAdapter.ViewHolder and
 * releases them. The constructor resolves each view by id in the cell. unbind nulls the target
 * first, so a second call throws instead of clearing twice.
 */
package com.cydero.m95xiu.adapter.goodnumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class GoodNumberGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodNumberGridAdapter.ViewHolder target;

    public GoodNumberGridAdapter$ViewHolder_ViewBinding(GoodNumberGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // bt_number is looked up as a TextView, so its layout view must be one, or the lookup
        // fails with a message naming the field.
        target.bt_number = Utils.findRequiredViewAsType(source, R.id.bt_number, "field 'bt_number'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.bt_buy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'bt_buy'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodNumberGridAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_number = null;
        target.tv_price = null;
        target.bt_buy = null;
    }
}
