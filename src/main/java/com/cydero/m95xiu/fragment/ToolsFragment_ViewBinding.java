/*
 * Binds ToolsFragment's lv_tools field to the ListView with id lv_tools inside the given source
 * view, failing if that view is missing. unbind clears the field and drops the fragment reference,
 * and may run only once.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class ToolsFragment_ViewBinding implements Unbinder {
    private ToolsFragment target;

    public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
        this.target = target;

        target.lv_tools = Utils.findRequiredViewAsType(source, R.id.lv_tools, "field 'lv_tools'", ListView.class);
    }

    @Override
    public void unbind() {
        ToolsFragment target = this.target;
        // A second unbind call throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_tools = null;
    }
}
