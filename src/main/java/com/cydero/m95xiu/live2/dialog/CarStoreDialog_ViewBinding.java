/*
 * Binds CarStoreDialog's three car views with Butter Knife after the base binding has filled the
 * inherited fields. The constructor looks each view up by id in source and throws if one is
 * missing or of the wrong type. unbind nulls the three fields once, skips that step on a repeat
 * call, and then always lets the base class unbind.
 */
package com.cydero.m95xiu.live2.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.FullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class CarStoreDialog_ViewBinding extends FullDialogFragment_ViewBinding {

    private CarStoreDialog target;

    public CarStoreDialog_ViewBinding(CarStoreDialog target,View source){
        super(target,source);
        this.target = target;
        target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        target.tv_car_price = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tv_car_price'", TextView.class);
        target.iv_car_name = Utils.findRequiredViewAsType(source, R.id.iv_car_name, "field 'iv_car_name'", ImageView.class);
    }

    @Override
    public void unbind() {
        CarStoreDialog target = this.target;
        // Clearing target first means a second unbind finds null and skips straight to the base
        // unbind.
        if (target != null) {
            this.target = null;
            target.tv_car_name = null;
            target.tv_car_price = null;
            target.iv_car_name = null;
        }
        super.unbind();
    }
}
