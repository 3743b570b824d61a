/*
 * Exposes the views of the link-mic order page: an apply Button, an order TextView, and a refresh
 * layout with a header and list but no footer. FragmentMicrophoneOrderBindingImpl supplies them
 * once, through the protected constructor.
 */
package com.cydero.library.baselive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.refresh.MyClassicsHeader;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;

/**
 * Binding for the link-mic order list (fragment_microphone_order) with its apply button. No
 * variables.
 */
public abstract class FragmentMicrophoneOrderBinding extends ViewDataBinding {
  /**
   * Declared as Button, so the slot assigned to it must hold a Button or a subclass of Button.
   */
  public final Button applyButton;

  public final TextView orderText;

  public final MyClassicsHeader smartHeader;

  public final RecyclerView smartRecyclerview;

  public final MySmartRefreshLayout smartRefreshlayout;

  /**
   * Parameters arrive in field-name order; _localFieldCount is 0 when called from
   * FragmentMicrophoneOrderBindingImpl.
   */
  protected FragmentMicrophoneOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton,
      TextView orderText,
      MyClassicsHeader smartHeader,
      RecyclerView smartRecyclerview,
      MySmartRefreshLayout smartRefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.orderText = orderText;
    this.smartHeader = smartHeader;
    this.smartRecyclerview = smartRecyclerview;
    this.smartRefreshlayout = smartRefreshlayout;
  }
}
