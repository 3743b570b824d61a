/*
 * Base binding for dialog_fans_group_not_joined, exposing no variables or view fields;
 * construction passes the component, root view and observable-field count through to
 * ViewDataBinding.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding of layout/dialog_fans_group_not_joined.xml: fan club join prompt
 */
public abstract class DialogFansGroupNotJoinedBinding extends ViewDataBinding {
  protected DialogFansGroupNotJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
