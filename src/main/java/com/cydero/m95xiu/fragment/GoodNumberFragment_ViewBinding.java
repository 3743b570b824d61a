/*
 * Connects the fragment's bound view fields to the views of an inflated layout and later detaches
 * them. The constructor looks up every @BindView field by its resource id in source, checks the
 * type and assigns it directly. For that reason those fields must not be private and this class
 * must share the fragment's package. unbind nulls the same fields and may run only once per
 * binding.
 */
package com.cydero.m95xiu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.NestedGridView;

public class GoodNumberFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private GoodNumberFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * must contain every id listed here.
   */
  public GoodNumberFragment_ViewBinding(GoodNumberFragment target, View source) {
    this.target = target;

    target.iv_banner = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.et_search_number = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.et_search_number, "field 'et_search_number'", EditText.class);
    target.rl_search = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.rl_search, "field 'rl_search'", TextView.class);
    target.search_tip1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.search_tip1, "field 'search_tip1'", TextView.class);
    target.ll_tip1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.ll_tip1, "field 'll_tip1'", LinearLayout.class);
    target.bt_open = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.bt_open, "field 'bt_open'", TextView.class);
    target.ll_tip2 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.ll_tip2, "field 'll_tip2'", LinearLayout.class);
    target.search_tip2 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.search_tip2, "field 'search_tip2'", TextView.class);
    target.search_tip4 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.search_tip4, "field 'search_tip4'", TextView.class);
    target.ll_tip3 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.ll_tip3, "field 'll_tip3'", LinearLayout.class);
    target.search_tip5 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.search_tip5, "field 'search_tip5'", TextView.class);
    // The field name differs from its id: bt_search_bug is bound to R.id.bt_search_buy.
    target.bt_search_bug = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.bt_search_buy, "field 'bt_search_bug'", TextView.class);
    target.gv_good_number1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.gv_good_number1, "field 'gv_good_number1'", NestedGridView.class);
    target.tv_switch1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.tv_switch1, "field 'tv_switch1'", TextView.class);
    target.gv_good_number2 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.gv_good_number2, "field 'gv_good_number2'", NestedGridView.class);
    target.tv_switch2 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.tv_switch2, "field 'tv_switch2'", TextView.class);
    target.over_nums = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.over_nums, "field 'over_nums'", TextView.class);
    target.rl_noe_two = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.rl_noe_two, "field 'rl_noe_two'", RelativeLayout.class);
    target.rl_three_four = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.rl_three_four, "field 'rl_three_four'", RelativeLayout.class);
    target.rl_button2 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.rl_button2, "field 'rl_button2'", RelativeLayout.class);
    target.rl_button1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.rl_button1, "field 'rl_button1'", RelativeLayout.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.ll_one_two = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.ll_one_two, "field 'll_one_two'", LinearLayout.class);
    target.ll_three_four = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.ll_three_four, "field 'll_three_four'", LinearLayout.class);
    // mShowNumberView is bound to R.id.show_number, where updateTipsByLiang draws the sid span.
    target.mShowNumberView = Utils.findRequiredViewAsType(source, com.fenretia.android.xiu.R.id.show_number, "field 'mShowNumberView'", TextView.class);
  }

  /**
   * After this the fragment's view fields are null. That is why the response handlers null-check
   * views before touching them.
   */
  @Override
  public void unbind() {
    GoodNumberFragment target = this.target;
    // A second unbind on the same binding fails here and nulls nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so the instance no longer
    // holds the fragment.
    this.target = null;

    target.iv_banner = null;
    target.et_search_number = null;
    target.rl_search = null;
    target.search_tip1 = null;
    target.ll_tip1 = null;
    target.bt_open = null;
    target.ll_tip2 = null;
    target.search_tip2 = null;
    target.search_tip4 = null;
    target.ll_tip3 = null;
    target.search_tip5 = null;
    target.bt_search_bug = null;
    target.gv_good_number1 = null;
    target.tv_switch1 = null;
    target.gv_good_number2 = null;
    target.tv_switch2 = null;
    target.over_nums = null;
    target.rl_noe_two = null;
    target.rl_three_four = null;
    target.rl_button2 = null;
    target.rl_button1 = null;
    target.tvTip1 = null;
    target.ll_one_two = null;
    target.ll_three_four = null;
    target.mShowNumberView = null;
  }
}
