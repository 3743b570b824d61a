/*
 * Binds MyFansActivity's tvFansTip field to the tv_fans_tip TextView under the given root for
 * ButterKnife, and unbind clears it again. A second unbind throws, because target is already null.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    public MyFansActivity_ViewBinding(MyFansActivity myFansActivity, View view) {
        this.target = myFansActivity;
        // Throws when the id is missing or the view found is not a TextView.
        myFansActivity.tvFansTip = Utils.findRequiredViewAsType(view, R.id.tv_fans_tip, "field 'tvFansTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFansActivity myFansActivity = this.target;
        if (myFansActivity != null) {
            this.target = null;
            myFansActivity.tvFansTip = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
