/*
 * Connects the activity's view fields to views in the given source tree by id. Each lookup fails
 * fast when a view is missing or has the wrong type. The one-shot button and the reload link route
 * clicks to the activity's onClick through debouncing listeners. Those two views are kept so
 * unbind can detach their listeners. unbind clears every bound field and may run only once per
 * binding.
 */
package com.cydero.m95xiu.live2.zgame;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.livegame.R;

public class LiveGGExchargeActivity_ViewBinding implements Unbinder {
  private LiveGGExchargeActivity target;

  private View oneshotView;

  private View reloadView;

  public LiveGGExchargeActivity_ViewBinding(final LiveGGExchargeActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvJifenCount = Utils.findRequiredViewAsType(source, R.id.tv_jifen_count, "field 'tvJifenCount'", TextView.class);
    target.tvJifenDes = Utils.findRequiredViewAsType(source, R.id.tv_jifenDes, "field 'tvJifenDes'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.llExchargeParent = Utils.findRequiredViewAsType(source, R.id.ll_exchargeParent, "field 'llExchargeParent'", LinearLayout.class);
    target.tvOneshotDes = Utils.findRequiredViewAsType(source, R.id.tv_oneshotDes, "field 'tvOneshotDes'", TextView.class);
    // A single lookup serves both the field and the click hookup. Its description names both, so
    // an error message can point at either one.
    View view = Utils.findRequiredView(source, R.id.btn_oneshot, "field 'btnOneshot' and method 'onClick'");
    target.btnOneshot = Utils.castView(view, R.id.btn_oneshot, "field 'btnOneshot'", Button.class);
    oneshotView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onClick, which guards
    // against sending duplicate exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOneshotParent = Utils.findRequiredViewAsType(source, R.id.ll_oneshotParent, "field 'llOneshotParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveGGExchargeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCoinCount = null;
    target.tvJifen = null;
    target.tvJifenCount = null;
    target.tvJifenDes = null;
    target.tvRate = null;
    target.llExchargeParent = null;
    target.tvOneshotDes = null;
    target.btnOneshot = null;
    target.llOneshotParent = null;
    target.tvReload = null;

    // Removing the listeners drops the views' references to the activity through these anonymous
    // listeners.
    oneshotView.setOnClickListener(null);
    oneshotView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
