/*
 * Common base type for the clip player's features. It adds nothing to BaseFragmentFeature and only
 * passes the fragment, parent activity, data binding and root view up to it.
 */
package com.cydero.m95xiu.avclip.feature;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.dobyfunction.base.BaseFragmentFeature;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;

public abstract class BaseAvClipFeature<T extends ViewDataBinding> extends BaseFragmentFeature<T> {

    public BaseAvClipFeature(BaseMVVMFragment fragment, BaseMVVMAvtivity mParent, T binding, View rootView) {
        super(fragment, mParent, binding, rootView);
    }
}
