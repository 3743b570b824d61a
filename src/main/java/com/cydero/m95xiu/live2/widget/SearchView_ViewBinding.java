/*
 * Looks up SearchView's four child views by id, assigns them into its package-private fields, and
 * clears them again in unbind. ButterKnife.bind(this, this) in SearchView reaches this class by
 * its name. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class SearchView_ViewBinding implements Unbinder {
    private SearchView target;

    public SearchView_ViewBinding(SearchView target, View source) {
        this.target = target;

        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_clean= Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean'");
    }

    @Override
    public void unbind() {
        SearchView target = this.target;
        // A second unbind throws, because target is cleared on the first call. After unbind,
        // SearchView's null checks see null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search = null;
        target.tv_cancel = null;
        target.et_search = null;
        target.iv_clean = null;
    }
}
