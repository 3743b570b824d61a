/*
 * Declares a binding for a layout that holds one RecyclerView. It is typed against the general
 * BaseViewModel and IBaseView, so any implementations of those types can be bound to it. The
 * constructor forwards to ViewDataBinding and stores the list.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;

public abstract class LayoutLikeLoginBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BaseViewModel viewModel;

  @Bindable
  protected IBaseView baseView;

  protected LayoutLikeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
