/*
 * Base binding for dialog_fans_group_explain, with neither variables nor view fields; its
 * constructor simply forwards the component, root and observable-field count to ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/dialog_fans_group_explain.xml: fan club explanation
 */
public abstract class DialogFansGroupExplainBinding extends ViewDataBinding {
  protected DialogFansGroupExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
