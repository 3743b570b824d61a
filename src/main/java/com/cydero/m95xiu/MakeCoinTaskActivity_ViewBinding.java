/*
 * Connects MakeCoinTaskActivity to its layout. The constructor assigns view, tvDailyTask and
 * lvDailyTask on the activity and throws if any view is missing or has the wrong type. unbind only
 * clears the stored reference; the activity's fields keep their views.
 */
package com.cydero.m95xiu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.NestedListView;

public class MakeCoinTaskActivity_ViewBinding implements Unbinder {
    private MakeCoinTaskActivity target;

    public MakeCoinTaskActivity_ViewBinding(MakeCoinTaskActivity target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvDailyTask = Utils.findRequiredViewAsType(source, R.id.tv_daily_task, "field 'tvDailyTask'", TextView.class);
        target.lvDailyTask = Utils.findRequiredViewAsType(source, R.id.lv_daily_task, "field 'lvDailyTask'", NestedListView.class);
    }

    public void unbind() {
        target = null;
    }
}
