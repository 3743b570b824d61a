/*
 * Connects a MyAwardActivity to its layout for ButterKnife. The constructor finds seven views by
 * id under the given root, casts them where a specific type is declared, and stores them in the
 * activity's matching fields. A missing id makes the lookup throw with the field named in the
 * message. unbind sets the same seven fields back to null, and no listeners are involved. Only the
 * first unbind succeeds, because it nulls target.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.NestedListView;

public class MyAwardActivity_ViewBinding implements Unbinder {
    private MyAwardActivity target;

    public MyAwardActivity_ViewBinding(MyAwardActivity myAwardActivity, View view) {
        this.target = myAwardActivity;
        myAwardActivity.llShowImg = Utils.findRequiredViewAsType(view, R.id.ll_show_img, "field 'llShowImg'", LinearLayout.class);
        // view1 and view2 are plain View fields, so they need no type check.
        myAwardActivity.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
        myAwardActivity.tvFreshTask = Utils.findRequiredViewAsType(view, R.id.tv_fresh_task, "field 'tvFreshTask'", TextView.class);
        myAwardActivity.lvFreshTask = Utils.findRequiredViewAsType(view, R.id.lv_fresh_task, "field 'lvFreshTask'", NestedListView.class);
        myAwardActivity.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
        myAwardActivity.tvDailyTask = Utils.findRequiredViewAsType(view, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
        myAwardActivity.lvDailyTask = Utils.findRequiredViewAsType(view, R.id.lv_daily_task, "field 'lvDailyTask'", NestedListView.class);
    }

    @Override
    public void unbind() {
        MyAwardActivity myAwardActivity = this.target;
        // A non-null target marks the binding as still active; clearing it first makes any later
        // call throw.
        if (myAwardActivity != null) {
            this.target = null;
            myAwardActivity.llShowImg = null;
            myAwardActivity.view1 = null;
            myAwardActivity.tvFreshTask = null;
            myAwardActivity.lvFreshTask = null;
            myAwardActivity.view2 = null;
            myAwardActivity.tvDailyTask = null;
            myAwardActivity.lvDailyTask = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
