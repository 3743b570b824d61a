/*
 * Connects a MyAccountsActivity to its layout through ButterKnife. The constructor finds the list
 * view and the add button under the given root view. It stores the list in the activity's prtList
 * field and sends debounced clicks on the button to the activity's onClick. unbind reverses both
 * steps, and it works only once per binding.
 */
package com.cydero.m95xiu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.view.NestedListView;

public class MyAccountsActivity_ViewBinding implements Unbinder {
    private MyAccountsActivity target;
    private View viewTvAdd;

    public MyAccountsActivity_ViewBinding(final MyAccountsActivity myAccountsActivity, View view) {
        this.target = myAccountsActivity;
        myAccountsActivity.prtList = Utils.findRequiredViewAsType(view, R.id.prt_list, "field 'prtList'", NestedListView.class);
        View tvAdd = Utils.findRequiredView(view, R.id.tv_add, "method 'onClick'");
        this.viewTvAdd = tvAdd;
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myAccountsActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountsActivity myAccountsActivity = this.target;
        if (myAccountsActivity != null) {
            this.target = null;
            myAccountsActivity.prtList = null;
            // The listener is removed because the anonymous listener holds a reference to the
            // activity, and the button would otherwise keep it.
            this.viewTvAdd.setOnClickListener(null);
            this.viewTvAdd = null;
            return;
        }
        // Reached on a second unbind call, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
