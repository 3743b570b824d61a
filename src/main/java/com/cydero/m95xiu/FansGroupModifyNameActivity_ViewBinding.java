/*
 * Finds the old-name text view and the name input under the given root view and stores them on
 * FansGroupModifyNameActivity; a missing id makes the lookup throw. unbind clears the target
 * reference and nulls both fields. Because the target is null after the first call, unbind is
 * meant to run only once.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FansGroupModifyNameActivity_ViewBinding implements Unbinder {

    private FansGroupModifyNameActivity target;

    public FansGroupModifyNameActivity_ViewBinding(FansGroupModifyNameActivity target, View source) {
        this.target = target;

        target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
        target.edtvFansGroupName = Utils.findRequiredViewAsType(source, R.id.edtv_fans_group_name, "field 'edtvFansGroupName'", EditText.class);
    }

    @Override
    public void unbind() {
        FansGroupModifyNameActivity target = this.target;

        this.target = null;

        target.tvOld = null;
        target.edtvFansGroupName = null;
    }
}
