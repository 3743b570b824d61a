/*
 * Fills HeadlinesView's six @BindView fields by looking up each id under source, after the base
 * class has done its own binding.
 */
package com.cydero.m95xiu.live2.widget.headview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class HeadlinesView_ViewBinding extends BaseFullDialogFragment_ViewBinding {
  private HeadlinesView target;

  public HeadlinesView_ViewBinding(HeadlinesView target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: if an id is missing or the view has the wrong class, Butter Knife
    // throws an exception that names the field, so the layout must contain all six ids.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    target.imgvRule = Utils.findRequiredViewAsType(source, R.id.imgv_rule, "field 'imgvRule'", ImageView.class);
  }
}
