/*
 * Fills SeatView's four view fields from the item view by id and sets them to null on unbind.
 * SeatView's constructor reaches this class through ButterKnife.bind(this, view) by its name. Each
 * lookup throws if an id is absent or the view has the wrong type.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SeatView_ViewBinding implements Unbinder {
    private SeatView target;

    public SeatView_ViewBinding(SeatView target, View source) {
        this.target = target;

        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
        target.tv_seat_price = Utils.findRequiredViewAsType(source, R.id.tv_seat_price, "field 'tv_seat_price'", TextView.class);
        // The checkbox with id cb_seat_bg goes into the field cb_chair; the id and the field name
        // differ.
        target.cb_chair = Utils.findRequiredViewAsType(source, R.id.cb_seat_bg, "field 'cb_chair'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SeatView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, a call to updateSeat reaches null views, and its catch block only logs the
        // resulting error.
        target.tv_user_name = null;
        target.iv_user_img = null;
        target.tv_seat_price = null;
        target.cb_chair = null;
    }
}
