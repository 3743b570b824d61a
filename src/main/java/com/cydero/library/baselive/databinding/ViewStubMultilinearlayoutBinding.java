/*
 * Base binding for a layout with a MultiLinearLayout root; it exposes no views or variables.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewStubMultilinearlayoutBinding extends ViewDataBinding {
    protected ViewStubMultilinearlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
